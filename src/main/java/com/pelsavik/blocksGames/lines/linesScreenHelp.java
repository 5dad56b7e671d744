/*
 * Draws a game's rules screen: the title, the game's name, a 400x300 picture and the rule lines in
 * the chosen language. The public constructor fills in the Lines text, and the protected one lets
 * other games pass their own picture, names and rules. BACK sets the screen returned by menu(),
 * which subclasses override, and then disposes the picture's texture.
 */
package com.pelsavik.blocksGames.lines;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.pelsavik.blocksGames.blocksGames;

/**
 * The rules of a game with a picture: Lines' own, and those of the other games written in the same
 * way. BACK returns to the game's menu.
 */
public class linesScreenHelp extends ScreenAdapter {
	protected final blocksGames game;
	private OrthographicCamera camera;
	private Texture help_img;
	private Sprite img001;
	/**
	 * The game's name in English, Russian and Spanish, picked by game.Settings.lng.
	 */
	String[] name;
	// in each language the lines above the picture, null, then the lines under it
	String[][] rules;

	public linesScreenHelp(final blocksGames gam) {
		// The text for Lines; subclasses such as melmenoScreenHelp use the protected constructor
		// instead.
		this(gam, "data/games/help_lines.png", new String[] {"Lines", "Линии", "Lineas"}, new String[][] {
			{"Drag the pieces from below onto the field.",
				"A full row or column of the field is cleared,",
				"and you get points.", null,
				"The game is over when none of the pieces",
				"fits on the field."},
			{"Перетаскивайте фигуры снизу на поле.",
				"Заполненная строка или столбец поля исчезает,",
				"а Вы получаете очки.", null,
				"Игра закончится, если ни одна фигура",
				"не поместится на поле."},
			{"Arrastre las piezas de abajo al campo.",
				"Una fila o columna llena del campo se borra,",
				"y usted gana puntos.", null,
				"El juego termina si ninguna pieza cabe",
				"en el campo."}});
	}

	protected linesScreenHelp(final blocksGames gam, String picture, String[] gameName, String[][] text) {
		game = gam;
		name = gameName;
		rules = text;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		help_img = new Texture(Gdx.files.internal(picture));
		// The picture is the 400x300 region of the texture starting at pixel (1, 1), drawn from y
		// = 430 up to 730.
		img001 = new Sprite(new TextureRegion(help_img, 1, 1, 400, 300));
		img001.setPosition(200, 430);
		// An empty InputAdapter replaces the previous screen's processor, so taps do nothing here.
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
			game.printBlueEn50.draw(game.batch, name[0], 0, 930, 800, Align.center, false);
			break;
		case 1:
			game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
			game.printBlueRu50.draw(game.batch, name[1], 0, 950, 800, Align.center, false);
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
			game.printBlueEn50.draw(game.batch, name[2], 0, 930, 800, Align.center, false);
			break;
		}
		// Lines are drawn 40 units apart starting at y = 850, so three lines sit at 850, 810 and
		// 770. A null entry jumps to y = 380, under the picture.
		int y = 850;
		for (String line : rules[game.Settings.lng]) {
			if (line == null)
				y = 380;
			else {
				game.printBlueRu32.draw(game.batch, line, 25, y);
				y -= 40;
			}
		}
		game.batch.end();

		// The loop waits for BACK to be released before the menu is set and the texture freed.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
			game.setScreen(menu());
			dispose();
		}
	}

	/**
	 * Subclasses override this to return their own game's menu.
	 */
	protected Screen menu() {
		return new menuLines(game);
	}

	@Override
	public void dispose() {
		// Only the texture is freed; the sprite draws from it and holds no texture of its own.
		help_img.dispose();
	}
}
