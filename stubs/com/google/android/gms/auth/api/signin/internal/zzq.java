package com.google.android.gms.auth.api.signin.internal;

/**
 * Stand-in for the sign-in service's revocation entry point (Google Play services is not served
 * here): zzv implements it.
 */
public abstract class zzq {
    public abstract void zzmI();
}
