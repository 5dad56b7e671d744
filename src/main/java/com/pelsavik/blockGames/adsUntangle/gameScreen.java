package com.pelsavik.blockGames.adsUntangle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.pelsavik.blocksGames.MainMenuScreen;
import com.pelsavik.blocksGames.blocksGames;

import java.util.Arrays;

public class gameScreen implements Screen, InputProcessor {
	final blocksGames game;
	SettingsGame set;
	level lvl;
	int level;
	// Index of the point being dragged, -1 for none.
	int item = -1;
	boolean solved;
	// The level menu is shown, not a level.
	boolean menu = true;

	OrthographicCamera camera;
	private OrthographicCamera cameraGui;
	// The level menu's 5x5 view, y up.
	OrthographicCamera cameraMenu;
	private ShapeRenderer shapes;

	// Opens the level menu; level is the last one played.
	public gameScreen(blocksGames gam, int level) {
		game = gam;
		this.level = level;
		set = new SettingsGame();

		// The level is drawn in world units around (0, 0), the text in the 800x1280 space.
		camera = new OrthographicCamera(Constants.VIEWPORT_WIDTH, Constants.VIEWPORT_HEIGHT);
		camera.zoom = set.zoom;
		camera.update();
		cameraGui = new OrthographicCamera();
		cameraGui.setToOrtho(false, 800, 1280);
		cameraMenu = new OrthographicCamera();
		cameraMenu.setToOrtho(false, Constants.VIEWPORT_GUI_WIDTH, Constants.VIEWPORT_GUI_HEIGHT);
		shapes = new ShapeRenderer();
		game.sprite_btn1.setPosition(144, 100);
		Gdx.input.setInputProcessor(this);
	}

	// Plays an opened level. A level left solved stays solved; the next tap goes on.
	void play(int i) {
		level = i;
		lvl = set.loadLevel(i);
		solved = !check();
		menu = false;
	}

	// Level i's cell in the menu: four to a row, rows 0.7045 apart, shifted by menuX / menuY.
	float cellX(int i) {
		return 0.6f + i % 4 - set.menuX;
	}

	float cellY(int i) {
		return 4.0f - (i / 4) * 0.7045f - set.menuY;
	}

	float side(vertex a, vertex b, vertex c) {
		return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
	}

	// c lies on the segment ab, the three being on one line.
	boolean on(vertex a, vertex b, vertex c) {
		return Math.min(a.x, b.x) <= c.x && c.x <= Math.max(a.x, b.x)
				&& Math.min(a.y, b.y) <= c.y && c.y <= Math.max(a.y, b.y);
	}

	// Arcs i and j cross when they meet anywhere, unless they share a point.
	boolean cross(int i, int j) {
		int[] p = lvl.arc[i], q = lvl.arc[j];
		if (p[0] == q[0] || p[0] == q[1] || p[1] == q[0] || p[1] == q[1])
			return false;
		vertex a = lvl.vertices[p[0]], b = lvl.vertices[p[1]];
		vertex c = lvl.vertices[q[0]], d = lvl.vertices[q[1]];
		float d1 = side(c, d, a), d2 = side(c, d, b), d3 = side(a, b, c), d4 = side(a, b, d);
		if (Math.signum(d1) * Math.signum(d2) < 0 && Math.signum(d3) * Math.signum(d4) < 0)
			return true;
		return d1 == 0 && on(c, d, a) || d2 == 0 && on(c, d, b) || d3 == 0 && on(a, b, c) || d4 == 0 && on(a, b, d);
	}

