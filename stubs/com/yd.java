// Stand-in for the ad service's full-screen (interstitial) ad: with no ad service it never loads,
// so a() answers false and nothing is ever shown.
package com;

import android.content.Context;

public class yd {
    public yd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads the request: nothing loads here. */
    public void a(xz request) {
    }

    /** Sets the listener: it is never called, as nothing loads. */
    public void a(xx listener) {
    }

    /** Whether an ad has loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
