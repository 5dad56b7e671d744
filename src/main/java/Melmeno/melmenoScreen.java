/*
 * Runs one round of a block game on an 800x1280 camera. The constructor picks a block atlas from a
 * setting, builds a melmenoWorld and makes this screen the input processor. Each render frame
 * draws the background, panels and title, then acts on state: Start plays an opening fill of the
 * board, Running draws the board, Animation moves falling and sliding blocks, and GameOver shows
 * the result with an OK button. A tap while Running goes to world.next; if that sets world.step,
 * the screen switches to Animation until drawAnimation hands control back. The screen and world
 * share each cell's exist, gray1, dx and dy fields and the step and gameOver flags.
 */
package Melmeno;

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

public class melmenoScreen implements Screen, InputProcessor {

	/*Возможные состояния игрового процесса*/
	enum GameState {
		Start, Running, GameOver, Animation
	}	

	final blocksGames game;
	/**
	 * Starts at Start; drawStartAnimation moves it to Running, touchUp to Animation, drawAnimation
	 * back to Running, and render to GameOver once world.gameOver is set.
	 */
	GameState state;
	/**
	 * Frame counter that paces the start animation; drawStartAnimation cycles it 0, 1, 2.
	 */
	int delay;
	
	private OrthographicCamera camera;
	
	//графика
	private Sprite[] ice;//спрайты для блоков льда
	private TextureAtlas imgBlocks;//TextureAtlas для спрайтов
	Sprite sprite_panel;//спрайт пенели
	
	melmenoWorld world; 
		
	/**
	 * Cut-off for the start animation: a pass stops drawing when its countdown from 66 drops below
	 * this value, so lowering it reveals more blocks.
	 */
	int forStartAnimation = 66;
	
	//выделим ресурсы для графики
	public melmenoScreen(final blocksGames gam){
		game= gam;
		state = GameState.Start;	
		camera = new OrthographicCamera();
		// Everything is placed in these 800x1280 units, and touchUp unprojects taps through the
		// same camera so hit tests use the same numbers.
		camera.setToOrtho(false, 800, 1280);
		world = new melmenoWorld(game);
		
		loadSource();
		
		// The OK sprite is placed once here and only drawn in drawGameOverUI.
		game.sprite_btn3.setPosition(144, 384);//кнопка OK
		game.printRedEn60.setColor(Color.RED);
		
		delay = 0;
		
		// Ad visibility is set on entry and showAds is turned off again in dispose.
		game.application.showAds(true); 
		game.application.showAds3(false);
		//включим  InputProcessor и подпишем Screen на события экрана
		Gdx.input.setInputProcessor(this);
	}
	
	void loadSource() 
	{		
		// typeBlock 0, 1 or 2 selects one of three atlases; each must contain the six region names
		// used below.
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
		
		// Indexes 0 to 4 are the block colours stored in cell.color and in mas_tmp; index 5 is the
		// grey sprite used for gray cells and for vanishing frame cells.
		ice = new Sprite[6];
		ice[0] = imgBlocks.createSprite("b_red");
		ice[1] = imgBlocks.createSprite("b_blue");
		ice[2] = imgBlocks.createSprite("b_green");
		ice[3] = imgBlocks.createSprite("b_yellow");
		ice[4] = imgBlocks.createSprite("b_lilac");
		ice[5] = imgBlocks.createSprite("b_gray");
		
		for (int i=0; i<6; i++) 
			ice[i].setSize(64, 64);
		
		// The panel reuses the game's spBtn3 texture, so dispose releases only imgBlocks and not
		// this sprite.
		sprite_panel = new Sprite(game.spBtn3);
		sprite_panel.setSize(800, 100);
	}
		
