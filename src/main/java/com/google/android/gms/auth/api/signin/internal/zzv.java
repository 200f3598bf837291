/*
 * Revokes or clears the stored sign-in when asked over binder, but first rejects callers that are
 * not Google Play services. It builds a client from the stored sign-in options, or from the
 * defaults when no account is stored. It then connects synchronously and either revokes access or
 * clears the default account, and it always disconnects at the end.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public final class zzv extends zzq {
    private final Context mContext;

    public zzv(Context context) {
        mContext = context;
    }

    @Override
    public final void zzmI() {
        // Binder.getCallingUid identifies the process making the current IPC call. If the check
        // fails, a SecurityException is thrown before any stored sign-in data is read.
        if (!GooglePlayServicesUtil.zzf(mContext, Binder.getCallingUid())) {
            int callingUid = Binder.getCallingUid();
            throw new SecurityException(new StringBuilder(52).append("Calling UID ").append(callingUid).append(" is not Google Play services.").toString());
        }
        zzy storage = zzy.zzaj(mContext);
        GoogleSignInAccount account = storage.zzmL();
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        if (account != null) {
            googleSignInOptions = storage.zzmM();
        }
        GoogleApiClient client = new GoogleApiClient.Builder(mContext).addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions).build();
        try {
            // blockingConnect waits on the current thread. If it fails, nothing is revoked or
            // cleared, and the finally block still disconnects.
            if (client.blockingConnect().isSuccess()) {
                if (account != null) {
                    Auth.GoogleSignInApi.revokeAccess(client);
                } else {
                    client.clearDefaultAccountAndReconnect();
                }
            }
        } finally {
            client.disconnect();
        }
    }
}
