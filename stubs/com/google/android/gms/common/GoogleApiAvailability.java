package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services availability (not served on Maven Central). There are no Play
 * services on this host, so every check answers SERVICE_MISSING.
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
