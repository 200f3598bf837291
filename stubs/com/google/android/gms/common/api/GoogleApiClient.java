package com.google.android.gms.common.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.auth.api.signin.internal.zzy;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Stand-in for a client of Play services (not served here): it connects when the service's
 * package is installed, and counts the clients connected to it.
 */
public class GoogleApiClient {
    public static final String DEFAULT_ACCOUNT = "defaultAccount";
    public static int connectedClients;
    private final Context context;
    private boolean connected;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public ConnectionResult blockingConnect() {
        try {
            context.getPackageManager().getPackageInfo(GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new ConnectionResult(false);
        }
        if (!connected) {
            connected = true;
            connectedClients++;
        }
        return new ConnectionResult(true);
    }

    /**
     * Forgets the account chosen as default, then connects again.
     */
    public void clearDefaultAccountAndReconnect() {
        context.getSharedPreferences(zzy.PREFERENCES, 0).edit().remove(DEFAULT_ACCOUNT).commit();
        disconnect();
        blockingConnect();
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            connectedClients--;
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Both arguments are ignored in this stub, whereas the library's builder records each
         * added API; build() here also needs none, while the library's build() rejects a client
         * with no API added.
         */
        public Builder addApi(Object api, Object options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }
}
