/*
 * Lists the non-directory files in the app's folder on external storage as a grid, and opens a
 * tapped entry in a square pager dialog. onCreate clears the static savedPaths, hands it to a
 * GridAdapter, fills the grid from a directory listing, then shows or hides the empty-state text
 * based on savedPaths. showFullScreen gives a FullScreenPagerAdapter the same savedPaths list, so
 * a grid position and a pager page index the same path. When a network is up, a banner and an
 * interstitial ad are requested.
 */
package com.meltarex.firefxmovieeditor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.Constants;
import com.FullScreenPagerAdapter;
import com.GridAdapter;
import com.PagerTransformer;

import java.io.File;
import java.util.ArrayList;

public class MyStoredActivity extends AppCompatActivity {

    /**
     * Static, so it outlives a single activity instance and is shared with any other code that
     * reads it; onCreate empties it before each refill.
     */
    public static ArrayList<String> savedPaths = new ArrayList<String>();
    GridAdapter gridAdapter;
    GridView gridView;
    TextView emptyText;
    ImageView creationImage;
    private FullScreenPagerAdapter pagerAdapter;

    /**
     * Called from the grid click listener with the tapped position; the pager is built over
     * savedPaths as it is at that moment, so it pages through every listed file and starts at that
     * position.
     */
    public void showFullScreen(int position) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_fullscreen_view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        Window window = dialog.getWindow();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // The dialog is a square with the screen width as its side.
        window.setLayout(width, width);
        window.setGravity(Gravity.CENTER);
        ViewPager viewPager = (ViewPager) dialog.findViewById(R.id.pager);
        this.pagerAdapter = new FullScreenPagerAdapter(this, savedPaths);
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.setPageTransformer(true, new PagerTransformer());
        // Runs after setAdapter, so the page at position already exists; for position 3 the dialog
        // opens on the fourth path.
        viewPager.setCurrentItem(position);
        dialog.show();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emptyText = (TextView) this.findViewById(R.id.txtEmpty);

        this.creationImage = (ImageView) findViewById(R.id.img_mycreation);

        // Without this clear, reopening the screen would append every file again and list each one
        // twice.
        if (savedPaths != null && savedPaths.size() > 0) {
            savedPaths.clear();
        }
        this.gridView = (GridView) findViewById(R.id.grv_mycreation);

        gridAdapter = new GridAdapter(this, R.layout.grid_mycreation_gridadpater, savedPaths);
        gridAdapter.notifyDataSetChanged();
        gridView.setAdapter(this.gridAdapter);
        if (isNetworkAvailable()) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner));
            ((RelativeLayout) findViewById(R.id.gBanner)).addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            ((RelativeLayout) findViewById(R.id.gBanner)).setVisibility(View.GONE);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showFullScreen(position);
            }
        });
        try {
            // Creates the folder if it is missing; a false result from mkdirs, for example when
            // the folder already exists, is ignored.
            File file = new File(Environment.getExternalStorageDirectory().toString() + Constants.FOLDER_NAME);
            file.mkdirs();

            File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.FOLDER_NAME);
            // listFiles guarantees no order, so the grid follows whatever order the file system
            // returns; a null result throws at this line before any path is added.
            for (File tmpImage : path.listFiles()) {
                // Subdirectories are skipped, so only plain files reach the grid.
                if (!tmpImage.isDirectory()) {
                    gridAdapter.add(tmpImage.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            // Folder missing or unreadable: the list stays empty
        }
        // Reads savedPaths directly, right after the adds made through gridAdapter, to choose
        // whether the empty text shows.
        if (!savedPaths.isEmpty()) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
        if (isNetworkAvailable()) {
            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));
            interstitialAd.loadAd(new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                    .build());
            // loadAd is asynchronous, so right after the request this check is likely still false;
            // the onAdLoaded listener below shows the ad once it arrives.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                // A failed load is ignored: nothing is shown and no retry is made.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow does anything, and every item id returns true, so none falls through
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }
}
