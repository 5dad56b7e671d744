/*
 * Shows the colored-blocks menu with three stacked buttons (play, settings, help) and sends a tap
 * on one to the matching screen. The constructor sets an 800x1280 y-up camera and registers the
 * screen for input. render draws the shared backgrounds, draws the one button sprite at three
 * heights, and adds labels chosen by game.Settings.lng. touchUp converts the touch into camera
 * coordinates and tests the same three rectangles through pressed. The back key returns to
 * MainMenuScreen.
 */
package com.pelsavik.blocksGames.coloredBlocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.blocksGames.MainMenuScreen;
import com.pelsavik.blocksGames.blocksGames;

public class menuColoredBlocks implements Screen, InputProcessor {
	final blocksGames game;
	private OrthographicCamera camera;
	public menuColoredBlocks(final blocksGames gam) {
		game = gam;
        camera = new OrthographicCamera();
		// The world is 800x1280 with y pointing up whatever the window size, and every coordinate
		// in render and touchUp is in these units.
		camera.setToOrtho(false, 800, 1280);
		
		// sprite_btn1 is shared with other screens, so its size is reset here. touchUp assumes
		// 512x128.
		game.sprite_btn1.setSize(512, 128);
		
		// Registers this screen so touchUp receives taps; menuColoredBlocks2's constructor
		// replaces it with its own registration.
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		// clear the screen
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();

		
		// The backgrounds are drawn without blending, and blending is turned back on before the
		// logo so the logo and everything after it are alpha-blended.
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		game.batch.enableBlending();
		game.sprite_logo.draw(game.batch);
		
		
		// One sprite serves as all three buttons: it is moved and drawn at y 600, 450 and 300,
		// matching the rectangles tested in touchUp, so changing a y here needs the same change
		// there.
		game.sprite_btn1.setPosition(144, 600);
		game.sprite_btn1.draw(game.batch);
		
		game.sprite_btn1.setPosition(144, 450);
		game.sprite_btn1.draw(game.batch);
		
		game.sprite_btn1.setPosition(144, 300);
		game.sprite_btn1.draw(game.batch);

		
		// Set before the switch because case 2 draws with printBlueEn50 without setting its colour
		// itself.
		game.printBlueEn50.setColor(Color.BLUE);
		// lng values 0, 1 and 2 pick the texts and fonts; any other value draws the backgrounds
		// and buttons with no labels.
		switch (game.Settings.lng) {
		case 0://en
			game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
			game.printBlueEn50.setColor(Color.BLUE);
			game.printBlueEn50.draw(game.batch, "Blocks", 318, 840);
			
			game.printRedEn60.draw(game.batch, "Play", 337, 690);
			game.printRedEn60.draw(game.batch, "Settings", 280, 540);
			game.printRedEn60.draw(game.batch, "Help", 335, 390);
			break;
		case 1://ru
			game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
			game.printBlueRu50.setColor(Color.BLUE);
			game.printBlueRu50.draw(game.batch, "Блоки", 322, 850);
			
			game.printRedRu60.draw(game.batch, "Играть", 300, 702);
			game.printRedRu60.draw(game.batch, "Настройки", 240, 552);
			game.printRedRu60.draw(game.batch, "Правила", 270, 402);
			break;
		case 2://es
			game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
			game.printBlueEn50.draw(game.batch, "Bloques", 300, 840);
			
			game.printRedEn60.draw(game.batch, "Jugar", 318, 690);
			game.printRedEn60.draw(game.batch, "Ajustes", 295, 540);
			game.printRedEn60.draw(game.batch, "Auxilio", 302, 390);
			break;
		}
		
		game.batch.end();
		
        // Back is polled every frame rather than handled in keyDown, and the new screen is set
        // before this one is disposed.
        if (Gdx.input.isKeyPressed(Keys.BACK)) {
        	game.setScreen(new MainMenuScreen(game));
        	Gdx.input.setCatchBackKey(false);
        	dispose();
        }
	}
	
	/**
	 * True only strictly inside the rectangle and one unit short of the far edges: for x 144 and
	 * width 512, touchX must be above 144 and below 655.
	 */
	public boolean pressed(float touchX, float touchY, float x, float y, float width, float height) {
		return (touchX > x && touchX < x+width-1) && ((touchY > y) && touchY < y+height-1);
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {}

	@Override
	public void hide() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {}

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
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Vector3 touchPos = new Vector3();
 		// Reads the current pointer from Gdx.input rather than from screenX and screenY; unproject
 		// flips y and scales it into the 800x1280 world so it compares with the drawing
 		// coordinates.
 		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPos);
		
		// The buttons are 128 high and 150 apart, so at most one branch fires. Each branch plays
		// the click if sound is on, switches screen and returns true to consume the event.
		if (pressed(touchPos.x, touchPos.y, 144, 600, 512, 128)) {
			if(game.Settings.sound) game.click.play();
			game.setScreen(new menuColoredBlocks2(game));
			dispose();
			return true;
		}
		else	
			if (pressed(touchPos.x, touchPos.y, 144, 450, 512, 128)) {
				if(game.Settings.sound) game.click.play();
				game.setScreen(new coloredBlocksScreenSettings(game));
				dispose();
				return true;
			}			
			else
				if (pressed(touchPos.x, touchPos.y, 144, 300, 512, 128)) {
					if(game.Settings.sound) game.click.play();
					game.setScreen(new coloredBlocksScreenHelp(game));
					dispose();
					return true;
				}
		// A tap outside all three buttons is left unhandled.
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