	// Sets the level's flags; true while any arc crosses another.
	boolean check() {
		boolean any = false;
		Arrays.fill(lvl.intersections, false);
		Arrays.fill(lvl.intersectionsV, false);
		for (int i = 0; i < lvl.intersections.length; i++)
			for (int j = i + 1; j < lvl.intersections.length; j++)
				if (cross(i, j)) {
					any = true;
					lvl.intersections[i] = lvl.intersections[j] = true;
					lvl.intersectionsV[lvl.arc[i][0]] = lvl.intersectionsV[lvl.arc[i][1]] = true;
					lvl.intersectionsV[lvl.arc[j][0]] = lvl.intersectionsV[lvl.arc[j][1]] = true;
				}
		return any;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		game.batch.setProjectionMatrix(cameraGui.combined);
		game.batch.begin();
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		game.batch.enableBlending();
		game.batch.end();

		if (menu) {
			drawMenu();
			return;
		}

		shapes.setProjectionMatrix(camera.combined);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		for (int i = 0; i < lvl.intersections.length; i++) {
			vertex a = lvl.vertices[lvl.arc[i][0]], b = lvl.vertices[lvl.arc[i][1]];
			shapes.setColor(lvl.intersections[i] ? Color.RED : Color.BLUE);
			shapes.rectLine(a.x, a.y, b.x, b.y, 0.08f);
		}
		// The 5x5 view is stretched to the screen, so points are drawn as ellipses to look round.
		float k = (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
		for (int i = 0; i < lvl.intersectionsV.length; i++) {
			vertex v = lvl.vertices[i];
			shapes.setColor(lvl.intersectionsV[i] ? Color.RED : Color.BLUE);
			shapes.ellipse(v.x - 0.3f, v.y - 0.3f * k, 0.6f, 0.6f * k);
		}
		shapes.end();

		if (solved) {
			game.batch.begin();
			switch (game.Settings.lng) {
			case 0:
				game.printRedEn74.draw(game.batch, "Solved!", 265, 1240);
				break;
			case 1:
				game.printRedRu74.draw(game.batch, "Решено!", 255, 1240);
				break;
			case 2:
				game.printRedEn74.draw(game.batch, "Resuelto!", 225, 1240);
				break;
			}
			game.batch.end();
		}

		// BACK ends a drag as a release would, and returns to the level menu.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
			if (item != -1)
				release();
			else
				set.saveLevel(lvl, level);
			menu = true;
		}
	}

	void drawMenu() {
		shapes.setProjectionMatrix(cameraMenu.combined);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		for (int i = 0; i < set.countLevel; i++) {
			shapes.setColor(set.onLock[i] ? Color.SKY : Color.DARK_GRAY);
			shapes.rect(cellX(i), cellY(i), 0.8f, 0.6f);
		}
		shapes.end();

		game.batch.begin();
		for (int i = 0; i < set.countLevel; i++)
			if (set.onLock[i])
				game.printRedEn74.draw(game.batch, String.valueOf(i + 1), cellX(i) * 160, cellY(i) * 256 + 105, 128, Align.center, false);
		game.sprite_btn1.draw(game.batch);
		switch (game.Settings.lng) {
		case 0:
			game.printRedEn60.draw(game.batch, "Clear", 320, 188);
			break;
		case 1:
			game.printRedRu60.draw(game.batch, "Очистить", 255, 205);
			break;
		case 2:
			game.printRedEn60.draw(game.batch, "Limpio", 300, 188);
			break;
		}
		game.batch.end();

		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
			game.setScreen(new MainMenuScreen(game));
			Gdx.input.setCatchBackKey(false);
			dispose();
		}
	}

	Vector3 touch() {
		return camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (menu || solved)
			return false;
		Vector3 t = touch();
		// The nearest point within reach is taken.
		float best = 0.7f;
		for (int i = 0; i < lvl.vertices.length; i++) {
			float d = Vector3.len(lvl.vertices[i].x - t.x, lvl.vertices[i].y - t.y, 0);
			if (d < best) {
				best = d;
				item = i;
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (item != -1) {
			Vector3 t = touch();
			lvl.vertices[item].x = t.x;
			lvl.vertices[item].y = t.y;
			check();
		}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (menu) {
			Vector3 t = cameraMenu.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
			for (int i = 0; i < set.countLevel; i++)
				if (set.onLock[i] && t.x > cellX(i) && t.x < cellX(i) + 0.8f && t.y > cellY(i) && t.y < cellY(i) + 0.6f)
					play(i);
			// The Clear button, in the 800x1280 space.
			t = cameraGui.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (t.x > 144 && t.x < 655 && t.y > 100 && t.y < 227) {
				if (game.Settings.sound)
					game.ice1.play();
				set.clerAllResult();
			}
		} else if (solved) {
			if (level + 1 < set.countLevel && set.onLock[level + 1])
				play(level + 1);
			else
				menu = true;
		} else if (item != -1) {
			touchDragged(x, y, pointer);
			release();
		}
		return false;
	}

	// Ends a drag: the layout is saved, and with no crossing left the next level opens.
	void release() {
		item = -1;
		set.saveLevel(lvl, level);
		if (!check()) {
			solved = true;
			set.onLockLevel(level + 1);
		}
	}

	@Override
	public void dispose() {
		shapes.dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
