/*
 * Connects the engine's platform-neutral utility interface to an Android activity by forwarding
 * each call to the MainActivity given through setActivity. Most methods check for that activity
 * first and do nothing, or return null, an empty string or false, when it is missing, so
 * setActivity has to run before the others take effect. Data and map files are opened through the
 * activity's AssetManager and parsed by ReadData. Progress dialogs, alert dialogs and toasts are
 * built inside runnables posted to the UI thread, so callers on another thread can request them.
 * Text fields made by makeTextFieldWithScreenCoordinate are kept in arrayEditText under their id,
 * and getString later reads them back from there.
 */
package com.cynedor.tetrisclassic;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cynedor.engine.utility.IUtility;
import com.cynedor.game.common.ReadData;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class UtilityAndroid implements IUtility {
	private static final String tag = "Utility Android";
	/**
	 * Null until setActivity is called; the null checks below test this field before forwarding
	 * anything.
	 */
	private MainActivity activity;
	/**
	 * Only read or replaced inside UI-thread runnables: showProgressDialog replaces it and
	 * hideProgressDialog dismisses it.
	 */
	private ProgressDialog progressDialog;
	private AlertDialog dialog;
	/**
	 * Maps a text-field id to the EditText the activity created for it.
	 * makeTextFieldWithScreenCoordinate fills it, and a second field with the same id replaces the
	 * first.
	 */
	public Map arrayEditText = new HashMap();
	public Map arrayLayout = new HashMap();
	
	@Override
	public void connectFacebook() {
		if (activity != null) {
			activity.connectFacebook();
		}
	}
	@Override
	public void endActivity() {
		if (activity != null) {
			activity.endGame();
		}
	}
	
	@Override
	public void getAchi() {
		if (activity != null) {

		}
		else {
			
		}
	}
	@Override
	public int[][] getData(String path) {
		int[][] data = null;
		if (activity == null) {
			return null;
		}
		else {
			AssetManager am = activity.getAssets();
			InputStream is;
			try {
				is = am.open(path);
				data = ReadData.loadData(is);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return data;
	}
	@Override
	public void getGiftCode(int count) {
		if (activity != null) {
		}
		else {
		}
	}
	@Override
	public void getLeader() {
		if (activity != null) {

		}
		else {
			
		}
	}
	@Override
	public void getMap(String path, int mapType) {
		if (activity != null) {
			AssetManager am = activity.getAssets();
			InputStream is;
			try {
				is = am.open(path);
				ReadData.loadMap(is, mapType);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else {
			return;
		}
	}
	
	@Override
	public String getString(String idTextField) {
		String input = "";
		if (activity == null) {
			return input;
		}
		else {
			input = ((EditText) arrayEditText.get(idTextField)).getText().toString();
			return input;
		}
	}
	@Override
	public void hideProgressDialog() {
		if (activity != null) {
			// The dismiss runs on the UI thread because dialogs may only be changed there.
			// Afterwards the field still refers to the dismissed dialog.
			runOnUiThread(new Runnable() {				
				@Override
				public void run() {
					if (progressDialog != null) {
						progressDialog.hide();
						progressDialog.dismiss();
					}					
				}
			});
		}
	}
	@Override
	public void hideSoftKeyboard() {
		if (activity != null) {
			activity.hideSoftKeyboard();
		}
	}
	
	@Override
	public void hideTextField(String idTextField) {
		if (activity!=null) {
			activity.hideTextField(idTextField);
		}
		else {
			return;
		}
	}
	@Override
	public boolean isOnline() {
		if (activity == null) {
			return false;
		}
		else {
			return activity.isOnline();
		}
	}
	@Override
	public void likePage() {
		if (activity==null) {
			return;
		}
		else {
			activity.likePage();
		}
	}
	@Override
	public void makeTextFieldWithScreenCoordinate(Stage stage, String idTextField,
			String textHint, float x, float y, float width, float height) {
		if (activity != null) {
			arrayEditText.put(idTextField, activity.makeTextField(idTextField, textHint, x, y, width, height));
		}
		else {
			return;
		}
		
	}
	@Override
	public void openStore(String packageName) {
		if (activity == null) {
			//empty
		}
		else {
			// The market: URI opens the installed store app. If no app handles it,
			// ActivityNotFoundException is thrown and the store's web page is opened in a browser
			// instead.
			try {
				  activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
				} catch (android.content.ActivityNotFoundException anfe) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
				}
		}
	}
	
	@Override
	public void openStoreDeveloper() {
		if (activity == null) {
			//empty
		}
		else {
			// Uses the same fallback as openStore, this time for the developer's store listing.
			try {
				  activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=ExampleStudio")));
				} catch (android.content.ActivityNotFoundException anfe) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=ExampleStudio")));
				}
		}
	}
	@Override
	public void runOnUiThread(Runnable runnable) {
		activity.runOnUiThread(runnable);
	}
	@Override
	public void setActivity(Object activity) {
		// Any object that is not a MainActivity causes a ClassCastException here.
		this.activity = (MainActivity) activity;
		
	}
	@Override
	public void setTextField(String idTextField, String textField) {
		if (activity!=null) {
			activity.setTextField(idTextField, textField);
		}
		else {
			return;
		}
	}
	@Override
	public void setTextFieldHint(String idTextField, String textHint) {
		if (activity!=null) {
			activity.setTextHint(idTextField, textHint);
		}		
	}
	@Override
	public void shareFace(int points) {
		if (activity == null) {
			//empty
		} 
		else {
			activity.shareFacebook(points);
		}
	}
	@Override
	public void sharePng(FileHandle file, String title) {
		if (activity == null) {
			
		}
		else {
			// Builds an ACTION_SEND intent that carries the PNG as a file URI and a store link as
			// text, then shows a chooser so the user picks the app that receives it.
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.setType("image/png");
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file.file()));
			share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.cynedor.tetrisclassic");
			activity.startActivity(Intent.createChooser(share, "Share via"));
		}
	}
	@Override
	public void showAds(boolean isShow) {
		if (activity!=null) {
			activity.showAds(isShow);
		}
		else {
			return;
		}
	}
	@Override
	public void showPopup() {
		if (activity !=null) {
			activity.showPopup();
		}
	}
	@Override
	public void showProgressDialog(final String title, final String message) {
		if (activity != null) {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (progressDialog != null) {
						// Any earlier dialog is dismissed first, so repeated calls leave only one
						// on screen. The final true makes the progress indeterminate.
						progressDialog.dismiss();
					}
					progressDialog = ProgressDialog.show(activity, title, message, true);
				}
			});
		}
		
	}
	@Override
	public void showSoftKeyBoard(String idTextField) {
		if (activity != null) {
			activity.showSoftKeyboard(idTextField);
		}
	}
	@Override
	public void showStringDialog(final String title, final String message) {
		if (activity != null) {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Each call builds a new dialog. Pressing OK dismisses it and then calls
					// endActivity, so confirming the dialog ends the game.
					dialog = new AlertDialog.Builder(activity).create();
					dialog.setTitle(title);
					dialog.setMessage(message);
					dialog.setButton("OK", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dia, int which) {
							dia.dismiss();
							endActivity();
						}
					});
					dialog.show();
				}
			});
		}
		
	}
	@Override
	public void submitScore(int score) {
		if (activity != null) {
			activity.submitScore(score);
		}
		
	}
	@Override
	public void toast(final String text, boolean isLengthShort) {
		if (activity==null) {
			return;
		}
		else {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// A single Toast is kept on the activity so that each new message replaces the
					// text on screen instead of queueing behind it.
					if (activity.toast != null) {
						// reuse the existing toast; if its view is gone, create a new one
						try {
							activity.toast.getView().isShown();
							activity.toast.setText(text);
						} catch (Exception e) {
							activity.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
						}
						activity.toast.show();
					}
					else {
						activity.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
						activity.toast.show();
					}					
				}
			});			
		}
		
	}
	
	@Override
	public void unlockAchi(int num) {
		if (activity != null) {
			
		}
		else {
			
		}
		
	}
	@Override
	public void visibleTextField(String idTextField) {
		
	}
	

	
}
