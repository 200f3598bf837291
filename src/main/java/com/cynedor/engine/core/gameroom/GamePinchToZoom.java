/*
 * Turns touch and key events into panning and pinch-zoom of a stage's orthographic camera. The
 * rectangle imageDispRect records where the content sits and how large it is compared with
 * defaultRect. Drags, pinches and animated moves rewrite it, clamp it against showRect through
 * getValidPos, and then setCameraFromRect derives the camera zoom and position from it. Touch
 * handlers negate y on entry and keep their own finger count. setDefaultRect and setDisplayRect
 * should be called first, since both rectangles start at zero size, and update must run each frame
 * for setMoveBoard animations to advance.
 */
package com.cynedor.engine.core.gameroom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class GamePinchToZoom {
	Stage stage;
	private float duration;
	private boolean complete = true;
	private float endX, endY, startX, startY;
	OrthographicCamera camera;
	/**
	 * Button and pointer ids for the emulated stage touch sent while ALT_LEFT is held.
	 */
	private final int BUTTON = 0;
	private final int POINTER = 2;
	Rectangle defaultRect = new Rectangle();
	float defaultX = 0;
	float defaultY = 0;
	float defaultZoom = 1;
	Vector3 fingerOne = new Vector3();
	Vector3 fingerTwo = new Vector3();
	float oldX, oldY, oldDownX, oldDownY;
	/**
	 * Last single-finger position; each drag step pans by the distance from here and then moves it
	 * forward.
	 */
	public float Xpress, Ypress;
	public boolean touchMoved;
	int fingerOnePointer, fingerTwoPointer;
	private Rectangle imageDispRect = new Rectangle();
	private Rectangle imageMiniRect = new Rectangle();
	private Rectangle imagePressRect = new Rectangle();
	boolean isPinched = false;
	float lastDistance = 0;
	float maxZoom = 5;
	float minZoom = .2f;
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	int mode = NONE;
	int numberOfFingers = 0;
	/**
	 * Finger distance captured when a pinch starts; the zoom scale is the current distance divided
	 * by this.
	 */
	public float pPressDim = 200;
	
	Vector2 pos = new Vector2();
	private boolean pressAlt = false;
	private Rectangle showRect = new Rectangle();
	/**
	 * Animation speed in rect units per unit of update delta.
	 */
	private float speed = 400;
	private float time = 0;
	/**
	 * Largest movement on each axis for a release to still count as a tap.
	 */
	float tolerant = 7;
	private boolean isMiniShow;
	private boolean showImage;

	Vector2 vector = new Vector2();

	ITouchUpWithoutZoomListener touchUpListener;

	/**
	 * implement this interface for callback
	 */
	public interface ITouchUpWithoutZoomListener {
		void touchUpWithoutZoom(float x, float y, int pointer, int button);
	}

	private void showMinSize() {
		// TODO Show thumbnail image
		return;
		
	}

	public GamePinchToZoom(Stage stage) {
		this.stage = stage;
		this.camera = (OrthographicCamera) this.stage.getCamera();
	}

	// Starts a pinch on the first call, then zooms by the ratio of finger distances
	private void XuLyThaoTac() {
		float dim = fingerOne.dst(fingerTwo);
		float scale = dim / pPressDim;
		// The first call after a second finger lands sees mode DRAG, set by touchDown, so it only
		// records the start distance; later drags zoom, e.g. start 200 and now 300 gives scale
		// 1.5.
		if (mode == ZOOM) {
			ZoomPic((fingerOne.x + fingerTwo.x) / 2,
					(fingerOne.y + fingerTwo.y) / 2, scale);
		} else {
			pPressDim = fingerOne.dst(fingerTwo);
			mode = ZOOM;
		}
	}

	private void ZoomPic(float vX, float vY, float scale) {
		isMiniShow = false;
		float w = imagePressRect.width * scale;
		float h = imagePressRect.height * scale;
		float d = w / defaultRect.width;
		// Zoom is measured against defaultRect, e.g. a width of 400 over a default of 200 gives 2,
		// and anything outside minZoom..maxZoom leaves the view unchanged.
		if (d > maxZoom || d < minZoom)
			return;
		// Scales the press-time origin about the finger midpoint, e.g. x 100, midpoint 150, scale
		// 2 gives 50.
		float x = (imagePressRect.x - vX) * scale + vX;
		float y = (imagePressRect.y - vY) * scale + vY;
		Vector2 pos = getValidPos(x, y, w, h);
		imageDispRect.set(pos.x, pos.y, w, h);
		if (scale < 1 && w < imageMiniRect.width && h < imageMiniRect.height) {
			showMinSize();
		}
		setCameraFromRect();
	}

	private Vector2 getValidPos(float x, float y, float w, float h) {
		// Content wider than showRect is kept covering it, otherwise centred; e.g. showRect 0..100
		// and w 150 limits x to -50..0, while w 60 puts x at 20.
		if (w > showRect.width) {
			if (x < showRect.x + showRect.width - w)
				x = showRect.x + showRect.width - w;
			if (x > showRect.x)
				x = showRect.x;
		} else
			x = showRect.x + (showRect.width - w) / 2;
		if (h > showRect.height) {
			if (y < showRect.y + showRect.height - h) {
				y = showRect.y + showRect.height - h;
			}
			if (y > showRect.y) {
				y = showRect.y;
			}
		} else {
			y = showRect.y + (showRect.height - h) / 2;
		}
		pos.set(x, y);
		return pos;
	}

	private void setCameraFromRect() {
		// A display rect twice the default height gives zoom 0.5.
		camera.zoom = defaultRect.height / imageDispRect.height;
		camera.position.x = defaultRect.x
				- (imageDispRect.x - camera.viewportWidth / 2) * camera.zoom;
		camera.position.y = defaultRect.y
				- (imageDispRect.y - camera.viewportHeight / 2) * camera.zoom;
	}

	public void MovePic(float x, float y) {
		{
			float w = imageDispRect.width;
			float h = imageDispRect.height;
			x = imageDispRect.x + x;
			y = imageDispRect.y + y;
			Vector2 s = getValidPos(x, y, w, h);
			imageDispRect.set(s.x, s.y, w, h);
			setCameraFromRect();
		}
	}

	public void keyDown(int keycode) {
		switch (keycode) {
		case Keys.ALT_LEFT:
			if (!pressAlt) {
				pressAlt = true;
				// Emulates an extra touch at screen centre; pressAlt stops key repeat from sending
				// another one before keyUp.
				int x = Gdx.graphics.getWidth() / 2;
				int y = Gdx.graphics.getHeight() / 2;
				
				stage.touchDown(x, y, POINTER, BUTTON);
			}
		}
	}

	public void keyUp(int keycode) {
		switch (keycode) {
		case Keys.ALT_LEFT:
			int x = Gdx.graphics.getWidth() / 2;
			int y = Gdx.graphics.getHeight() / 2;
			pressAlt = false;
			stage.touchUp(x, y, POINTER, BUTTON);

		}
	}

	public void pause() {
		reset();
	}

	public void reset() {
		numberOfFingers = 0;
		lastDistance = 0;
		isPinched = false;
	}

	public void setDefaultRect(float x, float y, float width, float height) {
		defaultRect.set(x, y, width, height);
		imageDispRect.set(defaultX, defaultY, width, height);
	}

	public void setDisplayRect(Rectangle rectangle) {
		showRect.set(rectangle);
	}

	public void setMoveBoard(float x, float y) {
		float previousX = imageDispRect.x;
		float previousY = imageDispRect.y;
		// Maps a point from default coordinates into display coordinates; the width ratio is used
		// for both axes.
		float currentX = imageDispRect.width / defaultRect.width
				* (x - defaultRect.x) + imageDispRect.x;
		float currentY = imageDispRect.width / defaultRect.width
				* (y - defaultRect.y) + imageDispRect.y;
		boolean isNeedToMove = false;
		// A point outside the middle 20%-80% band of showRect is brought to the nearest band edge,
		// e.g. showRect width 1000, point at 100 gives a target x of 100, a shift of 100.
		if (currentX < showRect.x + showRect.width * .2f) {
			currentX -= imageDispRect.x;
			previousX = showRect.x + showRect.width * .2f - currentX;
			isNeedToMove = true;
		} else if (currentX > showRect.x + showRect.width * .8f) {
			currentX -= imageDispRect.x;
			previousX = showRect.x + showRect.width * .8f - currentX;

			isNeedToMove = true;
		}
		if (currentY < showRect.y + showRect.height * .2f) {
			currentY -= imageDispRect.y;
			previousY = showRect.y + showRect.height * .2f - currentY;
			isNeedToMove = true;
		} else if (currentY > showRect.y + showRect.height * .8f) {
			currentY -= imageDispRect.y;
			previousY = showRect.y + showRect.height * .8f - currentY;
			isNeedToMove = true;
		}
		if (isNeedToMove) {
			Vector2 os = getValidPos(previousX, previousY,
					imageDispRect.width, imageDispRect.height);
			endX = os.x;
			endY = os.y;
			startX = imageDispRect.x;
			startY = imageDispRect.y;
			complete = false;
			// Animation time is distance over speed, e.g. 100 units at 400 takes 0.25.
			duration = os.dst(startX, startY) / speed;
			time = 0;
		}
	}

	public void setTouchUpWithoutZoomListener(
			ITouchUpWithoutZoomListener iTouchUpDown) {
		touchUpListener = iTouchUpDown;
	}

	public void toDefault() {
		float x = (showRect.x + (showRect.width - defaultRect.width) / 2);
		float y = (showRect.y + (showRect.height - defaultRect.height) / 2);
		imageDispRect.set(x, y, defaultRect.width, defaultRect.height);
		setCameraFromRect();
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		y = -y;
		numberOfFingers++;
		Xpress = x;
		Ypress = y;
		touchMoved = false;
		imagePressRect.set(imageDispRect);
		mode = DRAG;
		// A third finger clears the pinch and is treated as the first finger of a new gesture.
		if (numberOfFingers > 2) {
			reset();
			numberOfFingers = 1;
		}
		if (numberOfFingers == 1) {
			fingerOnePointer = pointer;
			fingerOne.set(x, y, 0);
		} else if (numberOfFingers == 2) {
			fingerTwoPointer = pointer;
			fingerTwo.set(x, y, 0);
			lastDistance = fingerOne.dst(fingerTwo);
			XuLyThaoTac();
		}
		// isPinched is set here from the finger count but never read by this class.
		isPinched = (numberOfFingers >= 2);
		oldX = x;
		oldY = y;
		oldDownX = x;
		oldDownY = y;
		return true;
	}

	public boolean touchDragged(float x, float y, int pointer) {
		y = -y;
		if (pointer == fingerOnePointer)
			fingerOne.set(x, y, 0);
		if (pointer == fingerTwoPointer)
			fingerTwo.set(x, y, 0);
		if (numberOfFingers == 2) {
			XuLyThaoTac();
		}
		// After a pinch, lifting one finger leaves mode at ZOOM, so no panning happens until the
		// next touchDown sets DRAG.
		if (numberOfFingers == 1 && !isMiniShow) {
			if (mode == DRAG) {
				MovePic(x - Xpress, y - Ypress);
				Xpress = x;
				Ypress = y;
			}
		}
		touchMoved = true;
		return true;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		y = -y;
		numberOfFingers--;
		touchMoved = false;
		if (numberOfFingers < 0)
			numberOfFingers = 0;
		if (numberOfFingers < 1) {
			// A tap is reported only once all fingers are up and the release is near the most
			// recent touchDown.
			if (Math.abs(x - oldDownX) < tolerant
					&& Math.abs(y - oldDownY) < tolerant) {
				if (touchUpListener != null) {
					// y is negated again so the listener gets the sign the caller passed in.
					touchUpListener.touchUpWithoutZoom(x, -y, pointer, button);
				}
			}
		}
		if (numberOfFingers == 0) {
			isPinched = false;
			lastDistance = 0;
		}
		return false;
	}

	public void update(float delta) {
		if (complete)
			return;
		time += delta;
		// The last step uses percent 1, so the rect lands exactly on the target even when delta
		// overshoots.
		complete = time >= duration;
		float percent = complete ? 1 : time / duration;
		imageDispRect.x = startX + (endX - startX) * percent;
		imageDispRect.y = startY + (endY - startY) * percent;
		setCameraFromRect();
	}
}
