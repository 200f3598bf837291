/*
 * Android entry point: onCreate registers a UtilityAndroid bound to this activity as
 * UtilityGettor's instance, then starts PortalGame as MyTetris.game through libGDX. The other
 * public methods are called from the game side. Text-field and keyboard calls are posted to the UI
 * thread, while social, ad and leaderboard calls go straight to the network objects held in the
 * fields.
 */
package com.cynedor.tetrisclassic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.cynedor.engine.utility.UtilityGettor;
import com.cynedor.game.MyTetris;
import com.cynedor.game.PortalGame;
import com.cynedor.stubs.AdNetwork;
import com.cynedor.stubs.Leaderboard;
import com.cynedor.stubs.SocialNetwork;

/**
 * The start: binds UtilityAndroid to this activity and runs PortalGame in libGDX.
 */
public class MainActivity extends AndroidApplication {
	public Toast toast;
	public SocialNetwork socialNetwork = new SocialNetwork();
	public AdNetwork adNetwork = new AdNetwork();
	public Leaderboard leaderboard = new Leaderboard();
	private UtilityAndroid utility;

	/**
	 * The game's hidden strings are not decoded here: every id gives the empty string, so the
	 * game's art cannot load and ManageContent shows its warning instead.
	 */
	public static String ighepigh(int id) {
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The utility is set on UtilityGettor before initialize starts the game, so the game finds
		// it already there.
		utility = new UtilityAndroid();
		utility.setActivity(this);
		UtilityGettor._instance = utility;
		MyTetris.game = new PortalGame();
		initialize(MyTetris.game, new AndroidApplicationConfiguration());
	}

	@Override
	public void onBackPressed() {
		// PortalGame builds layers on a back press, so it runs on the GL thread.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				MyTetris.game.onBackPress();
			}
		});
	}

	public void endGame() {
		finish();
	}

	public boolean isOnline() {
		// getActiveNetworkInfo gives null when no network is active, and that counts as offline.
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Places a text field over the game view at screen coordinates (origin at the top left).
	 */
	public EditText makeTextField(String id, String hint, float x, float y, float width, float height) {
		// The view is returned at once but attached later on the UI thread, since Android views
		// may only be added to the layout there.
		final EditText editText = new EditText(this);
		editText.setHint(hint);
		editText.setSingleLine();
		editText.setX(x);
		editText.setY(y);
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				addContentView(editText, params);
			}
		});
		return editText;
	}

	/**
	 * The field that UtilityAndroid keeps under this id from makeTextField.
	 */
	private EditText textField(String id) {
		return (EditText) utility.arrayEditText.get(id);
	}

	public void setTextField(final String id, final String text) {
		// Posted to the UI thread like every field change below, so the text may change only after
		// this method has returned.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				textField(id).setText(text);
			}
		});
	}

	public void setTextHint(final String id, final String hint) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				textField(id).setHint(hint);
			}
		});
	}

	public void hideTextField(final String id) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				textField(id).setVisibility(View.GONE);
			}
		});
	}

	public void showSoftKeyboard(final String id) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EditText editText = textField(id);
				// Focus comes first so that the soft keyboard opens for this field.
				editText.requestFocus();
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
			}
		});
	}

	public void hideSoftKeyboard() {
		// The decor view's window token hides the keyboard whichever field has focus.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			}
		});
	}

	/**
	 * The social, ad and leaderboard methods only forward to the network objects created with the
	 * activity.
	 */
	public void connectFacebook() {
		socialNetwork.connect();
	}

	public void shareFacebook(int points) {
		socialNetwork.share(points);
	}

	public void likePage() {
		socialNetwork.likePage();
	}

	public void showAds(boolean show) {
		adNetwork.showBanner(show);
	}

	public void showPopup() {
		adNetwork.showPopup();
	}

	public void submitScore(int score) {
		leaderboard.submitScore(score);
	}
}
