package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for the sign-in service's account storage (Google Play services is not served here):
 * the signed-in account's id is kept in shared preferences.
 */
public final class zzy {
    public static final String PREFERENCES = "com.google.android.gms.signin";
    public static final String ACCOUNT = "signInAccount";
    private final SharedPreferences preferences;

    private zzy(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static zzy zzaj(Context context) {
        return new zzy(context);
    }

    public GoogleSignInAccount zzmL() {
        String id = preferences.getString(ACCOUNT, null);
        return id == null ? null : new GoogleSignInAccount(id);
    }

    public GoogleSignInOptions zzmM() {
        return GoogleSignInOptions.DEFAULT_SIGN_IN;
    }
}
