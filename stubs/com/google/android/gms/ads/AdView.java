// Stand-in for the ad service's banner view, so the screens run without it: it shows nothing and
// loads nothing over the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /** Shows nothing, so it takes no room in its container. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads the request: there is no ad service, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
