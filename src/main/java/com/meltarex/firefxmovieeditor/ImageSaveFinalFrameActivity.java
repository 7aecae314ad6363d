package com.meltarex.firefxmovieeditor;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

public class ImageSaveFinalFrameActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout saveLayout;
    private LinearLayout shareLayout;
    private LinearLayout setLayout;
    private ImageView imageView;

    private String filePath;

    /**
     * The decoded, possibly rotated bitmap on screen; it stays null when the file cannot be
     * decoded, and it is what setAsWallpaper receives.
     */
    private Bitmap currentBitmap;

    /**
     * Returns a new bitmap turned clockwise by the given degrees; createBitmap shifts the result
     * to start at 0,0, so for 90 a 4000x3000 source gives a 3000x4000 bitmap, and the filter flag
     * smooths the resampled pixels.
     */
    private Bitmap rotateBitmap(Bitmap source, int orientation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Hands the bitmap to WallpaperManager, then suggests the screen's pixel size as the desired
     * wallpaper size; on IOException only the stack trace is printed and no Snackbar appears.
     */
    private void setAsWallpaper(Bitmap image) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        try {
            wallpaperManager.setBitmap(image);
            wallpaperManager.suggestDesiredDimensions(width, height);
            Snackbar.make(imageView, "Wallpaper Set", Snackbar.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        this.saveLayout = (LinearLayout) findViewById(R.id.tv_save);
        this.saveLayout.setOnClickListener(this);
        this.shareLayout = (LinearLayout) findViewById(R.id.tv_share);
        this.shareLayout.setOnClickListener(this);
        this.setLayout = (LinearLayout) findViewById(R.id.tv_set);
        this.setLayout.setOnClickListener(this);
        // imageView must be assigned before loadImage, because loadImage ends with setImageBitmap
        // on it.
        this.imageView = (ImageView) findViewById(R.id.iv_holder);
        loadImage(this.filePath);
    }

    /**
     * Decodes at full size first; only if that throws, OutOfMemoryError included, does it decode
     * again at inSampleSize 2, which halves each side, so 4000x3000 becomes 2000x1500 with a
     * quarter of the pixels.
     */
    void loadImage(String path) {
        this.currentBitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inScaled = true;
            // For a file that cannot be decoded, decodeFile returns null rather than throwing, so
            // no retry happens and currentBitmap stays null.
            this.currentBitmap = BitmapFactory.decodeFile(path, options);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            options.inScaled = true;
            this.currentBitmap = BitmapFactory.decodeFile(path, options);
        }
        try {
            // Only tags 90 and 270 rotate the bitmap; every other value, including 180 and the
            // mirrored ones, leaves it as decoded.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                this.currentBitmap = rotateBitmap(this.currentBitmap, 90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                this.currentBitmap = rotateBitmap(this.currentBitmap, 270);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.imageView.setImageBitmap(this.currentBitmap);
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Writes nothing: the file must already exist at filePath, and the broadcast only
                // asks the media scanner to index it so that galleries list it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(this.filePath))));
                Snackbar.make(this.imageView, "Image Saved", Snackbar.LENGTH_LONG).show();
                break;
            case R.id.tv_set:
                setAsWallpaper(this.currentBitmap);
                break;
            case R.id.tv_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.filePath)));
                startActivity(Intent.createChooser(intent, "Share image using.."));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_save);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.filePath = getIntent().getStringExtra("_url");
        this.filePath = this.filePath.replace("file://", "");
        initViews();
        if (isNetworkAvailable()) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner));
            ((RelativeLayout) findViewById(R.id.gBanner)).addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            // Returning here skips hiding the banner container, which only happens offline.
            return;
        }
        ((RelativeLayout) findViewById(R.id.gBanner)).setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_final, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            // The up arrow finishes with no result set, so the caller sees RESULT_CANCELED and no
            // "ToHome" extra.
            case android.R.id.home:
                finish();
                break;
            case R.id.save_final:
                intent = new Intent();
                intent.putExtra("ToHome", true);
                // The caller gets "ToHome" set to true.
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
        return true;
    }
}
