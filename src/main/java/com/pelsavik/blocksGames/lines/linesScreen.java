/*
 * A libGDX screen for a block-placing game on a 10x10 board. It draws the board, up to three 5x5
 * pieces, the score and a game-over panel, and forwards touches to linesWorld. render runs once
 * per frame: it clears to white, draws the background and a localized title, then switches on
 * state. world.animation forces the Animation state, and world.gameOver moves Running to GameOver.
 * Touch down, drag and up call world.next with phase codes 1, 2 and 3 in camera coordinates. The
 * back key or the OK button opens menuLines and calls dispose, which releases the atlas and saves
 * settings.
 */
package com.pelsavik.blocksGames.lines;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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
 * Acts as both the Screen and its own InputProcessor; the constructor registers it with Gdx.input,
 * so touch callbacks arrive here while this screen is active.
 */
public class linesScreen implements Screen, InputProcessor{
	/**
	 * Start lasts a single frame, because drawStartAnimation switches straight to Running.
	 */
	enum GameState{Start, Running, GameOver, Animation}
	
	private TextureAtlas imgBlocks;
	/**
	 * Indexed by cell color value: 0 to 9 for board and piece colors, and 10 for the dark gray
	 * used when cleared cells blink.
	 */
	private Sprite[] blocks;
	
	int temp_level = 1;
	int x;
	long time_step = 4000;
	int dTime = 500;
	long game_time1 = 0;
	/**
	 * Frame countdown for the clear animation; it runs from 20 to 1 and is reset to 20 when a
	 * clear finishes.
	 */
	int forAnimation = 20;
	long startAnimation = 0;
	boolean redraw = false;
	
	final blocksGames game;
	
	GameState state;
    private OrthographicCamera camera;
    
    linesWorld world;
    
    int delay;
	
	/**
	 * Everything here uses the 800x1280 virtual space set up by the camera. printRedEn60 is turned
	 * red for the game-over score and set back to blue in dispose, since the font belongs to the
	 * shared game object.
	 */
	public linesScreen (final blocksGames gam){
		this.game = gam;
		
		state = GameState.Start;
		
		camera = new OrthographicCamera();
		// With y pointing up, unprojected touch points share the same coordinates as every
		// hard-coded draw position in this class.
		camera.setToOrtho(false, 800, 1280); // Создание камеры со специальными размерами		
		
		world = new linesWorld(game);
		
		loadSource();
		
		game.printRedEn60.setColor(Color.RED);
		delay = 0;
		// Places the game-over panel sprite; the OK hit box in touchUp sits inside this panel.
		game.sprite_btn3.setPosition(144, 384);
		
		Gdx.input.setInputProcessor(this);
		
		game.application.showAds(true);
		game.application.showAds3(false);
	}
	
	/**
	 * Settings.typeBlock must be 0, 1 or 2, since no other case assigns the atlas that the
	 * createSprite calls below read from.
	 */
	void loadSource(){
		switch (game.Settings.typeBlock) {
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
		
		blocks = new Sprite[11];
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
		blocks[10] = imgBlocks.createSprite("b_dark_gray");
		
		// All 11 sprites are drawn at 50x50 whatever their size in the atlas.
		for (int i = 0; i < 11; i++) {
			blocks[i].setSize(50, 50);
		}
	}
	
	/**
	 * The score is centered with an estimate of 30 px per digit: score 1234 has 4 digits, so 120
	 * px, which puts x at (800-120)/2 = 340. Each color uses one shared Sprite that is moved and
	 * drawn again for every cell. This works because SpriteBatch takes the position at draw time.
	 */
	public void drawGame() {
		x = String.valueOf(world.score).length();
		x = x * 30;
		x = (800 - x) / 2;
		game.printRedEn50.draw(game.batch, String.valueOf(world.score), x, 1120);
		
		// Every board cell is drawn, including color 0, so empty cells appear as gray blocks.
		for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
                blocks[world.mas[i][j].color].draw(game.batch);
            }
        }
		
