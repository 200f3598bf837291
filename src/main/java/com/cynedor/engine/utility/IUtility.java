/*
 * Declares the platform bridge that shared game code calls for native features: social sharing and
 * login, scores and achievements, native text fields and the soft keyboard, dialogs and toasts,
 * ads, store pages and running work on the UI thread. Game code reaches the implementation through
 * UtilityGettor.inst(). The DESKTOP and ANDROID constants give numeric ids for the two platform
 * kinds.
 */
package com.cynedor.engine.utility;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.io.File;

public interface IUtility {

    static final public int DESKTOP = 0;
    static final public int ANDROID = 1;

    public void connectFacebook();

    public void shareFace(int idQuest);

    public void submitScore(int sc);

    public void getLeader();
    
    public String getString(String name);

    public void setTextField(String id, String content);

    public void hideSoftKeyboard();

    public void showSoftKeyBoard(String content);

    public void setTextFieldHint(String id, String hint);

    public void hideTextField(String id);

    public void visibleTextField(String id);

    public void hideProgressDialog();

    public boolean isOnline();

    public void showAds(boolean show);

    public void likePage();

    public void getGiftCode(int id);

    public void makeTextFieldWithScreenCoordinate(Stage stage, String id, String content,
            float x, float y, float width,
            float height);

    public void getMap(String id, int index);

    public void showProgressDialog(String noti, String text);

    public void showStringDialog(String resString, String string);

    public void toast(String text, boolean check);

    public void getAchi();

    public void unlockAchi(int ID);

    /**
     * Takes a Runnable so that platform UI work can be posted from the game's own thread.
     */
    public void runOnUiThread(Runnable runnable);

    public void setActivity(Object activity);

    public void endActivity();

    public void showPopup();

    public int[][] getData(String name);

    /**
     * PortalGame.share calls this once the screenshot PNG has been written, passing the file
     * handle and the caller's note text.
     */
    void sharePng(FileHandle local, String notes);

    /**
     * Callback pair for a picture download: the success path gets the local path and File, and the
     * failure path gets the exception.
     */
    public interface IPictureDownloadListener {

        void onFinishLoading(String path, File file);

        void onError(Exception e);
    }

    void openStore(String string);

    void openStoreDeveloper();

}
