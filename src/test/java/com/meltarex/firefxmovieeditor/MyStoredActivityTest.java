/*
 * Checks MyStoredActivity's gallery of the app folder under external storage, using Robolectric.
 * Each test may fill that folder with PNGs, then opens the activity and reads its GridView, its
 * empty-text view, the pager dialog a tap opens, or its banner. The folder path is built from
 * Constants.FOLDER_NAME under the storage directory.
 */
package com.meltarex.firefxmovieeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyStoredActivityTest {
    /**
     * FOLDER_NAME starts with a slash, and File(parent, child) still places it beneath the storage
     * directory.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), Constants.FOLDER_NAME);

    private static MyStoredActivity open() {
        return Robolectric.buildActivity(MyStoredActivity.class).setup().get();
    }

    /** Three PNGs and a subfolder in the app's folder. */
    private void storeImages() throws Exception {
        // mkdirs also creates the app folder. The subfolder is there so that a grid count of 3
        // rather than 4 shows directories are left out.
        assertTrue(new File(folder, "sub").mkdirs());
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "image" + i + ".png"))) {
                // Widths of 20, 21 and 22 make the three files differ.
                Bitmap.createBitmap(20 + i, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void emptyFolderIsMadeAndSaysSo() {
        MyStoredActivity activity = open();
        assertTrue(folder.isDirectory());
        // The adapter count is read from the grid after the folder is created, and it must be
        // zero.
        assertEquals(0, ((GridView) activity.findViewById(R.id.grv_mycreation)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtEmpty).getVisibility());
    }

    @Test
    public void gridListsTheFilesOnce() throws Exception {
        storeImages();
        // An earlier launch in the same test must not make the second launch list the files again,
        // so the count stays 3 and does not become 6.
        open();
        MyStoredActivity activity = open();
        GridView grid = activity.findViewById(R.id.grv_mycreation);
        assertEquals(3, grid.getAdapter().getCount());
        // A child count of 3 shows that every cell was laid out, not just counted.
        assertEquals(3, grid.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.txtEmpty).getVisibility());
    }

    @Test
    public void tapOpensThePagerAtThatFile() throws Exception {
        storeImages();
        GridView grid = open().findViewById(R.id.grv_mycreation);
        // Position 2 is the third of the three files, and the pager must start on that page.
        grid.performItemClick(null, 2, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The main looper is idled so that work posted while the dialog opened runs before the
        // dialog and pager are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        ViewPager pager = dialog.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pager.getChildCount() > 0);
    }

    @Test
    public void bannerIsHiddenWithNoNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open().findViewById(R.id.gBanner).getVisibility());
    }
}