	//вывод на экран в процессе игры	
	public void drawGame() {						
		
		int x1 = 0;
		for(int i = 0; i < 11; i++){
			for(int j = 0; j < 12; j++){
				// A cell is drawn only if exist is set, grey takes precedence over its colour, and
				// each shared sprite is moved before each draw.
				if(world.mas4[i][j].exist){
					if(world.mas4[i][j].gray){
						ice[5].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
						ice[5].draw(game.batch);
					}else{
						ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
						ice[world.mas4[i][j].color].draw(game.batch);
					}
				}
			}
		}
		
		int y1 = 40;
		
		// Modes 1 and 3 show the row of waiting blocks from mas_tmp along the bottom panel.
		if(world.type_game == 1 || world.type_game == 3){
			x1 = 0;
			for(int i = 12-1; i >= 0; i--){
				if(world.mas_tmp[i] > -1){
					x1++;
				}else{
					break;
				}
			}
			// Centres the row on 65-pixel steps, counting the filled entries backwards from index
			// 11. For example, five entries give (801 - 325) / 2 = 238, so blocks sit at 238, 303,
			// 368 and so on.
			x1 = (801 - x1*65)/2;
			for(int i = 0; i < 12; i++){
				if(world.mas_tmp[i] > -1){
					ice[world.mas_tmp[i]].setPosition(x1, y1);
					ice[world.mas_tmp[i]].draw(game.batch);
					x1 += 65;
				}
			}	
		}
		
		game.printRedEn50.draw(game.batch, String.valueOf(world.score_step), 80, 1070);
		// Right-aligns the total at about 30 pixels per digit. For example, a score of 1234 gives
		// 800 - 120 - 80 = 600.
		int x = String.valueOf(world.score_game).length();
		x *=30;
		x = 800 - x - 80;
		game.printBlueEn50.draw(game.batch, String.valueOf(world.score_game), x, 1070);
 	}	
	
	//вывод на экран по окончанию игры	
	void drawGameOverUI() {
	
		drawGame();
		
		game.sprite_btn3.draw(game.batch);
		game.sprite_btn3.draw(game.batch);
		game.sprite_btn3.draw(game.batch);		
		
		// Centres the final score at about 36 pixels per digit. For example, 1234 gives (800 -
		// 144) / 2 = 328.
		int x = String.valueOf(world.score_game).length();
		x *=36;
		x = (800 - x)/2;
		
		// Shows a Record headline when world.record is set; without one, the other labels and the
		// score move up. lng 0, 1 and 2 choose English, Russian or Spanish text.
		if (world.record) {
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
			game.printRedEn60.draw(game.batch, Integer.toString(world.score_game), x,  590);
		}		
		else {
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
			game.printRedEn60.draw(game.batch, Integer.toString(world.score_game), x,  625);
		}
		
		game.printBlueEn74.draw(game.batch, "OK", 340, 485);		
	}
	
	/*Анимация загрузки. Вывод падения блоков.*/
	void drawStartAnimation() {
		// delay counts 0, 1, 2 and then resets, so forStartAnimation shrinks by 4 only every third
		// frame. From 66 it reaches 2 after 16 steps and goes below zero at the 17th, which starts
		// the game.
		if(delay > 1){
			delay = 0;
			forStartAnimation -= 4;
			if(forStartAnimation <= 0){
				state = GameState.Running;
			}
		}else{
			delay++;
		}
		
		// Each pass draws 67 - forStartAnimation blocks before t drops below forStartAnimation. Two
		// passes from opposite corners fill the 11x12 board from both ends.
		int t = 66;
		
		/*Анимация блоков*/
		for(int j = 0; j < 12; j++){	//выводим блоки по колонно поочереди снизу
			for(int i = 0; i < 11; i++){
				// Draws every cell by colour, whatever its exist flag, because the opening shows
				// the full starting board.
				ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
				ice[world.mas4[i][j].color].draw(game.batch);
				
				t--;
				if(t < forStartAnimation){
					break;
				}
			}
			if(t < forStartAnimation){
				break;
			}
		}
		
		t = 66;
		
		for(int j = 12-1; j >=0; j--){	//снова выводим блоки, теперь в обратном порядке
			for(int i = 11-1; i >= 0; i--){
				ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
				ice[world.mas4[i][j].color].draw(game.batch);
				
				t--;
				if(t < forStartAnimation){
					break;
				}
			}
			if(t < forStartAnimation){
				break;
			}
		}
	}
	
