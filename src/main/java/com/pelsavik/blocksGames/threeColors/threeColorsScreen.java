/*
 * Runs one round of a three-colour block game on libGDX. It draws a 10x10 board and three 5x5
 * piece grids, all held by threeColorsWorld. Each touch is passed to world.next with a phase code:
 * 1 for down, 2 for drag and 3 for up. render clears the screen, draws the background and title,
 * then picks what to draw from a small state machine. While world.animation is set, matched cells
 * blink for 20 frames before they are cleared. Once world.gameOver is set, Running becomes
 * GameOver, and tapping OK returns to menuThreeColors; dispose frees the atlas, saves settings and
 * restores the shared font colour.
 */
package com.pelsavik.blocksGames.threeColors;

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

/**
 * Acts as both the screen and its own input processor, so rendering and touch handling read and
 * change the same state and world.
 */
public class threeColorsScreen implements Screen, InputProcessor {
	/**
	 * Start lasts a single frame, because its handler switches straight to Running; Animation can
	 * be entered from any state when world.animation is set.
	 */
	enum GameState {
		Start, Running, GameOver, Animation
	}

	int temp_level = 1;
	long time_step = 4000;
	int dTime = 500;
	long game_time1 = 0;
	/**
	 * Frames left in the blink animation, counted down from 20 and reset to 20 when the animation
	 * ends.
	 */
	int forAnimation = 20;
	long startAnimation = 0;
	boolean f = false;
	final blocksGames game;
	GameState state;
	private OrthographicCamera camera;
	threeColorsWorld world;

	private Sprite[] blocks;
	private TextureAtlas imgBlocks;
	/**
	 * Scratch x coordinate used to centre the score text horizontally.
	 */
	int x;

	int delay;
	/**
	 * The camera uses a fixed 800x1280 space with y pointing up, and every drawing position and
	 * hit test below is in those units. printRedEn60 is a font shared with the game, so it is set
	 * to red here and set back to blue in dispose.
	 */
	public threeColorsScreen(final blocksGames gam) {
		game = gam;
		state = GameState.Start;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		world = new threeColorsWorld(game);
		loadSource();
		game.printRedEn60.setColor(Color.RED);
		delay = 0;

	game.sprite_btn3.setPosition(144, 384);
		
		Gdx.input.setInputProcessor(this);
		game.application.showAds(true);
		game.application.showAds3(false);
	}
	/**
	 * Settings.typeBlock picks the atlas, and only the values 0 to 2 load one. Every atlas must
	 * provide all eleven region names below.
	 */
	void loadSource() {

		switch(game.Settings.typeBlock){
			case 0:
				imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType1.atlas"));
				break;
			case 1:
				imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType2.atlas"));
				break;
			case 2:
				imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType3.atlas"));
				break;
		}

		// The array index is the colour code stored in world cells. Code 0 is the empty board cell
		// and code 10 is only used as the dark blink frame.
		blocks = new Sprite[11];
		blocks[0] = imgBlocks.createSprite("b_gray");
		blocks[1] = imgBlocks.createSprite("b_blue");
		blocks[2] = imgBlocks.createSprite("b_green");
		blocks[3] = imgBlocks.createSprite("b_lilac");
		blocks[4] = imgBlocks.createSprite("b_yellow");
		blocks[5] = imgBlocks.createSprite("b_red");
		blocks[6] = imgBlocks.createSprite("b_orange");
		blocks[7] = imgBlocks.createSprite("b_light_blue");
		blocks[8] = imgBlocks.createSprite("b_pink");
		blocks[9] = imgBlocks.createSprite("b_light_green");
		blocks[10] = imgBlocks.createSprite("b_dark_gray");
		for (int i=0;i<11;i++)
			blocks[i].setSize(50, 50);
	}
	/**
	 * The score is centred by assuming 30 px per digit: a score of 1234 gives 4*30=120 and
	 * (800-120)/2=340. Every board cell is drawn, including code 0. Piece cells are drawn only
	 * when their code is non-zero. The piece whose number equals world.item is drawn at its drag
	 * position dx,dy, and the others at their home x,y.
	 */
	public void drawGame(){
		x = String.valueOf(world.score).length();
		x*=30;
		x = (800 - x)/2;
		game.printRedEn50.draw(game.batch,String.valueOf(world.score),x, 1120);
		for (int i = 0;i<10;i++){
			for (int j = 0;j<10;j++){
				blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
				blocks[world.mas[i][j].color].draw(game.batch);
			}
		}
		for (int i = 0;i<5;i++){
			for (int j = 0;j<5;j++){
				if (world.mas1[i][j].color > 0){
					if (world.item == 1){
						blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].dx, world.mas1[i][j].dy);
					}
					else
						blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].x, world.mas1[i][j].y);
					
