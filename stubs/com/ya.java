// Stand-in for the ad service's banner size.
package com;

public final class ya {
    /** A banner as wide as the screen. */
    public static final ya g = new ya();
}
