// Stand-in for AdMob, an ad service not served here: a request for an ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * No options here; AdMob's Builder also takes test devices, keywords and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
