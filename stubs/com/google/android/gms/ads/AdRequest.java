// Stand-in for the ad service's ad request and its builder; nothing is sent anywhere.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The id that marks the emulator as a test device. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static final class Builder {
        /** Adds a test device. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
