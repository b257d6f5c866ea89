/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not on Maven Central: loads nothing and reaches no network. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
