/*
 * Shows the help page for the colored blocks game. It draws two pictures cut from one help
 * texture, plus a title and task text in the language chosen by game.Settings.lng. The constructor
 * loads the texture and makes this screen the input processor. render draws every frame through
 * the game's shared batch and, on BACK, switches to menuColoredBlocks and frees the texture. Every
 * input callback returns false.
 */
package com.pelsavik.blocksGames.coloredBlocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pelsavik.blocksGames.blocksGames;

public class coloredBlocksScreenHelp implements Screen, InputProcessor {

	final blocksGames game;
	private OrthographicCamera camera;

	private Texture help_img;

	private Sprite img001;
	private Sprite img002;
	public coloredBlocksScreenHelp(blocksGames gam) {
		game=gam;
		
		camera = new OrthographicCamera();
		// Fixed 800x1280 world with y pointing up; every position below is in these units, and
		// resize does nothing.
		camera.setToOrtho(false, 800, 1280);
		
		help_img=new Texture(Gdx.files.internal("data/games/help_blocks.png"));
		
		// Both sprites are regions of help_img, so the texture has to outlive them and is released
		// only in dispose.
		img001=new Sprite(new TextureRegion(help_img,403,197,400,194));
		img002=new Sprite(new TextureRegion(help_img,1,1,400,390));
				
		img001.setPosition(200,125);
		img002.setPosition(200,475);
		
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		// Set before begin so the whole batch uses the 800x1280 view.
		game.batch.setProjectionMatrix(camera.combined);

		game.batch.begin();
		// Draw order sets the layering: the two shared backgrounds, then the help pictures, then
		// the logo, with text last on top.
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		img001.draw(game.batch);
		img002.draw(game.batch);
		game.sprite_logo.draw(game.batch);
		// 0 selects English, 1 Russian and 2 Spanish, and the Spanish case reuses the En fonts;
		// any other value draws no text.
		switch(game.Settings.lng){
		case 0:
			game.printRedEn74.draw(game.batch,"Blocks games",149f,1025f);
			game.printBlueEn50.draw(game.batch,"Blocks",318f,930f);
			game.printBlueEn32.draw(game.batch,"Your task is to put all the pieces so that they fit",25f,450f);
			game.printBlueEn32.draw(game.batch,"in a specially designated area.",25f,410f);
			game.printBlueEn32.draw(game.batch,"",25f,370f);
			break;
		case 1:
			game.printRedRu74.draw(game.batch,"Цветные блоки",117f,1050f);
			game.printBlueRu50.draw(game.batch,"Блоки",322f,950f);
			game.printBlueRu32.draw(game.batch,"Ваша задача разместить все фигуры так, чтобы",25f,450f);
			game.printBlueRu32.draw(game.batch,"они уместились в специально обозначенную",25f,410f);
			game.printBlueRu32.draw(game.batch,"область.",25f,370f);
			break;
		case 2:
			game.printRedEn74.draw(game.batch,"Bloques de colores",57f,1025f);
			game.printBlueEn50.draw(game.batch,"Bloques",300f,930f);
			game.printBlueEn32.draw(game.batch,"Su tarea consiste en poner todas las piezas para que",25f,450f);
			game.printBlueEn32.draw(game.batch,"encajen en una zona especialmente designada.",25f,410f);
			game.printBlueEn32.draw(game.batch,"",25f,370f);
			break;
		}
		game.batch.end();


		// BACK is polled here rather than in keyDown; the loop spins until the key is released
		// before the screen changes.
		if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
			while(Gdx.input.isKeyPressed(Input.Keys.BACK)){}
			game.setScreen(new menuColoredBlocks(game));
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
		// Only help_img belongs to this screen; the batch, fonts and shared sprites belong to
		// game.
		help_img.dispose();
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
