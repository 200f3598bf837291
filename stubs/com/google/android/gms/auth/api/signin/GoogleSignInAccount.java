package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for a signed-in account of the sign-in service (Google Play services is not served
 * here).
 */
public class GoogleSignInAccount {
    public final String id;

    public GoogleSignInAccount(String id) {
        this.id = id;
    }
}
