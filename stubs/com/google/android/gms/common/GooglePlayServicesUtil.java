package com.google.android.gms.common;

import android.content.Context;

import java.util.Arrays;

/**
 * Stand-in for the Play services check (Google Play services is not served here): a caller is the
 * service when its uid holds the service's package.
 */
public final class GooglePlayServicesUtil {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    public static boolean zzf(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        return packages != null && Arrays.asList(packages).contains(GOOGLE_PLAY_SERVICES_PACKAGE);
    }
}
