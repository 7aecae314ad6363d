// Stand-in for the ad service's full-screen (interstitial) ad: with no ad service it never loads,
// so isLoaded() answers false and nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads the request: nothing loads here. */
    public void loadAd(AdRequest request) {
    }

    /** Sets the listener: it is never called, as nothing loads. */
    public void setAdListener(AdListener listener) {
    }

    /** Whether an ad has loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad. */
    public void show() {
    }
}
