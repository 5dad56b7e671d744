package com.pelsavik.blocksGames;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the real MainActivity under Robolectric with the GPU stood in by a proxy of GL20, and
 * drives the game as a player would: frames, taps and drags in the 800x1280 camera space (y up),
 * and the BACK key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTest.ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public abstract class GameTest {

	/** Robolectric has no EGL to ask; the stand-in GPU is GLES 2.0. */
	@Implements(AndroidGraphics.class)
	public static class ShadowAndroidGraphics {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected blocksGames game;
	protected View view;
	private javax.microedition.khronos.opengles.GL10 gl10;
	private long downTime;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		game = (blocksGames) activity.getApplicationListener();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view = ((ViewGroup) view).getChildAt(0);
		GL20 gl = (GL20) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {GL20.class}, (p, m, a) -> {
			if ((m.getName().equals("glGetShaderiv") || m.getName().equals("glGetProgramiv")) && a[2] instanceof IntBuffer
					&& ((int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS))
				((IntBuffer) a[2]).put(0, 1);
			return answer(m.getReturnType());
		});
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		gl10 = (javax.microedition.khronos.opengles.GL10) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {javax.microedition.khronos.opengles.GL10.class}, (p, m, a) -> answer(m.getReturnType()));
		((AndroidGraphics) Gdx.graphics).onSurfaceChanged(gl10, 800, 1280);
		final Input input = Gdx.input;
		// BACK, once pressed, is let go as soon as a screen has seen it.
		Gdx.input = (Input) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Input.class}, (p, m, a) -> {
			try {
				Object r = m.invoke(input, a);
				if (m.getName().equals("isKeyPressed") && (int) a[0] == Input.Keys.BACK && (Boolean) r)
					view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				return r;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
		frame();
	}

	private static Object answer(Class<?> type) {
		if (type == int.class) return 1;
		if (type == boolean.class) return false;
		if (type == float.class) return 0f;
		if (type == long.class) return 0L;
		if (type == String.class) return "";
		return null;
	}

	/** A new start of the app, as after it was closed: what was saved stays. */
	protected void restart() {
		controller.pause().stop().destroy();
		start();
	}

	protected Screen screen() {
		return game.getScreen();
	}

	protected void frame() {
		((AndroidGraphics) Gdx.graphics).onDrawFrame(gl10);
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Runs what the game posted to the activity's handlers. */
	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		MotionEvent e = MotionEvent.obtain(downTime, now, action, x, 1280 - y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** x and y are camera units, y up; each step ends with a frame. */
	protected void touchDown(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
	}

	protected void touchMove(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
		frame();
	}

	protected void touchUp(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** Press, move there in a few steps, let go. */
	protected void drag(float x1, float y1, float x2, float y2) {
		touchDown(x1, y1);
		for (int i = 1; i <= 4; i++)
			touchMove(x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		touchUp(x2, y2);
	}

	/**
	 * Opens main-menu item i (0 Untangle, 1 Lines, 2 Bricks 2, 3 Bricks, 4 Blocks, 5 Three
	 * Colors): a tap on its ball slides the carousel there, a tap on the item opens it.
	 */
	protected void openGame(int i) {
		tap((int) (800.0 / 11 * (3 + i)) + 5, 290);
		frames(40);
		tap(400, 600);
		frames(2);
	}

	/** Presses BACK and runs a frame; the key is let go once the screen has read it. */
	protected void back() {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** An app that takes shared text, as the share chooser looks for one. */
	protected void addShareApp(String packageName) {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = packageName;
		app.activityInfo.name = "Share";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
	}

	/** Answers the name dialog that Gdx.input.getTextInput shows, and runs the frame that takes it. */
	protected void enterName(String name) {
		idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText text = (EditText) shadowOf(dialog).getView();
		text.setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		frame();
	}
}