					blocks[world.mas1[i][j].color].draw(game.batch);
				}
			}
		}
		for (int i = 0;i<5;i++){
			for (int j = 0;j<5;j++){
				if (world.mas2[i][j].color > 0){
					if (world.item == 2){
						blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].dx, world.mas2[i][j].dy);
					}
					else
						blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].x, world.mas2[i][j].y);
					
					blocks[world.mas2[i][j].color].draw(game.batch);
				}
			}
		}
		for (int i = 0;i<5;i++){
			for (int j = 0;j<5;j++){
				if (world.mas3[i][j].color > 0){
					if (world.item == 3){
						blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].dx, world.mas3[i][j].dy);
					}
					else
						blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].x, world.mas3[i][j].y);
					
					blocks[world.mas3[i][j].color].draw(game.batch);
				}
			}
		}
	}
	/**
	 * Draws the board underneath, then the result panel on top. The wider font is centred at 36 px
	 * per digit, so a 3-digit score starts at (800-108)/2=346. A record moves the labels and the
	 * score up to make room for the "Record!" line. Languages 0, 1 and 2 select the English,
	 * Russian and Spanish text.
	 */
	void drawGameOverUI() {
		drawGame();
		game.sprite_btn3.draw(game.batch);
		game.sprite_btn3.draw(game.batch);
		game.sprite_btn3.draw(game.batch);
		int x = String.valueOf(world.score).length();
		x*=36;
		x = (800 - x)/2;
		if (world.record){
			switch (game.Settings.lng){
				case 0:
					game.printRedEn74.draw(game.batch,"Record!",260, 835);
					game.printBlueEn74.draw(game.batch,"Your result", 205,700);
					break;
				case 1:
					game.printRedRu74.draw(game.batch,"Рекорд!",257, 850);
					game.printBlueRu74.draw(game.batch,"Ваш", 322,770);
					game.printBlueRu74.draw(game.batch,"результат", 217,705);
					break;
				case 2:
					game.printRedEn74.draw(game.batch,"Record!",260, 835);
					game.printBlueEn74.draw(game.batch,"Su resultado", 175,700);
					break;
			}
			game.printRedEn60.draw(game.batch,  Integer.toString(world.score), x, 590);
		}
		else{
			switch (game.Settings.lng){
				case 0:
					game.printBlueEn74.draw(game.batch,"Your result", 205,750);
					break;
				case 1:
					game.printBlueRu74.draw(game.batch,"Ваш", 322,825);
					game.printBlueRu74.draw(game.batch,"результат", 217,760);
					break;
				case 2:
					game.printBlueEn74.draw(game.batch,"Su resultado", 175,750);
					break;
			}
			game.printRedEn60.draw(game.batch,  Integer.toString(world.score), x, 625);
		}
		// The tap area checked in touchUp covers x 350 to 489 and y 385 to 474, just below where
		// this label is drawn.
		game.printBlueEn74.draw(game.batch,  "OK", 340,485);
		
	}
	/**
	 * Nothing is drawn here; the call only moves the game on to Running.
	 */
	void drawStartAnimation() {
		state = GameState.Running;
	}
	
	void drawAnimation() {
		x = String.valueOf(world.score).length();
		x*=30;
		x = (800 - x)/2;
		game.printRedEn50.draw(game.batch,String.valueOf(world.score),x, 1120);
		for (int i = 0;i<10;i++){
			for (int j = 0;j<10;j++){
				if(world.mas[i][j].del){
					// blink: deleted cells alternate between their color and dark gray
					switch(forAnimation){
						// Counter values 20 to 17, 12 to 9 and 4 to 1 show the cell's own colour,
						// while 16 to 13 and 8 to 5 show dark gray, which gives two dark flashes.
						case 20:
						case 19:
						case 18:
						case 17:
						case 12:
						case 11:
						case 10:
						case 9:
						case 4:
						case 3:
						case 2:
						case 1:
							blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
							blocks[world.mas[i][j].color].draw(game.batch);
							break;
						default:
							blocks[10].setPosition(world.mas[i][j].x, world.mas[i][j].y);
							blocks[10].draw(game.batch);
					}
				}
				else{
					blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
					blocks[world.mas[i][j].color].draw(game.batch);
				}
			}
		}
		// The counter drops after the frame is drawn, so the frame at value 1 is still shown
		// before the reset below runs.
		forAnimation--;
		// On the last frame, deleted cells are reset to color 0 with filling cleared. The counter
		// goes back to 20 and world.animation is dropped so the next render does not re-enter
		// Animation.
		if (forAnimation <= 0){
			for (int i = 0;i<10;i++){
				for (int j = 0;j<10;j++){
					if(world.mas[i][j].del){
						world.mas[i][j].del = false;
						world.mas[i][j].filling = false;
						world.mas[i][j].color = 0;
					}
				}
			}
			forAnimation = 20;
			state = GameState.Running;
			world.animation = false;
		}
		f = false;
		// Pieces are drawn after the board so that a piece being dragged appears on top of the
		// cells.
		for (int i = 0;i<5;i++){
			for (int j = 0;j<5;j++){
				if (world.mas1[i][j].color > 0){
					if (world.item == 1)
						blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].dx, world.mas1[i][j].dy);
					else
						blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].x, world.mas1[i][j].y);
					
					blocks[world.mas1[i][j].color].draw(game.batch);
				}
			}
		}
		for (int i = 0;i<5;i++){
			for (int j = 0;j<5;j++){
				if (world.mas2[i][j].color > 0){
					if (world.item == 2)
						blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].dx, world.mas2[i][j].dy);
					else
						blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].x, world.mas2[i][j].y);
					
					blocks[world.mas2[i][j].color].draw(game.batch);
				}
			}
		}
		for (int i = 0;i<5;i++){
			for (int j = 0;j<5;j++){
				if (world.mas3[i][j].color > 0){
					if (world.item == 3)
						blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].dx, world.mas3[i][j].dy);
					else
						blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].x, world.mas3[i][j].y);
					
					blocks[world.mas3[i][j].color].draw(game.batch);
				}
			}
		}
	}

	/**
	 * Background sprites are drawn with blending off, and blending is turned back on before the
	 * text. The title font is shared, so it is set to blue for the title and then back to red for
	 * later text such as "Record!".
	 */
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
		switch (game.Settings.lng){
			case 0:
				game.printRedEn74.setColor(Color.BLUE);
				game.printRedEn74.draw(game.batch,"Three Colors", 172,1260);
				game.printRedEn74.setColor(Color.RED);
				break;
			case 1:
				game.printRedRu74.setColor(Color.BLUE);
				game.printRedRu74.draw(game.batch,"Три цвета", 218,1275);
				game.printRedRu74.setColor(Color.RED);
				break;
			case 2:
				game.printRedEn74.setColor(Color.BLUE);
				game.printRedEn74.draw(game.batch,"Tres colores", 180,1260);
				game.printRedEn74.setColor(Color.RED);
				break;
		}
		
		// While world.animation is set, it overrides any state, GameOver included.
		if (world.animation){
			state = GameState.Animation;
		}
		switch (state) {
			case Start:
				drawStartAnimation();
				break;
			case Running:
				// The game-over sound plays only once, because state changes in this same frame
				// and the GameOver case does not play it.
				if (world.gameOver){
					if (game.Settings.sound)
						game.gameOver1.play();
					state = GameState.GameOver;
					drawGameOverUI();
				}
				else
					drawGame();
				break;
			case GameOver:
				drawGameOverUI();
				break;
			case Animation:
				drawAnimation();
				break;
		}

		game.batch.end();

		// The loop spins until BACK is released before switching screens, so one press is handled
		// only once. This screen is then disposed.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Keys.BACK)) {
			}
			game.setScreen(new menuThreeColors(game));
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
	 * Undoes the constructor's changes: it hides ads, frees the atlas texture and puts
	 * printRedEn60 back to blue. It also saves the settings.
	 */
	@Override
	public void dispose() {
		game.application.showAds(false);
		imgBlocks.dispose();
		game.Settings.saveSettings();
		game.printRedEn60.setColor(Color.BLUE);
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

	/**
	 * Reads the pointer through Gdx.input rather than the parameters. unproject turns window
	 * pixels, which have y pointing down, into camera units, which have y pointing up. Touches
	 * outside Running are ignored.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if ((state == GameState.Running) ) {
			Vector3 touchPos = new Vector3();
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			world.next(touchPos.x, touchPos.y, (byte)1);
		}
		return false;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Phase 3 lets the world finish the current drag, for example to place or release the
		// piece it holds.
		if ((state == GameState.Running)){
			Vector3 touchPos = new Vector3();
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			world.next(touchPos.x, touchPos.y, (byte)3);
		}
		else if ((state == GameState.GameOver)){
			Vector3 touchPos = new Vector3();
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			// The OK area is 140x90 with its lower-left corner at (350,385).
			if (pressed(touchPos.x, touchPos.y, 350, 385, 140, 90)){
				if (game.Settings.sound)
					game.click.play();
				// Turns showAds3 back on, which the constructor had turned off for the length of
				// the round.
				game.application.showAds3(true);
				game.setScreen(new menuThreeColors(game));
				dispose();
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// This checks whether a piece is held instead of checking state, so drags reach the world
		// while world.item is not -1, whatever the state.
		if ((world.item != -1)){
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
	/**
	 * All bounds are strict and the far edges are trimmed by one unit. With x=350 and width=140,
	 * only touchX values above 350 and below 489 count.
	 */
	public boolean pressed(float touchX, float touchY, float x, float y, float width, float height){
		if (touchX > x && touchX < x + width - 1 && touchY > y && touchY < y + height - 1)
			return true;
		return false;
	}
}