	//Анимация блоков
	void drawAnimation(){
		// Becomes true while any block is still moving; a frame that leaves it false ends the
		// current phase.
		boolean f = false;
		
		if(world.step){	//если блоки падают
			
			for(int i = 11-1; i >= 0; i--){
				for(int j = 12-1; j >=0; j--){
					
					if(world.mas4[i][j].exist){//если блок существует
						// dy is a vertical offset that counts down by 5 each frame and reaches -1
						// when finished. For example, 20 draws at 20, 15, 10, 5 and 0, and the
						// cell then stays in place. The countdown ends only when dy hits exactly
						// 0.
						if(world.mas4[i][j].dy != -1){//анимация падения
							f = true;
							ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y + world.mas4[i][j].dy);
							ice[world.mas4[i][j].color].draw(game.batch);
							
							if(world.mas4[i][j].dy != 0){
								world.mas4[i][j].dy -= 5;
							}else{
								world.mas4[i][j].dy = -1;//конец анимации
							}
						}else{						
							ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
							ice[world.mas4[i][j].color].draw(game.batch);
						}
					}else if(world.mas4[i][j].gray1){//если блок - рамка, которая исчезает
						f = true;
						// Vanishing frame cells fall at a speed that depends on their position, so
						// they drop out staggered. For example, (0,0) falls 27 pixels per frame,
						// (5,5) falls 18 and (10,11) falls 21.
						int v = i + j;
						if(v < 5){
							v += 19;
						}
						if(v < 20){
							v += 8;
						}
						if(v > 30){
							v -= 7;
						}
						world.mas4[i][j].dy -= v;//dy здесь служит координатой y падающего блока
						ice[5].setPosition(world.mas4[i][j].x, world.mas4[i][j].dy);
						ice[5].draw(game.batch);
						
						// Once the cell is below -80 it is off the board; dy is reset and gray1 is
						// cleared, so the cell stops counting as moving.
						if(world.mas4[i][j].dy < -80){
							world.mas4[i][j].dy = -1;
							world.mas4[i][j].gray1 = false;
						}
					}
				}
			}
			
			// After the last fall, step is cleared so the next frame takes the slide branch, and
			// the mode's shift method sets up each cell's dx. Mode 3 calls shift_right_shift
			// twice.
			if(!f){	//если больше не осталось блоков, которые нужно уронить
				world.step = false;
				switch(world.type_game){
				case 0:
					world.shift_right_standart();
					break;
				case 1:
					world.shift_right_standart();
					break;
				case 2:
					world.shift_right_shift();
					break;
				case 3:
					world.shift_right_shift();
					world.shift_right_shift();
					break;
				}
			}
		}else{//если блоки сдвигаются
			// The four modes share the same slide drawing: dx is a leftward offset that counts
			// down by 5 to 0 and then becomes -1. Each mode differs only in what it does once
			// nothing moves.
			f = false;
			switch(world.type_game){
				case 0:
					for(int i = 0; i < 11; i++){
						for(int j = 0; j < 12; j++){
							if(world.mas4[i][j].exist){
								if(world.mas4[i][j].dx != -1){
									f = true;
									ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x - world.mas4[i][j].dx, world.mas4[i][j].y);
									ice[world.mas4[i][j].color].draw(game.batch);
									if(world.mas4[i][j].dx != 0){
										world.mas4[i][j].dx -= 5;
									}else{
										world.mas4[i][j].dx = -1;
									}
								}else{						
									ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
									ice[world.mas4[i][j].color].draw(game.batch);
								}
							}
						}
					}
					
					// When the slide ends, control returns to the player. If find_next_step finds
					// no move, the game is over and the count and score are recorded;
					// addScoreGame's result marks a record.
					if(!f){
						state = GameState.Running;//возращаем управление хоозяину
						if(!world.find_next_step()){//если он не сможет вновь получить шаг - Game Over и вывод на экран
							world.gameOver = true;
							game.Settings.icicl.addCountGame(world.score_game);
							world.record = game.Settings.icicl.addScoreGame(world.score_game);
						}
					}
					break;
				case 1:
					for(int i = 0; i < 11; i++){
						for(int j = 0; j < 12; j++){
							if(world.mas4[i][j].exist){
								if(world.mas4[i][j].dx != -1){
									f = true;
									ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x - world.mas4[i][j].dx, world.mas4[i][j].y);
									ice[world.mas4[i][j].color].draw(game.batch);
									if(world.mas4[i][j].dx != 0){
										world.mas4[i][j].dx -= 5;
									}else{
										world.mas4[i][j].dx = -1;
									}
								}else{						
									ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
									ice[world.mas4[i][j].color].draw(game.batch);
								}
							}
						}
					}
					
