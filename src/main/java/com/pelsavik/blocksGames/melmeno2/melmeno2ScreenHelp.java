package com.pelsavik.blocksGames.melmeno2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pelsavik.blocksGames.blocksGames;

/**
 * Rules of Bricks 2 with one picture; BACK returns to menuMelmeno2.
 */
public class melmeno2ScreenHelp extends ScreenAdapter {
	final blocksGames game;
	private OrthographicCamera camera;
	private Texture help_img;
	private Sprite img001;

	// три строки над картинкой, пять под ней
	static final String[][] rules = {
		{"Rows of bricks rise from below. A new brick joins",
			"the waiting row at the bottom from time to time;",
			"a full row lifts the whole field by one brick.",
			"Tap a group of three or more bricks of one colour:",
			"it breaks, and n bricks give n*(n-1) points.",
			"Bricks above fall, and empty columns move",
			"toward the centre. The game is over when a",
			"column is pushed past the top."},
		{"Ряды кубиков поднимаются снизу. Время от времени",
			"в ряд ожидания внизу добавляется новый кубик;",
			"полный ряд поднимает всё поле на один кубик.",
			"Нажмите на группу из трёх или более кубиков",
			"одного цвета: она исчезнет, а n кубиков дадут",
			"n*(n-1) очков. Кубики сверху падают, пустые",
			"столбцы сдвигаются к центру. Игра закончится,",
			"когда столбец выйдет за верх поля."},
		{"Filas de ladrillos suben desde abajo. De vez en",
			"cuando un ladrillo nuevo se une a la fila de espera;",
			"una fila llena eleva todo el campo un ladrillo.",
			"Toque un grupo de tres o mas ladrillos del mismo",
			"color: se rompe, y n ladrillos dan n*(n-1) puntos.",
			"Los ladrillos de arriba caen y las columnas vacias",
			"se mueven hacia el centro. El juego termina cuando",
			"una columna sale por arriba."}};

	public melmeno2ScreenHelp(final blocksGames gam) {
		this.game = gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		help_img = new Texture(Gdx.files.internal("data/games/help_melmeno2.png"));
		img001 = new Sprite(new TextureRegion(help_img, 1, 1, 400, 300));
		img001.setPosition(200, 430);
		Gdx.input.setInputProcessor(new InputAdapter());
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		game.batch.begin();
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		game.batch.enableBlending();
		img001.draw(game.batch);
		game.sprite_logo.draw(game.batch);
		switch (game.Settings.lng) {
			case 0:
				game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
				game.printBlueEn50.draw(game.batch, "Bricks 2", 303, 930);
				break;
			case 1:
				game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
				game.printBlueRu50.draw(game.batch, "Кубики 2", 285, 950);
				break;
			case 2:
				game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
				game.printBlueEn50.draw(game.batch, "Ladrillos 2", 270, 930);
				break;
		}
		for (int i = 0; i < 8; i++)
			game.printBlueRu32.draw(game.batch, rules[game.Settings.lng][i], 25, i < 3 ? 850 - i * 40 : 380 - (i - 3) * 40);
		game.batch.end();

		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
			game.setScreen(new menuMelmeno2(game));
			dispose();
		}
	}

	@Override
	public void dispose() {
		help_img.dispose();
	}
}
