/*
 * Shows one page of 64 level cells for the colored-blocks game, with the page (1 to 5) held in
 * game.Settings.coloredBlocks.index. The constructor fills the shared x/y cell positions once.
 * render reads them to draw each cell as open, with its three-digit number, or locked, according
 * to onlock for the current page, and touchUp tests taps against the same positions. Pages change
 * with a horizontal swipe longer than 100 units, measured through dx between touchDown and
 * touchUp, or with the left and right arrows.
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
import com.pelsavik.blocksGames.blocksGames;

public class menuColoredBlocks2 implements Screen, InputProcessor {
	final blocksGames game;
	private OrthographicCamera camera;
	/**
	 * Start x of the current touch; -123456 marks that touchDown has not yet run on this screen.
	 */
	float dx = -123456.0f;
	
	/**
	 * Scratch values rebuilt in every render call for the page range and the cell numbers.
	 */
	String st;
	int z1;
	public menuColoredBlocks2(final blocksGames gam) {
		game = gam;

        camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		int q, x, y, u, count;
		q = 89; 				//Расстояние между блоками
		x = 44; 				//Стартовое X черных блоков
		y = 700; 				//Стартовое Y черных блоков
		u = 0; 					//Счетчик ниже
		
		// These arrow sizes and positions match the rectangles tested in touchUp.
		game.left.setSize(45, 45);
		game.right.setSize(45, 45);
		game.left.setPosition(245, 15);
		game.right.setPosition(510, 15);
		
		// Clamps a stored page above 5 before render uses it, because render and touchUp index
		// onlock at (index-1)*64+i.
		if(game.Settings.coloredBlocks.index > 5) game.Settings.coloredBlocks.index = 5;
		
		count = 0;
		// Fills count positions in rows of eight, 89 units apart, moving down one row after each
		// eight: cell 0 at (44,700), cell 7 at (667,700), cell 8 at (44,611).
		while(count < game.Settings.coloredBlocks.count) {
			game.Settings.coloredBlocks.x[count] = x;
			game.Settings.coloredBlocks.y[count] = y; 
			x = x + q;
			count = count + 1;
			u++;
			if(u == 8) {
				y = y - q;
				x = 44;
				u = 0;
			}
		} 
		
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
		
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		game.batch.enableBlending();
		game.sprite_logo.draw(game.batch);
		
		game.left.draw(game.batch);
		game.right.draw(game.batch);
		
		st = "";
		// Builds the page range label padded to three digits: index 1 gives "001 - 064", index 2
		// gives "065 - 128", index 5 gives "257 - 320".
		z1 = (game.Settings.coloredBlocks.index-1) * 64;
		z1 = z1 + 1;
		if(z1 < 100) st = "0";
		if(z1 < 10) st = st + "0";
		st = st + Integer.toString(z1);
		st = st + " - ";
		z1 = game.Settings.coloredBlocks.index * 64;
		if(z1 < 100) st = st + "0";
		if(z1 < 10) st = st + "0";
		st = st + Integer.toString(z1);
		game.printBlueEn32.draw(game.batch, st, 330, 50);
		
		int i;
		// Draws slots 0 to 63 from the constructor's layout; the number shown is the level over
		// all pages plus one, so slot 3 on page 2 shows 068.
		for (i = 0; i < 64; i++) {
			st = "";
			if(game.Settings.coloredBlocks.onlock[(game.Settings.coloredBlocks.index-1)*64+i]) {
				game.btn_onLock.setPosition(game.Settings.coloredBlocks.x[i], game.Settings.coloredBlocks.y[i]);
				game.btn_onLock.draw(game.batch);
				if((i + 1 + (game.Settings.coloredBlocks.index -1) * 64) < 100) st = "0";
				if((i + 1 + (game.Settings.coloredBlocks.index -1) *64) < 10) st = st + "0";
				st = st + Integer.toString(i + 1 + (game.Settings.coloredBlocks.index -1) * 64);
				game.printBlueEn32.draw(game.batch, st, game.Settings.coloredBlocks.x[i] + 19, game.Settings.coloredBlocks.y[i] + 55);
			}
			else {
				game.btn_lock.setPosition(game.Settings.coloredBlocks.x[i], game.Settings.coloredBlocks.y[i]);
				game.btn_lock.draw(game.batch);
			}
		}
		switch (game.Settings.lng) {
		case 0:
			game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
			game.printBlueEn50.draw(game.batch, "Blocks", 318, 890);
			break;
		case 1:
			game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
			game.printBlueRu50.draw(game.batch, "Блоки", 322, 900);
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
			game.printBlueEn50.setColor(Color.BLUE);
			game.printBlueEn50.draw(game.batch, "Bloques", 300, 890);
			break;
		}
		game.batch.end();
        if (Gdx.input.isKeyPressed(Keys.BACK)) {
        	while (Gdx.input.isKeyPressed(Keys.BACK));
        	game.setScreen(new menuColoredBlocks(game));
        	dispose();
        }
        
		return;
	}
	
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
	public void resume() {
	}

	@Override
	public void dispose() {
		// Persists the settings, including the current page index, on each path that leaves this
		// screen through dispose.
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
		Vector3 touchPos = new Vector3();
 		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPos);
		// Only records the start x here; touchUp compares it with the release point to detect a
		// swipe.
		dx = touchPos.x;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Vector3 touchPos = new Vector3();
 		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPos);
		// With no recorded touchDown the release is ignored and the else branch sets dx to 0.
		if(dx != -123456.0f) {
			// dx is start minus end: a press at 600 and release at 400 gives 200, a leftward swipe
			// that moves to the next page, while a rightward swipe gives a negative value and the
			// previous page.
			dx = dx - touchPos.x;
			
			if(Math.abs(dx) > 100) {
				if (dx < 0) {
					game.Settings.coloredBlocks.index--;
					// Past either end the index is clamped back to 1 or 5 and click2 plays instead
					// of click.
					if(game.Settings.coloredBlocks.index <= 0) {
						game.Settings.coloredBlocks.index = 1;
						if(game.Settings.sound) game.click2.play();
					}
					else {
						if(game.Settings.sound) game.click.play();
					}
					return true;
				}
				else {
					game.Settings.coloredBlocks.index++;
					if(game.Settings.coloredBlocks.index > 5) {
						game.Settings.coloredBlocks.index = 5;
						if(game.Settings.sound) game.click2.play();
					}
					else {
						if(game.Settings.sound) game.click.play();
					}
					return true;
				}
			}
			// Only taps that moved 100 units or less reach the arrow and cell tests.
			if(pressed(touchPos.x, touchPos.y, 245, 15, 45, 45)) {
				game.Settings.coloredBlocks.index--;
				if(game.Settings.coloredBlocks.index <= 0) {
					game.Settings.coloredBlocks.index = 1;
					if(game.Settings.sound) game.click2.play();
				}
				else {
					if(game.Settings.sound) game.click.play();
				}
				return true;
			}
			else
			if(pressed(touchPos.x, touchPos.y, 510, 15, 45, 45)) {
				game.Settings.coloredBlocks.index++;
				if(game.Settings.coloredBlocks.index > 5) {
					game.Settings.coloredBlocks.index = 5;
					if(game.Settings.sound) game.click2.play();
				}
				else {
					if(game.Settings.sound) game.click.play();
				}
				return true;
			}
				
			
			int i;
			for(i = 0; i < 64; i++) {
				// Cells are tested as 87x87 squares at the layout positions; because the step is
				// 89 and pressed trims the edges, a tap between neighbours matches no cell.
				if(pressed(touchPos.x, touchPos.y, game.Settings.coloredBlocks.x[i], game.Settings.coloredBlocks.y[i], 87, 87)) {
					if(game.Settings.coloredBlocks.onlock[(game.Settings.coloredBlocks.index-1)*64+i]) {
						if(game.Settings.sound) game.click.play();
						// Passes the zero-based level over all pages, (index-1)*64+i, so slot 3 on
						// page 2 is level 67.
						game.setScreen(new coloredBlocksScreen(game, (game.Settings.coloredBlocks.index-1)*64+i));
						dispose();
						return true;
					}
					else {
						// A tap on a locked cell plays click2 and is consumed without changing
						// screen.
						if(game.Settings.sound) game.click2.play();
						return true;
					}
				}
			}
		}		
		else {
			dx = 0;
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
}
