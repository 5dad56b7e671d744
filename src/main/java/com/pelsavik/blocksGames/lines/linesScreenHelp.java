package com.pelsavik.blocksGames.lines;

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
 * The rules of Lines with a picture; BACK returns to menuLines.
 */
public class linesScreenHelp extends ScreenAdapter {
	final blocksGames game;
	private OrthographicCamera camera;
	private Texture help_img;
	private Sprite img001;

	public linesScreenHelp(final blocksGames gam) {
		game = gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		help_img = new Texture(Gdx.files.internal("data/games/help_lines.png"));
		img001 = new Sprite(new TextureRegion(help_img, 1, 1, 400, 300));
		img001.setPosition(200, 400);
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
			game.printBlueEn50.draw(game.batch, "Lines", 335, 930);
			game.printBlueRu32.draw(game.batch, "Drag the pieces from below onto the field.", 25, 850);
			game.printBlueRu32.draw(game.batch, "A full row or column of the field is cleared,", 25, 810);
			game.printBlueRu32.draw(game.batch, "and you get points.", 25, 770);
			game.printBlueRu32.draw(game.batch, "The game is over when none of the pieces", 25, 350);
			game.printBlueRu32.draw(game.batch, "fits on the field.", 25, 310);
			break;
		case 1:
			game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
			game.printBlueRu50.draw(game.batch, "Линии", 320, 950);
			game.printBlueRu32.draw(game.batch, "Перетаскивайте фигуры снизу на поле.", 25, 870);
			game.printBlueRu32.draw(game.batch, "Заполненная строка или столбец поля исчезает,", 25, 830);
			game.printBlueRu32.draw(game.batch, "а Вы получаете очки.", 25, 790);
			game.printBlueRu32.draw(game.batch, "Игра закончится, если ни одна фигура", 25, 350);
			game.printBlueRu32.draw(game.batch, "не поместится на поле.", 25, 310);
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
			game.printBlueEn50.draw(game.batch, "Lineas", 320, 930);
			game.printBlueRu32.draw(game.batch, "Arrastre las piezas de abajo al campo.", 25, 850);
			game.printBlueRu32.draw(game.batch, "Una fila o columna llena del campo se borra,", 25, 810);
			game.printBlueRu32.draw(game.batch, "y usted gana puntos.", 25, 770);
			game.printBlueRu32.draw(game.batch, "El juego termina si ninguna pieza cabe", 25, 350);
			game.printBlueRu32.draw(game.batch, "en el campo.", 25, 310);
			break;
		}
		game.batch.end();

		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
			game.setScreen(new menuLines(game));
			dispose();
		}
	}

	@Override
	public void dispose() {
		help_img.dispose();
	}
}
