package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult codes (not served on Maven Central).
 */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
