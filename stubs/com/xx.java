// Stand-in for the ad service's ad listener.
package com;

public abstract class xx {
    /** An ad has loaded. */
    public void a() {
    }

    /** An ad failed to load. */
    public void a(int errorCode) {
    }
}
