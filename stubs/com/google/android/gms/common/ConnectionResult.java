package com.google.android.gms.common;

/**
 * Stand-in for the outcome of connecting to Play services (not served here).
 */
public final class ConnectionResult {
    private final boolean success;

    public ConnectionResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
