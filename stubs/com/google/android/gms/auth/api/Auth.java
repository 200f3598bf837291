package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.internal.zzy;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the sign-in service's entry points (Google Play services is not served here):
 * revoking access forgets the stored sign-in account.
 */
public final class Auth {
    public static final String GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static class SignInApi {
        /**
         * Returns nothing, unlike Play services, which returns a PendingResult.
         */
        public void revokeAccess(GoogleApiClient client) {
            client.getContext().getSharedPreferences(zzy.PREFERENCES, 0).edit().remove(zzy.ACCOUNT).commit();
        }
    }
}
