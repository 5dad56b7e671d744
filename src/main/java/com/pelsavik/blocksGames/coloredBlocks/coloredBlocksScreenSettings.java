/*
 * Settings page for the colored blocks game, with one button that wipes stage progress. render
 * draws the backgrounds, the button sprite and the labels in the chosen language. touchUp
 * hit-tests the button in world coordinates, clears game.Settings.coloredBlocks and starts
 * clearFlashTimer, which render counts down to flash the button label red. BACK and dispose both
 * call saveSettings.
 */
package com.pelsavik.blocksGames.coloredBlocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.blocksGames.blocksGames;

public class coloredBlocksScreenSettings implements Screen, InputProcessor {

	/**
	 * Frames left to draw the button label red; a tap sets it to 10 and each rendered frame takes
	 * one off.
	 */
	int clearFlashTimer=0;

	final blocksGames game;
	private OrthographicCamera camera;

	public coloredBlocksScreenSettings(blocksGames gam) {

		game=gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		Gdx.input.setInputProcessor(this);

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		// Backgrounds are drawn with blending off, and blending is turned back on for the button
		// and text.
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
			game.batch.enableBlending();
			// Set every frame because sprite_btn1 is shared through game; the corner 144,400
			// matches the rectangle tested in touchUp.
			game.sprite_btn1.setPosition(144,400);
			game.sprite_btn1.draw(game.batch);
			switch(game.Settings.lng){

				case 0:
					game.printRedEn74.draw(game.batch,"Settings",250,1250);
					// The font object is shared, so it is set to blue before use and set back to
					// blue after the red flash.
					game.printRedEn60.setColor(Color.BLUE);
					game.printRedEn60.draw(game.batch,"Clear results",218f,700f);
					if(clearFlashTimer>0){
						game.printRedEn60.setColor(Color.RED);
					}
					game.printRedEn60.draw(game.batch,"Clear",320f,488f);
					if(clearFlashTimer>0){
						game.printRedEn60.setColor(Color.BLUE);
						clearFlashTimer--;
					}
					break;
				case 1:
					game.printRedRu74.draw(game.batch,"Настройки",205f,1275f);
					game.printRedRu60.setColor(Color.BLUE);
					game.printRedRu60.draw(game.batch,"Очистить результаты",75f,722f);
					if(clearFlashTimer>0){
						game.printRedRu60.setColor(Color.RED);
					}
					game.printRedRu60.draw(game.batch,"Очистить",255f,505f);
					if(clearFlashTimer>0){
						game.printRedRu60.setColor(Color.BLUE);
						clearFlashTimer--;
					}
					break;
				case 2:
					game.printRedEn74.draw(game.batch,"Ajustes",268f,1250f);
					game.printRedEn60.setColor(Color.BLUE);
					game.printRedEn60.draw(game.batch,"Borrar los resultados",93f,700f);
					if(clearFlashTimer>0){
						game.printRedEn60.setColor(Color.RED);
					}
					game.printRedEn60.draw(game.batch,"Limpio",300f,488f);
					if(clearFlashTimer>0){
						game.printRedEn60.setColor(Color.BLUE);
						clearFlashTimer--;
					}


			break;
			}


		game.batch.end();


		if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
			while(Gdx.input.isKeyPressed(Input.Keys.BACK)){}
			game.setScreen(new menuColoredBlocks(game));
			game.Settings.saveSettings();
			dispose();
		}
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
	public void dispose() {
		game.Settings.saveSettings();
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
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Reads the pointer from Gdx.input instead of the parameters, then unprojects it from
		// screen pixels (y down) into the world (y up).
		Vector3 touchPos = new Vector3();
		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPos);
		boolean done=false;

		// With pressed's bounds, a tap counts only when 144 < x < 655 and 400 < y < 527.
		if(pressed(touchPos.x,touchPos.y,144,400,512,128)){
			if(game.Settings.sound)game.ice1.play();
			game.Settings.coloredBlocks.clear();
			clearFlashTimer=10;
			done=true;
		}


		return done;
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

	/**
	 * True only when the point lies strictly inside the rectangle and at least one unit short of
	 * the far edges.
	 */
	public boolean pressed(float touchX,float touchY, float x,float y,float width,float height) {
		if (touchX > x & touchX < (x + width) - 1 & touchY > y & touchY < (y + height) - 1)
			return true;
		return false;
	}

}