		// A piece is drawn only while its filling_mas flag is set. Cells with color 0 are skipped
		// so only the piece's shape shows. The piece being held (item 1) is drawn at its drag
		// position dx,dy, and any other piece at its home x,y.
		if (world.filling_mas[0] == true){
      	  	for (int i = 0; i < 5; i++){
      		  	for (int j = 0; j < 5; j++){
      		  		if (world.mas1[i][j].color > 0){
      		  			if (world.item == 1){
      		  				blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].dx, world.mas1[i][j].dy);
      		  			}else{
      		  				blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].x, world.mas1[i][j].y);
      		  			}            
      		  		blocks[world.mas1[i][j].color].draw(game.batch);
      		  		}
      		  	}
      	  	}
        }
		
		// Same as above for the second piece, which is the one being held when item is 2.
		if (world.filling_mas[1] == true){
		  	for (int i = 0; i < 5; i++){
			  	for (int j = 0; j < 5; j++){
			  		if (world.mas2[i][j].color > 0){
			  			if (world.item == 2){
			  				blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].dx, world.mas2[i][j].dy);
			  			}else{
			  				blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].x, world.mas2[i][j].y);
			  			}            
			  			blocks[world.mas2[i][j].color].draw(game.batch);
			  		}
			  	}
		  	}
		}
		// Same as above for the third piece, which is the one being held when item is 3.
		if (world.filling_mas[2] == true){
		  	for (int i = 0; i < 5; i++){
			  	for (int j = 0; j < 5; j++){
			  		if (world.mas3[i][j].color > 0){
			  			if (world.item == 3){
			  				blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].dx, world.mas3[i][j].dy);
			  			}else{
			  				blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].x, world.mas3[i][j].y);
			  			}            
			  			blocks[world.mas3[i][j].color].draw(game.batch);
			  		}
			  	}
		  	}
		}
	}
	
	/**
	 * Draws the frozen board under the panel. The panel sprite is drawn three times over itself at
	 * the same spot.
	 */
	void drawGameOverUI(){
		drawGame();
		
		game.sprite_btn3.draw(game.batch); game.sprite_btn3.draw(game.batch); game.sprite_btn3.draw(game.batch);
		
		// This centering uses 36 px per digit for the larger 60-size font: a score of 50 gives 72
		// px and x = 364.
		int x = String.valueOf(world.score).length();	
		x = x * 36;
		x = (800 - x) / 2;
        
        if (world.record == true){
			// lng 0, 1 and 2 select English, Russian and Spanish text; any other value draws no
			// labels, only the score.
			switch (game.Settings.lng) {
			case 0:
				game.printRedEn74.draw(game.batch, "Record!", 260, 835);
				game.printBlueEn74.draw(game.batch, "Your result", 205, 700);
				break;
			case 1:
				game.printRedRu74.draw(game.batch, "Рекорд!", 257, 850);
				game.printBlueRu74.draw(game.batch, "Ваш", 322, 770);
				game.printBlueRu74.draw(game.batch, "результат", 217, 705); 
				break;
			case 2:
				game.printRedEn74.draw(game.batch, "Record!", 260, 835);
				game.printBlueEn74.draw(game.batch, "Su resultado", 175, 700); 
				break;
			}
        	game.printRedEn60.draw(game.batch, Integer.toString(world.score), x, 590);
        } else {
        	switch (game.Settings.lng) {
			case 0:
				game.printBlueEn74.draw(game.batch, "Your result", 205, 750);
				break;
			case 1:
				game.printBlueRu74.draw(game.batch, "Ваш", 322, 825);
				game.printBlueRu74.draw(game.batch, "результат", 217, 760); 
				break;
			case 2:
				game.printBlueEn74.draw(game.batch, "Su resultado", 175, 750);
				break;
			}
        	game.printRedEn60.draw(game.batch, Integer.toString(world.score), x, 625);
        }
        
        // This label lies inside the pressed() box checked in touchUp (x 350–489, y 385–474).
        game.printBlueEn74.draw(game.batch, "OK", 340, 485);
	}
	
	/**
	 * Draws nothing; it only moves the state to Running, so the Start frame shows just the
	 * background and title.
	 */
	void drawStartAnimation(){
		state = GameState.Running;
	}
	
	/**
	 * Draws the same score, board and pieces as drawGame, except that cells marked del blink
	 * before they are emptied.
	 */
	void drawAnimation(){
		x = String.valueOf(world.score).length();
		x = x * 30;
		x = (800 - x) / 2;
		game.printRedEn50.draw(game.batch, String.valueOf(world.score), x, 1120);
		
		for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
            	if (world.mas[i][j].del == true) {
            		// Cleared cells blink as forAnimation counts down from 20 to 1. They keep their own
            		// color on frames 20–17, 12–9 and 4–1, and show dark gray (blocks[10]) on
            		// frames 16–13 and 8–5, which gives two flashes over 20 frames.
            		if (forAnimation == 20 || forAnimation == 19 || forAnimation == 18 || forAnimation == 17
            				|| forAnimation == 12 || forAnimation == 11 || forAnimation == 10 || forAnimation == 9
            				|| forAnimation == 4 || forAnimation == 3 || forAnimation == 2 || forAnimation == 1) {
            			blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
	            		blocks[world.mas[i][j].color].draw(game.batch);
            		} else {
            			blocks[10].setPosition(world.mas[i][j].x, world.mas[i][j].y);
	            		blocks[10].draw(game.batch);
            		}
            	} else {
	                blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
	                blocks[world.mas[i][j].color].draw(game.batch);
            	}
            }
        }
		
		// The counter drops once per rendered frame, so the blink lasts 20 frames and its length
		// in time depends on the frame rate.
		forAnimation--;
		// Once the countdown ends, marked cells become empty (color 0), the counter is reset for
		// the next clear, and animation is cleared. Without clearing animation, render would force the
		// Animation state again on the next frame.
		if (forAnimation <= 0) { 
			for (int i = 0; i < 10; i++) {
	            for (int j = 0; j < 10; j++) {
	            	if (world.mas[i][j].del == true) {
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
		redraw = false;
		
		// Pieces are drawn after the board here too, so they stay visible and draggable during the
		// blink.
		if (world.filling_mas[0] == true){
        	  	for (int i = 0; i < 5; i++){
        		  	for (int j = 0; j < 5; j++){
        		  		if (world.mas1[i][j].color > 0){
        		  			if (world.item == 1){
        		  				blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].dx, world.mas1[i][j].dy);
        		  			}else{
        		  				blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].x, world.mas1[i][j].y);
        		  			}            
        		  		blocks[world.mas1[i][j].color].draw(game.batch);
        		  		}
        		  	}
        	  	}
          }
		
		if (world.filling_mas[1] == true){
			  	for (int i = 0; i < 5; i++){
				  	for (int j = 0; j < 5; j++){
				  		if (world.mas2[i][j].color > 0){
				  			if (world.item == 2){
				  				blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].dx, world.mas2[i][j].dy);
				  			}else{
				  				blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].x, world.mas2[i][j].y);
				  			}            
				  			blocks[world.mas2[i][j].color].draw(game.batch);
				  		}
				  	}
			  	}
			}
		if (world.filling_mas[2] == true){
			  	for (int i = 0; i < 5; i++){
				  	for (int j = 0; j < 5; j++){
				  		if (world.mas3[i][j].color > 0){
				  			if (world.item == 3){
				  				blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].dx, world.mas3[i][j].dy);
				  			}else{
				  				blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].x, world.mas3[i][j].y);
				  			}            
				  			blocks[world.mas3[i][j].color].draw(game.batch);
				  		}
				  	}
			  	}
			}
	}
	
	@Override
	public void render(float delta) {
		// Order per frame: clear, set projection, then one batch that draws background, title and
		// the state's content.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		
		game.batch.begin();
		
		// The two background sprites are drawn with blending off, so they are painted opaque;
		// blending is turned back on for everything drawn after them.
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		game.batch.enableBlending();
		
		// The title borrows the red 74 fonts, tints them blue for one draw, then restores red,
		// because other screens use the same font objects.
		switch (game.Settings.lng) {
		case 0:
			game.printRedEn74.setColor(Color.BLUE);
	        game.printRedEn74.draw(game.batch, "Lines", 301, 1260);
	        game.printRedEn74.setColor(Color.RED);
			break;
		case 1:
			game.printRedRu74.setColor(Color.BLUE);
	        game.printRedRu74.draw(game.batch, "Линии", 285, 1275);
	        game.printRedRu74.setColor(Color.RED);
			break;
		case 2:
			game.printRedEn74.setColor(Color.BLUE);
	        game.printRedEn74.draw(game.batch, "Lineas", 288, 1260);
	        game.printRedEn74.setColor(Color.RED);
			break;
		}
        
        // This check runs every frame before the state switch, so a pending clear animation takes
        // over whatever state is current until drawAnimation resets animation.
        if (world.animation == true) {
        	state = GameState.Animation;
        }
		
		switch (state) {
		case Start:
			drawStartAnimation();
			break;
		case Running:
			// Game over is only checked in Running, so a pending clear animation finishes first.
			// The sound plays once because the state leaves Running in the same frame.
			if(world.gameOver) {
				if(game.Settings.sound) game.gameOver1.play();
				state = GameState.GameOver;
				drawGameOverUI();
				break;
			}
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
		
		if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
			while(Gdx.input.isKeyPressed(Input.Keys.BACK)){}
			// libGDX's Game.setScreen does not dispose the old screen, so this screen releases its
			// own resources right after switching.
			game.setScreen(new menuLines(game));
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
	 * Undoes the constructor's setup: hides the ad, frees the block atlas, saves settings and sets
	 * printRedEn60 back to blue.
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
	 * Only acts in Running. The position is read from Gdx.input and unprojected into camera space,
	 * then passed as phase 1 (press). Returning false leaves the event unconsumed.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (state == GameState.Running) {
			Vector3 touchPos = new Vector3();
		    touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		    camera.unproject(touchPos);
		    
			world.next(touchPos.x, touchPos.y, (byte) 1);
		}
		return false;
	}
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {		
		if (state == GameState.Running) {
			Vector3 touchPos = new Vector3();
		    touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		    camera.unproject(touchPos);
		    
			world.next(touchPos.x, touchPos.y, (byte) 3);
		}else if(state == GameState.GameOver){
			Vector3 touchPos = new Vector3();
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		    camera.unproject(touchPos);
			
			if (pressed(touchPos.x, touchPos.y, 350, 385, 140, 90)){
				if(game.Settings.sound) game.click.play();
				
				game.application.showAds3(true);
				
				game.setScreen(new menuLines(game));
				dispose();
				
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (world.item != -1){
			Vector3 touchPos = new Vector3();
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		    camera.unproject(touchPos);
			
			world.next(touchPos.x, touchPos.y, (byte) 2);
		}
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
	
	/**
	 * All bounds are strict, so the hit area is open on every edge and one pixel short at the far
	 * sides. With x 350 and width 140, a touch is accepted only when it lies strictly between 350
	 * and 489.
	 */
	public boolean pressed(float touchX, float touchY, float x, float y, float width, float height){
		if (touchX > x && touchX < x + width - 1 && touchY > y && touchY < y + height - 1){
			return true;
		}
		
		return false;
	}
}
