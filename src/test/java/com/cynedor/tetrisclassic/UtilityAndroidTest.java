/*
 * Checks the Android side of IUtility under Robolectric: toasts, dialogs, store and share intents,
 * text fields, the soft keyboard, network state, asset grids, the UI thread and the calls to
 * outside services. Many calls post their work to the main looper, so those tests idle it before
 * reading the result. Each test starts from a new game and activity made by the @Before method.
 */
package com.cynedor.tetrisclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.cynedor.TestGame;
import com.cynedor.engine.utility.IUtility;
import com.cynedor.engine.utility.UtilityGettor;
import com.cynedor.game.MyTetris;
import com.cynedor.game.PortalGame;
import com.cynedor.game.common.ReadData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilityAndroidTest {
	private MainActivity activity;
	private IUtility utility;

	@Before
	public void start() {
		activity = TestGame.start();
		utility = UtilityGettor.inst();
	}

	@Test
	public void toastShowsTheLatestText() {
		utility.toast("first", true);
		utility.toast("second", false);
		// The toasts are posted, so the looper must run before the latest text can be read; the
		// later call wins.
		ShadowLooper.idleMainLooper();
		assertEquals("second", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stringDialogShowsItsTextAndOkEndsTheApp() {
		utility.showStringDialog("Warning", "Restart");
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Restart", shadowOf(dialog).getMessage());
		// The positive button both closes the dialog and finishes the activity.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void progressDialogIsShownThenHidden() {
		utility.showProgressDialog("Wait", "Loading");
		ShadowLooper.idleMainLooper();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);
		assertTrue(dialog.isShowing());
		utility.hideProgressDialog();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	/** An app that views links of the given scheme. */
	private void installViewer(String scheme) throws Exception {
		// Registers, in the shadow package manager, an activity whose filter matches VIEW intents
		// of the given scheme with the default category, so implicit intents can resolve to it;
		// its component name is built from the scheme.
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataScheme(scheme);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		ComponentName viewer = new ComponentName(scheme + ".viewer", scheme + ".viewer.Main");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
	}

	@Test
	public void storeLinksOpenTheStoreAppOrElseTheWebPage() throws Exception {
		// With checkActivities on, an intent that no installed activity matches throws instead of
		// being recorded, so the first openStore, with only an http viewer present, ends on the
		// web link.
		shadowOf(activity.getApplication()).checkActivities(true);
		installViewer("http");
		utility.openStore("a.game");
		assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=a.game"), shadowOf(activity).getNextStartedActivity().getData());

		installViewer("market");
		// Once a market viewer exists, the market link is started instead.
		utility.openStore("a.game");
		assertEquals(Uri.parse("market://details?id=a.game"), shadowOf(activity).getNextStartedActivity().getData());
		utility.openStoreDeveloper();
		assertEquals(Uri.parse("market://developer?id=ExampleStudio"), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void sharePngSendsTheImageThroughAChooser() throws Exception {
		// Any existing PNG path works here, because the intent only carries its file Uri.
		File png = File.createTempFile("shot", ".png");
		utility.sharePng(Gdx.files.absolute(png.getPath()), "notes");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The share goes out as a chooser wrapping the SEND intent, which is read back from
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		assertEquals(Uri.fromFile(png), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void theGameSharesTheScreenAsAPngAndFreesItsPixmap() {
		List<Pixmap> shots = new ArrayList<Pixmap>();
		// The subclass records every pixmap the screenshot makes and returns the first, so the
		// test can check afterwards that share disposed of it.
		MyTetris.game = new PortalGame() {
			@Override
			public Pixmap getScreenshot(int x, int y, int w, int h, boolean yDown) {
				shots.add(super.getScreenshot(x, y, w, h, yDown));
				return shots.get(0);
			}
		};
		MyTetris.game.share("notes");
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared file is named 0.png.
		assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/0.png"));
		assertTrue(shots.get(0).isDisposed());
	}

	@Test
	public void textFieldIsPlacedFilledHintedReadAndHidden() {
		// The first argument is null; the field is keyed by "name" and placed at screen
		// coordinates (10, 20) with width 200 and height 50.
		utility.makeTextFieldWithScreenCoordinate(null, "name", "Your name", 10, 20, 200, 50);
		ShadowLooper.idleMainLooper();
		// arrayEditText is read directly to reach the EditText stored under the key.
		EditText field = (EditText) ((UtilityAndroid) utility).arrayEditText.get("name");
		assertTrue(field.isAttachedToWindow());
		assertEquals(10f, field.getX(), 0);
		assertEquals(20f, field.getY(), 0);
		assertEquals(200, field.getLayoutParams().width);
		assertEquals("Your name", field.getHint().toString());
		utility.setTextField("name", "Ann");
		utility.setTextFieldHint("name", "Name");
		ShadowLooper.idleMainLooper();
		// getString returns the text set under the same key.
		assertEquals("Ann", utility.getString("name"));
		assertEquals("Name", field.getHint().toString());

		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		utility.showSoftKeyBoard("name");
		ShadowLooper.idleMainLooper();
		// The shadow InputMethodManager tracks whether the soft keyboard is shown.
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		utility.hideSoftKeyboard();
		ShadowLooper.idleMainLooper();
		assertFalse(shadowOf(keyboard).isSoftInputVisible());

		utility.hideTextField("name");
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, field.getVisibility());
	}

	@Test
	public void isOnlineFollowsTheActiveNetwork() {
		// Robolectric's default active network is connected, and removing it makes isOnline false.
		assertTrue(utility.isOnline());
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(utility.isOnline());
	}

	@Test
	public void gridsAreReadFromTheShippedAssets() {
		int[][] splash = utility.getData("splash.txt");
		assertEquals(1, splash[19][4]);
		assertEquals(0, splash[10][4]);
		assertEquals(1, splash[10][0]);
		// A missing asset returns null rather than throwing.
		assertNull(utility.getData("missing.txt"));
		// level7.txt fills slot 7 of ReadData.map from map 1 upward; map 9 is checked too, so the
		// file holds at least nine maps.
		utility.getMap("level7.txt", 7);
		assertEquals(1, ReadData.map[7][1][19][0]);
		assertEquals(0, ReadData.map[7][1][18][0]);
		assertEquals(1, ReadData.map[7][9][11][9]);
	}

	@Test
	public void uiThreadRunsTheTask() {
		boolean[] ran = new boolean[1];
		// The task only runs once the main looper is idled.
		utility.runOnUiThread(() -> ran[0] = true);
		ShadowLooper.idleMainLooper();
		assertTrue(ran[0]);
	}

	@Test
	public void outsideServicesReachTheirStandIns() {
		// Each call is checked against the field the activity keeps for that service: the banner
		// flag, the popup count, the submitted scores, the connect count, the shared points and
		// the like count.
		utility.showAds(true);
		utility.showPopup();
		utility.submitScore(120);
		utility.connectFacebook();
		utility.shareFace(70);
		utility.likePage();
		assertTrue(activity.adNetwork.bannerShown);
		assertEquals(1, activity.adNetwork.popupRequests);
		assertEquals(Integer.valueOf(120), activity.leaderboard.scores.get(0));
		assertEquals(1, activity.socialNetwork.connectRequests);
		assertEquals(70, activity.socialNetwork.sharedPoints);
		assertEquals(1, activity.socialNetwork.likeRequests);
	}
}
