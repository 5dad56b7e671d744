/*
 * Runs one stage of the colored-blocks game as a libGDX screen: it draws the board held by
 * coloredBlocksWorld on an 800x1280 camera and passes touches to world.next with an action code.
 * Each frame, render draws the background, title, bottom button label and stage counter, then acts
 * on GameState. Start turns into Running at once, and Running turns into GameOver once
 * world.gameOver is set. Touches are unprojected into camera coordinates. The bottom button either
 * rebuilds the world for the same or next stage or returns to the menu, which disposes this
 * screen.
 */
package com.pelsavik.blocksGames.coloredBlocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.blocksGames.blocksGames;

public class coloredBlocksScreen implements Screen, InputProcessor {
	
	int x;	
	int temp_level = 1;
	
	long time_step = 4000;
	int dTime = 500;
	
	/**
	 * Indexed by the color byte stored in each grid cell, so the order below must match the
	 * world's color values; index 0 (gray) is also drawn under every filled cell.
	 */
	private Sprite[] blocks;
	private TextureAtlas imgBlocks;	
	long game_time1 = 0;
	int forAnimation = 20;
	long startAnimation = 0;
	String st = "";
	boolean f = false;
	
	enum GameState {
		Start, Running, GameOver, Animation, Market
	}
	
	final blocksGames game;
	int stage;
	GameState state;
	private OrthographicCamera camera;
	coloredBlocksWorld world;
	int delay;
	