					// Mode 1 brings in the waiting blocks and clears step before handing control
					// back.
					if(!f){
						world.add_new_ice();
						world.step = false;//сбрасываем флаг падения
						state = GameState.Running;//y игрока появится возможность сдвинуть блоки, соответсвенно переходим в состояние Running
						if(!world.find_next_step()){//если он не сможет вновь получить шаг - Game Over и вывод на экран
							world.gameOver = true;
							game.Settings.icicl.addCountGame(world.score_game);
							world.record = game.Settings.icicl.addScoreGame(world.score_game);
						}
					}
					break;
				case 2:
					for(int i = 0; i < 11; i++){
						for(int j = 0; j < 12; j++){
							if(world.mas4[i][j].exist){
								if(world.mas4[i][j].dx != -1){
									f = true;
									ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x - world.mas4[i][j].dx, world.mas4[i][j].y);
									ice[world.mas4[i][j].color].draw(game.batch);
									if(world.mas4[i][j].dx != 0){
										world.mas4[i][j].dx -= 5;
									}else{
										world.mas4[i][j].dx = -1;
									}
								}else{						
									ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
									ice[world.mas4[i][j].color].draw(game.batch);
								}
							}
						}
					}
					
					if(!f){
						state = GameState.Running;//возращаем управление хоозяину
						if(!world.find_next_step()){//если он не сможет вновь получить шаг - Game Over и вывод на экран
							world.gameOver = true;
							game.Settings.icicl.addCountGame(world.score_game);
							world.record = game.Settings.icicl.addScoreGame(world.score_game);
						}
					}
					break;
				case 3:
					for(int i = 0; i < 11; i++){
						for(int j = 0; j < 12; j++){
							if(world.mas4[i][j].exist){
								if(world.mas4[i][j].dx != -1){
									f = true;
									ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x - world.mas4[i][j].dx, world.mas4[i][j].y);
									ice[world.mas4[i][j].color].draw(game.batch);
									if(world.mas4[i][j].dx != 0){
										world.mas4[i][j].dx -= 5;
									}else{
										world.mas4[i][j].dx = -1;
									}
								}else{						
									ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
									ice[world.mas4[i][j].color].draw(game.batch);
								}
							}
						}
					}
					
					if(!f){//повторим цикл анимации			
						world.add_new_ice();
						world.shift_right_shift();
						// If add_new_ice brought a column in, step is cleared while state stays
						// Animation. The next frame then runs the slide branch again, until no
						// column comes in.
						if(world.step){//0-запустили анимациюпадения и оно не завершилось
							world.step = false;//завершаем анимацию
						}else{//1-шаг был совершен
							state = GameState.Running;//возращаем управление хоозяину
							if(!world.find_next_step()){//если он не сможет вновь получить шаг - Game Over и вывод на экран
								world.gameOver = true;
								game.Settings.icicl.addCountGame(world.score_game);
								world.record = game.Settings.icicl.addScoreGame(world.score_game);
							}
						}
					}			
					break;
			}
		}
		
		int y1 = 40;
		// Same bottom-row layout as in drawGame, drawn here so the waiting blocks stay visible
		// during animation.
		if(world.type_game == 1 || world.type_game == 3){
			int x1 = 0;
			for(int i = 12-1; i >= 0; i--){
				if(world.mas_tmp[i] > -1){
					x1++;
				}else{
					break;
				}
			}
			x1 = (801 - x1*65)/2;
			for(int i = 0; i < 12; i++){
				if(world.mas_tmp[i] > -1){
					ice[world.mas_tmp[i]].setPosition(x1, y1);
					ice[world.mas_tmp[i]].draw(game.batch);
					x1 += 65;
				}
			}	
		}
 		
		game.printRedEn50.draw(game.batch, String.valueOf(world.score_step), 80, 1070);
		int x = String.valueOf(world.score_game).length();
		x *=30;
		x = 800 - x - 80;
		game.printBlueEn50.draw(game.batch, String.valueOf(world.score_game), x, 1070);
	}
	
	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(1,1,1,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		
		// The two full-screen background sprites are drawn with blending off, and blending is
		// turned back on for everything drawn over them.
		game.batch.disableBlending();		
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		game.batch.enableBlending();		
		
		//панели фона
		sprite_panel.setPosition(0, 1000);
		sprite_panel.draw(game.batch);
		sprite_panel.setPosition(0, 20);
		sprite_panel.draw(game.batch);
		// The title font is briefly set to blue and reset to red, so other uses of the same font
		// keep their red colour.
		switch (game.Settings.lng) {
		case 0:
			game.printRedEn74.setColor(Color.BLUE);
			game.printRedEn74.draw(game.batch, "Bricks", 286, 1260);
			game.printRedEn74.setColor(Color.RED);
			break;
		case 1:
			game.printRedRu74.setColor(Color.BLUE);
			game.printRedRu74.draw(game.batch, "Кубики", 270, 1275);
			game.printRedRu74.setColor(Color.RED);
			break;
		case 2:
			game.printRedEn74.setColor(Color.BLUE);
			game.printRedEn74.draw(game.batch, "Ladrillos", 242, 1260);	
			game.printRedEn74.setColor(Color.RED);
			break;
		}

		switch (state) {
			case Start:	        
				drawStartAnimation();
				break;		
			case Running:
				// world.gameOver is set inside drawAnimation; switching state here means the
				// game-over sound plays only on the first frame.
				if (world.gameOver){
					if(game.Settings.sound){
						game.gameOver1.play();
					}
					state = GameState.GameOver;
					drawGameOverUI();
				}else {
					drawGame();
				}
				break;
			case GameOver:
				drawGameOverUI();
				break;
			case Animation:
				drawAnimation();
				break;
		}

		game.batch.end();
		
		// Back is handled after batch.end so the batch is not left open; the loop waits for the
		// key to be released before switching to the menu and disposing this screen.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			 while(Gdx.input.isKeyPressed(Keys.BACK)){
				 
			 }
			 	game.setScreen(new menuMelmeno(game));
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
		// Undoes the constructor's changes to shared state: ads off, settings saved and
		// printRedEn60 reset to blue. Only the atlas this screen created is disposed.
		game.application.showAds(false);
		game.Settings.saveSettings();
		game.printRedEn60.setColor(Color.BLUE);
		imgBlocks.dispose();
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

	/*Любое нажатие на экран. Сделать ход.*/
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Reads the pointer position again from Gdx.input rather than from the arguments, then
		// unprojects it into the 800x1280 camera space that world.next expects.
		if (state == GameState.Running) {			
				Vector3 touchPos = new Vector3();
				touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touchPos);
								
				world.next(touchPos.x, touchPos.y);
				// world.step set by next means the move removed blocks, so input is ignored until
				// the animation returns state to Running.
				if(world.step){//Запуск анимации
					state = GameState.Animation;
				}
		}
		
		// This check runs after the Running branch, but a tap there can only lead to Animation;
		// GameOver is set only in render.
		if (state == GameState.GameOver) {			
			Vector3 touchPos = new Vector3();
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			
			// The OK hit box covers x 350 to 490 and y 385 to 475 in camera units. Leaving the
			// screen also asks for showAds3, then switches to the menu and disposes this screen.
			if (pressed(touchPos.x, touchPos.y, 350, 385, 140, 90)) {
				if (game.Settings.sound)
					game.click.play();
				
				game.application.showAds3(true);
				game.setScreen(new menuMelmeno(game));
				dispose();
				return true;
			}
		}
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
	
	public boolean pressed(float touchX, float touchY, float x, float y,
			float width, float height) {
		// Both bounds are strict and the far edge is shortened by one. For example, with x 350 and
		// width 140, only touchX from 351 to 488 counts.
		return ((touchX > x && touchX < (x + width - 1)) && (touchY > y && touchY < (y + height - 1)));
	}
}
