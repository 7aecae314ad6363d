// Stand-in for the ad service's ad request and its builder; nothing is sent anywhere.
package com;

public final class xz {
    /** The id that marks the emulator as a test device. */
    public static final String a_3 = "emulator";

    public static final class a {
        /** Adds a test device. */
        public a b(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public xz a() {
            return new xz();
        }
    }
}
