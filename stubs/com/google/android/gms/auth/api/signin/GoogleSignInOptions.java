package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for the sign-in service's options (Google Play services is not served here): only the
 * default ones.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
}
