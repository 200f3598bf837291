/*
 * Checks two behaviours under Robolectric: zzo folds each value into a running hash, and zzmI on
 * zzv refuses callers outside the Play services package and otherwise removes stored sign-in keys,
 * one step per call.
 */
package com.google.android.gms.auth.api.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Process;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZzvTest {
	@Test
	public void hashFoldsValuesInWith31() {
		// Starting at 1, each value does h = h * 31 + its hash: true adds 1 (32), "a" adds 97 (32
		// * 31 + 97 = 1089) and null adds 0 (1089 * 31 = 33759); false likewise adds 0, giving 31.
		assertEquals(((1 * 31 + 1) * 31 + "a".hashCode()) * 31, new zzo().zzP(true).zzo("a").zzo(null).zzmH());
		assertEquals(31, new zzo().zzP(false).zzmH());
	}

	@Test
	public void revokeIsRefusedToAnyCallerButTheSignInService() {
		try {
			// The test app's uid is not mapped to the Play services package here, so the call
			// throws SecurityException.
			new zzv(RuntimeEnvironment.getApplication()).zzmI();
			fail();
		} catch (SecurityException expected) {
		}
	}

	@Test
	public void revokeForgetsTheStoredAccountOrElseClearsTheDefaultAndDisconnects() {
		Context context = RuntimeEnvironment.getApplication();
		PackageInfo service = new PackageInfo();
		service.packageName = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE;
		shadowOf(context.getPackageManager()).installPackage(service);
		// The app's own uid is made to belong to the Play services package, which lets zzmI
		// through.
		shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE);
		SharedPreferences stored = context.getSharedPreferences(zzy.PREFERENCES, 0);
		stored.edit().putString(zzy.ACCOUNT, "player").putString(GoogleApiClient.DEFAULT_ACCOUNT, "player@mail").commit();

		// First call: the stored account key is removed, the default account stays, and no client
		// is left connected.
		new zzv(context).zzmI();
		assertNull(stored.getString(zzy.ACCOUNT, null));
		assertTrue(stored.contains(GoogleApiClient.DEFAULT_ACCOUNT));
		assertEquals(0, GoogleApiClient.connectedClients);

		// Second call, with no account stored, removes the default account instead.
		new zzv(context).zzmI();
		assertFalse(stored.contains(GoogleApiClient.DEFAULT_ACCOUNT));
		assertEquals(0, GoogleApiClient.connectedClients);
	}
}
