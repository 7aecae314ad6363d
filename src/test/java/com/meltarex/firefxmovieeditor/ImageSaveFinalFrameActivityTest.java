package com.meltarex.firefxmovieeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageSaveFinalFrameActivityTest {

    /** A 60x30 JPEG, tagged with the EXIF orientation given (0 for no tag). */
    private static File jpeg(int orientation) throws Exception {
        File file = File.createTempFile("final", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap compressed to JPEG gives a real, decodable file whose only tested
            // trait is its 60x30 size.
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Orientation 0 skips the tag. Any other value is written after compress(), because
        // saveAttributes() rewrites a file that is already on disk.
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return file;
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are
     * attached and its menu exists before a test reads them.
     */
    private static ImageSaveFinalFrameActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSaveFinalFrameActivity.class);
        intent.putExtra("_url", url);
        return Robolectric.buildActivity(ImageSaveFinalFrameActivity.class, intent).setup().get();
    }

    private static Bitmap shown(Activity activity) {
        // Expects the holder's drawable to be a BitmapDrawable, so the cast fails if the activity
        // shows any other kind of drawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_holder)).getDrawable()).getBitmap();
    }

    @Test
    public void showsTheImageTurnedUpright() throws Exception {
        ImageSaveFinalFrameActivity activity = open("file://" + jpeg(0).getPath());
        // A zero height would mean the holder was never laid out, so this is checked before the
        // bitmap is read.
        assertTrue(activity.findViewById(R.id.iv_holder).getHeight() > 0);
        Bitmap plain = shown(activity);
        assertEquals(60, plain.getWidth());
        assertEquals(30, plain.getHeight());
        for (int orientation : new int[] {ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270}) {
            Bitmap turned = shown(open(jpeg(orientation).getPath()));
            assertEquals(30, turned.getWidth());
            assertEquals(60, turned.getHeight());
        }
    }

    /** Runs out of memory on a full-size decode, as a very large photo can on a device. */
    @Implements(BitmapFactory.class)
    public static class ShadowFullSizeOutOfMemory extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeFile(String path, BitmapFactory.Options options) {
            // An inSampleSize of 1 marks the full-size attempt. Any larger value decodes through
            // the normal shadow, so the activity's retry with a coarser sample succeeds.
            if (options.inSampleSize == 1) {
                throw new OutOfMemoryError();
            }
            return ShadowBitmapFactory.decodeFile(path, options);
        }
    }

    @Test
    @Config(shadows = ShadowFullSizeOutOfMemory.class)
    public void showsTheImageAtHalfSizeWhenFullSizeRunsOutOfMemory() throws Exception {
        Bitmap half = shown(open(jpeg(0).getPath()));
        // Sampling by 2 halves each side: 60/2 = 30 and 30/2 = 15.
        assertEquals(30, half.getWidth());
        assertEquals(15, half.getHeight());
    }

    @Test
    public void saveAsksTheMediaScannerForTheFile() throws Exception {
        File file = jpeg(0);
        open(file.getPath()).findViewById(R.id.tv_save).performClick();
        // get(0) relies on the save click sending the first broadcast in this test.
        Intent broadcast = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcast.getAction());
        assertEquals(Uri.fromFile(file), broadcast.getData());
    }

    @Test
    public void shareOffersTheFileInAChooser() throws Exception {
        File file = jpeg(0);
        ImageSaveFinalFrameActivity activity = open("file://" + file.getPath());
        activity.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image using..", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setMakesTheShownImageTheWallpaper() throws Exception {
        // A rotated file makes the wallpaper match the turned bitmap rather than the raw file.
        // sameAs compares size, config and pixels.
        ImageSaveFinalFrameActivity activity = open(jpeg(ExifInterface.ORIENTATION_ROTATE_90).getPath());
        activity.findViewById(R.id.tv_set).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(shown(activity).sameAs(wallpaper));
    }

    @Test
    public void menuItemsEndTheScreen() throws Exception {
        ImageSaveFinalFrameActivity activity = open(jpeg(0).getPath());
        // save_final must finish with RESULT_OK and a ToHome flag. The home item must finish with
        // no result intent.
        shadowOf(activity).clickMenuItem(R.id.save_final);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("ToHome", false));

        // A fresh activity is opened because the first one is already finishing.
        activity = open(jpeg(0).getPath());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void bannerShowsOnlyWithANetwork() throws Exception {
        RelativeLayout banner = open(jpeg(0).getPath()).findViewById(R.id.gBanner);
        // Robolectric reports an active network by default, so this first launch puts an AdView as
        // the banner's first child.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the next launch must hide the banner and add no child to it.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        banner = open(jpeg(0).getPath()).findViewById(R.id.gBanner);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }
}