	public coloredBlocksScreen(final blocksGames gam, int stage) {
		this.game = gam;
		this.stage = stage;
		this.state = GameState.Start;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);		
		world = new coloredBlocksWorld (game, stage);
		loadSource();
		game.sprite_btn1.setPosition(144, 55);
		delay = 0;
		game.sprite_btn3.setPosition(144, 384);
		Gdx.input.setInputProcessor(this);
		game.application.showAds(true);
	}
	
    void loadSource(){
    	switch(game.Settings.typeBlock){
    	case 0:
        	this.imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType1.atlas"));
    	break;
    	case 1:
        	this.imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType2.atlas"));
    	break;
    	case 2:
        	this.imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType3.atlas"));
    	break;
    	}
   		blocks = new Sprite[10];
   		
		blocks[0] = imgBlocks.createSprite("b_gray");
		blocks[1] = imgBlocks.createSprite("b_blue");		
		blocks[2] = imgBlocks.createSprite("b_green");
		blocks[3] = imgBlocks.createSprite("b_light_blue");
		blocks[4] = imgBlocks.createSprite("b_light_green");		
		
		blocks[5] = imgBlocks.createSprite("b_red");		
		blocks[6] = imgBlocks.createSprite("b_lilac");	
		blocks[7] = imgBlocks.createSprite("b_orange");	
		blocks[8] = imgBlocks.createSprite("b_pink");	
		blocks[9] = imgBlocks.createSprite("b_yellow");	
		// Every atlas variant is scaled to 75x75, so grid positions do not depend on typeBlock.
		for (int i = 0; i < 10; i++)
			blocks[i].setSize(75, 75);
	}

	/**
	 * Three passes in a fixed order: gray under filled cells, then every colored cell except the
	 * picked color, then the picked color at its dx/dy so it lands on top of everything else.
	 */
	public void drawGame() {		
		drawSpButton();
		for (int i = 0; i < world.WORLD_WIDTH; i++){
			for (int j = 0; j < world.WORLD_HEIGHT; j++){
				if (world.grid[i][j].filling){
					blocks[0].setPosition(world.grid[i][j].x, world.grid[i][j].y);
					blocks[0].draw(game.batch);
				}
			}			
		}
		for (int i = 0; i < world.WORLD_WIDTH; i++){
			for (int j = 0; j < world.WORLD_HEIGHT; j++){
				// Color 0 is an empty cell; cells of the picked color are left for the third pass.
				if (world.grid[i][j].color != 0 && world.grid[i][j].color != world.item){
					blocks[world.grid[i][j].color].setPosition(world.grid[i][j].x, world.grid[i][j].y);
					blocks[world.grid[i][j].color].draw(game.batch);
				}
			}			
		}
		for (int i = 0; i < world.WORLD_WIDTH; i++){
			for (int j = 0; j < world.WORLD_HEIGHT; j++){
				// world.item of -1 means no color is picked, so the third pass draws nothing.
				if (world.item != -1){
					if (world.grid[i][j].color == world.item){
						blocks[world.grid[i][j].color].setPosition(world.grid[i][j].dx, world.grid[i][j].dy);
						blocks[world.grid[i][j].color].draw(game.batch);
					}
				}
			}								
		}
				
		if (world.showPrompt)
			drawMessagePrompt();
	}
		
	void drawSpButton(){
		if (world.prompt)
			game.spPromptPress.draw(game.batch);
		else
			game.spPrompt.draw(game.batch);
		// Pads the clue counter to three digits: 7 gives "007", 42 gives "042", and 100 stays
		// "100".
		st = "";
		if (game.Settings.prompt < 100)
			st += "0";
		if (game.Settings.prompt < 10)
			st += "0";
		st += Integer.toString(game.Settings.prompt);	
		// printRedEn50 is shared, so it is switched to blue only for this text and set back to red
		// afterwards.
		game.printRedEn50.setColor(Color.BLUE);
		game.printRedEn50.draw(game.batch, st, 643, 1110);
		game.printRedEn50.setColor(Color.RED);
	}
	
	void drawMarket(){
	}
	
	/**
	 * Shown while world.showPrompt is set; touchUp clears the flag on a release inside spBtn3, and
	 * touchDown and touchDragged ignore input until then.
	 */
	void drawMessagePrompt(){
		game.spBtn3.draw(game.batch);
		switch(game.Settings.lng){
		case 0://Eng
			game.printRedEn50.draw(game.batch, "You got", 308, 445);
			game.printRedEn50.draw(game.batch, "a clue!", 324, 395);
		break;
		case 1://рус
			game.printBlueRu50.draw(game.batch, "Получена", 278, 465);
			game.printBlueRu50.draw(game.batch, "подсказка!", 265, 405);
		break;
		case 2://исп
			game.printRedEn50.draw(game.batch, "Obten", 325, 445);
			game.printRedEn50.draw(game.batch, "consejos!", 282, 395);
		break;
		}
		game.printRedEn50.setColor(Color.BLUE);
		game.printRedEn50.draw(game.batch, "OK", 363, 310);
		game.printRedEn50.setColor(Color.RED);
	}
	
	void drawGameOverUI() {
		drawGame();
	}
	
	/**
	 * No start animation is drawn; the grid first appears on the next frame, once state is
	 * Running.
	 */
	void drawStartAnimation() {
		state = GameState.Running;
	}
	
	void drawAnimation() {
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		
		game.batch.begin();
		// The two background sprites are drawn with blending off, and blending is turned back on
		// for the button and text drawn over them.
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);		
		game.batch.enableBlending();
		game.sprite_btn1.draw(game.batch);
		switch(game.Settings.lng){
		case 0://Eng
			game.printRedEn74.setColor(Color.BLUE);
			game.printRedEn74.draw(game.batch, "Blocks", 278, 1260);
			game.printRedEn74.setColor(Color.RED);
			// The same bottom button reads as reset while playing and as next after game over;
			// touchDown tells the two apart by state.
			if (state != GameState.GameOver)
				game.printRedEn60.draw(game.batch, "Reset", 316, 143);
			else
				game.printRedEn60.draw(game.batch, "Next", 332, 143);
		break;
		case 1://Rus
			game.printRedRu74.setColor(Color.BLUE);
			game.printRedRu74.draw(game.batch, "Блоки", 285, 1275);
			game.printRedRu74.setColor(Color.RED);
			if (state != GameState.GameOver)
				game.printRedRu60.draw(game.batch, "Сбросить", 254, 160);
			else
				game.printRedRu60.draw(game.batch, "Далее", 308, 160);
	    break;
		case 2://исп
			game.printRedEn74.setColor(Color.BLUE);
			game.printRedEn74.draw(game.batch, "Bloques", 253, 1260);
			game.printRedEn74.setColor(Color.RED);
			if (state != GameState.GameOver)
				game.printRedEn60.draw(game.batch, "Restablecer", 229, 143);
			else
				game.printRedEn60.draw(game.batch, "Siguiente", 265, 143);
		break;			
		}
		// Once animation is set the screen stays in Animation, which draws no grid.
		if (world.animation)
			state = GameState.Animation;
		// stage is zero-based, so stage+1 is shown padded to three digits: stage 0 gives "001",
		// stage 9 gives "010", stage 99 gives "100".
		st = "";
		if (stage < 99)
			st += "0";
		if (stage < 9)
			st += "0";
		st += Integer.toString(stage+1);
		st += " / ";
		st += Integer.toString(game.Settings.coloredBlocks.count);		
		game.printRedEn50.draw(game.batch, st, 293, 1100);
		
		switch (state) {
		case Start:
			drawStartAnimation();
		break;
		case Running:
			// The game-over sound plays once, because state leaves Running in the same step.
			if (world.gameOver) {
				if (game.Settings.sound)
					game.gameOver1.play();
				state = GameState.GameOver;
				drawGameOverUI();
			} else
				drawGame();
		break;
		case GameOver:
			drawGameOverUI();
		break;
		case Animation:
			drawAnimation();
		break;
		case Market:
			drawMarket();
		break;
		}
		game.batch.end();
		// Spins until BACK is released, then opens the stage menu and disposes this screen.
		if (Gdx.input.isKeyPressed(Keys.BACK)){
            while(Gdx.input.isKeyPressed(Keys.BACK));
            game.setScreen(new menuColoredBlocks2(game));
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

	/**
	 * Frees the block atlas, so the sprites in blocks cannot be drawn after this; settings are
	 * saved here too.
	 */
	@Override
	public void dispose() {
		game.application.showAds(false);
		game.Settings.saveSettings();
		imgBlocks.dispose();
		game.printRedEn60.setColor(Color.BLUE);
	}

	
	/**
	 * Strict bounds that also drop the last pixel: with x=144 and width=512, only 144 < touchX <
	 * 655 counts.
	 */
	public boolean pressed(float touchX, float touchY, float x, float y, float width, float height) {
		if (touchX > x && touchX < (x + width-1) && touchY > y && touchY < (y + height-1)) 
			return true;
		 else 
			return false;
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
		// While the clue message is open, presses go nowhere; touchUp handles its OK button.
		if (world.showPrompt)
			return false;
		Vector3 touchPos = new Vector3();
		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPos);
		// Matches sprite_btn1, placed at (144, 55). After game over, stage is advanced first, so
		// the button restarts the current stage while playing and loads the next one after game
		// over. Once stage reaches the configured count, the screen returns to the menu.
		if (pressed(touchPos.x, touchPos.y,  144, 55, 512, 128)) {
			if (game.Settings.sound)
				game.click.play();
			if (state == GameState.GameOver)
				stage++;
			if (stage < game.Settings.coloredBlocks.count){				
				// For every fifth stage (0, 5, 10…), showAds3 is switched on before the new world
				// is built and off right after.
				if (stage%5 == 0)
					game.application.showAds3(true);
				state = GameState.Start;
				world = new coloredBlocksWorld (game, stage);
				if (stage%5 == 0)
					game.application.showAds3(false);
			}else {				
				game.setScreen(new menuColoredBlocks2(game));
				dispose();
			}
			return true;
		}
		
		// Action code 1 marks the start of a touch on the board and is sent only while Running.
		if (state == GameState.Running)
			world.next(touchPos.x, touchPos.y, (byte)1);
		return false;
	}

	/**
	 * Checked in order: the clue message's OK button, an armed clue, the clue button, then a
	 * normal board release with code 3; in Market state any release goes back to Running.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Vector3 touchPos = new Vector3();
		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPos);
		if (world.showPrompt){
			if (pressed(touchPos.x, touchPos.y, game.spBtn3.getX(), game.spBtn3.getY(), 300, 300))
				world.showPrompt = false;	
			return false;
		}
		if (state != GameState.Market){			
			// An armed clue turns the next release into code 4 instead of 3; outside Running it is
			// simply disarmed.
			if (world.prompt){
				if (state == GameState.Running)
					world.next(touchPos.x, touchPos.y, (byte)4);
				else
					world.prompt = false;
				return false;			
			}
			if (state == GameState.Running)
				if (pressed(touchPos.x, touchPos.y,  game.spPrompt.getX(), game.spPrompt.getY(), 128, 128)){
					if (game.Settings.sound)
						game.click2.play();
					// The clue is armed only while the stored count is above zero, but the touch
					// is consumed either way.
					if (game.Settings.prompt > 0)
						world.prompt = true;
					return true;
				}
			if (state == GameState.Running)
				world.next(touchPos.x, touchPos.y, (byte)3);
			else
			if (state == GameState.GameOver)
				if (pressed(touchPos.x, touchPos.y,  350, 385, 140, 90)){
					if (game.Settings.sound)
						game.click.play();
					game.setScreen(new menuColoredBlocks2(game));
					dispose();
					return true;
				}			
			return false;
		}
		// Reached only in Market state: any release closes the market.
		if(game.Settings.sound)
			game.click2.play();
		state = GameState.Running;
		world.market = false;
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (world.showPrompt)
			return false;
		// Drags are sent as code 2 only while a color is picked.
		if (world.item != -1)
			if (state != GameState.Market){
				Vector3 touchPos = new Vector3();
				touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touchPos);
				world.next(touchPos.x, touchPos.y, (byte)2);
			}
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
