/*
 * Shows the settings page, where the player taps to pick the language, sound and block type. The
 * constructor lays out the sprites held on the game object and registers this screen for input.
 * render draws the page from game.Settings on each frame, and touchUp tests the tap against the
 * same sprite positions and writes game.Settings. Nothing is saved while the screen is open:
 * dispose, reached when Back is pressed, stores the settings and restores the font colours that
 * the constructor changed.
 */
package com.pelsavik.blocksGames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

public class SettingsScreen implements Screen, InputProcessor {
final blocksGames game;

/**
 * Fixed 800x1280 world with y pointing up; every position and hit box below is in these units,
 * whatever the device resolution.
 */
private OrthographicCamera camera;


public SettingsScreen(final blocksGames gam) {
	game = gam;	
	camera = new OrthographicCamera();
	camera.setToOrtho(false, 800, 1280);
			
	// These sprites live on the game object, so this screen applies its own layout to them each
	// time it is built; the full-size and small variant of each item share a position, so either
	// can fill the same slot.
	game.uk.setPosition(158,650);
	game.uk_sm.setPosition(158,650);
	game.ru.setPosition(336,650);
	game.ru_sm.setPosition(336,650);
	game.sp.setPosition(514,650);
	game.sp_sm.setPosition(514,650);
	
	game.left.setPosition(150,510);
	game.right.setPosition(570,510);
	game.left.setSize(80,80);
	game.right.setSize(80,80);	
	
	game.sprite_sound_on.setPosition(472,100);
	game.sprite_sound_off.setPosition(472,100);
	
	game.type_blocks1.setPosition(105,270);
	game.type_blocks1sm.setPosition(105,270);
	game.type_blocks2.setPosition(325,270);
	game.type_blocks2sm.setPosition(325,270);
	game.type_blocks3.setPosition(545,270);
	game.type_blocks3sm.setPosition(545,270);
	
	Gdx.input.setInputProcessor(this); // начинаем слушать события
	// These two shared fonts are blue elsewhere; they are tinted red here for the selected
	// language name and set back to blue in dispose.
	game.printRedEn60.setColor(Color.RED);
	game.printRedRu60.setColor(Color.RED);
}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
     
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
	   
		game.batch.begin();
		// The two background sprites are drawn without blending, then blending is turned back on
		// for the logo and icons.
		game.batch.disableBlending();
	    game.sprite.draw(game.batch);
	    game.sprite2.draw(game.batch);
	    game.batch.enableBlending();
	    game.sprite_logo.draw(game.batch);
	      	    
	    if (game.Settings.sound) game.sprite_sound_on.draw(game.batch); else game.sprite_sound_off.draw(game.batch);	    
	    
	    game.left.draw(game.batch);
	    game.right.draw(game.batch);
	    
	    // The chosen block type is drawn with its full-size sprite and the other two with their
	    // small variants; a value outside 0..2 draws none of them.
	    switch (game.Settings.typeBlock) {
	    case 0:	     
	    	game.type_blocks1.draw(game.batch);
	    	game.type_blocks2sm.draw(game.batch);
	    	game.type_blocks3sm.draw(game.batch);
	    	break;
	    case 1:	     
	    	game.type_blocks2.draw(game.batch);
	    	game.type_blocks1sm.draw(game.batch);
	    	game.type_blocks3sm.draw(game.batch);
	    	break;
	    case 2:	     
	    	game.type_blocks3.draw(game.batch);
	    	game.type_blocks2sm.draw(game.batch);
	    	game.type_blocks1sm.draw(game.batch);
	    	break;
	    default: break;
	    }
	    
	    // lng picks the labels (0 English, 1 Russian, 2 Spanish) and draws the matching flag full
	    // size and the others small; any other value draws no text and no flags.
	    switch (game.Settings.lng) {
	    case 0:
	    	game.printRedEn60.draw(game.batch, "English", 292, 578); 
	    	game.printRedEn74.draw(game.batch, "Settings", 257, 1025); 
	    	game.printBlueEn50.draw(game.batch, "Language", 280, 900);
	    	game.printBlueEn50.draw(game.batch, "Sound", 200, 187);
	    	game.uk.draw(game.batch);
	    	game.ru_sm.draw(game.batch);
	    	game.sp_sm.draw(game.batch);
	    	break;
	    case 1:
	    	game.printRedRu60.draw(game.batch, "Русский", 278, 593);
	    	game.printRedRu74.draw(game.batch, "Настройки", 205, 1044);
	        game.printBlueRu50.draw(game.batch, "Язык", 325, 912);
	        game.printBlueRu50.draw(game.batch, "Звук", 200, 201);
	    	game.uk_sm.draw(game.batch);
	    	game.ru.draw(game.batch);
	    	game.sp_sm.draw(game.batch);
	    	break;
	    case 2:
	    	game.printRedEn60.draw(game.batch, "Espanol", 283, 578); 
	    	game.printRedEn74.draw(game.batch, "Ajustes", 270, 1025);
	    	game.printBlueEn50.draw(game.batch, "Idioma", 317, 900);
	    	game.printBlueEn50.draw(game.batch, "Sonido", 200, 187);
	    	game.uk_sm.draw(game.batch);
	    	game.ru_sm.draw(game.batch);
	    	game.sp.draw(game.batch);	    	
	    	break;
	    default:
	    	break;
	    }
	     		 		
	game.batch.end();

	if(Gdx.input.isKeyPressed(Input.Keys.BACK)){ // Жмется ли кнопка "Назад"?
		// Back handling is released, the menu screen replaces this one, and dispose then saves the
		// settings.
		Gdx.input.setCatchBackKey(false);
		game.setScreen(new MainMenuScreen(game));
		dispose();
	}
	
	}

	/**
	 * Strict test against the rectangle shrunk by one on the right and top: with x=158 and
	 * width=128, a tap counts only for 158 < touchX < 285.
	 */
	public boolean pressed(float touchX, float touchY, float x, float y, float width, float height) {
		   return (touchX > x && touchX < x + width - 1 && touchY > y && touchY < y + height - 1);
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
		// The tap is read from Gdx.input and unprojected, which turns window pixels (y down) into
		// the 800x1280 world (y up) used by the sprite positions.
		Vector3 touchPos = new Vector3();
		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		
	    camera.unproject(touchPos);

	    // Hit boxes are tested in order, and the first match wins and consumes the event; box
	    // sizes are fixed here (128 for flags and sound, 80 for arrows, 150 for block types), not
	    // read from the sprites.
	    if (pressed(touchPos.x,touchPos.y, game.uk.getX(), game.uk.getY(),128,128)) {
	    	if (game.Settings.sound) game.click.play();
		    game.Settings.lng = 0;
		    return true;
		    } else if (pressed(touchPos.x,touchPos.y, game.ru.getX(), game.ru.getY(),128,128)) {
		    	if (game.Settings.sound) game.click.play();
		        game.Settings.lng = 1;
		        return true;		        		       
		        } else if (pressed(touchPos.x,touchPos.y, game.sp.getX(), game.sp.getY(),128,128)) {
		        	if (game.Settings.sound) game.click.play();
		            game.Settings.lng = 2;
		            return true;
		            } else if (pressed(touchPos.x,touchPos.y, game.left.getX(), game.left.getY(),80,80)) {
		            	if (game.Settings.sound) game.click.play();
		                // The arrows cycle through the three languages: left from 0 gives -1,
		                // which wraps to 2, and right from 2 gives 3, which wraps to 0.
		                game.Settings.lng--;
		                if (game.Settings.lng <0) game.Settings.lng = 2;
		                return true;
		                } else if (pressed(touchPos.x,touchPos.y, game.right.getX(), game.right.getY(),80,80)) {
		                	if (game.Settings.sound) game.click.play();
		                    game.Settings.lng++;
		                    if (game.Settings.lng >2) game.Settings.lng = 0;
		                    return true;
		                    } else if (pressed(touchPos.x,touchPos.y, game.sprite_sound_on.getX(), game.sprite_sound_on.getY(),128,128)) {
		                    	// The check runs before the toggle, so the click plays only when
		                    	// sound is being turned on.
		                    	if (!game.Settings.sound) game.click.play();
		                    	game.Settings.sound = !game.Settings.sound;
		                    	return true;
		                    	} else if (pressed(touchPos.x,touchPos.y, game.type_blocks1.getX(), game.type_blocks1.getY(),150,150)) {
			                    	if (game.Settings.sound) game.click.play();
			                		game.Settings.typeBlock = 0;
			                    	return true;
			                    	} else if (pressed(touchPos.x,touchPos.y, game.type_blocks2.getX(), game.type_blocks2.getY(),150,150)) {
				                    	if (game.Settings.sound) game.click.play();
				                		game.Settings.typeBlock = 1;
				                    	return true;
				                    	} else if (pressed(touchPos.x,touchPos.y, game.type_blocks3.getX(), game.type_blocks3.getY(),150,150)) {
					                    	if (game.Settings.sound) game.click.play();
					                		game.Settings.typeBlock = 2;
					                    	return true;
					                    	}
		                		
		                    
	    // Taps outside every hit box are not consumed.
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
		// Puts back the blue tint these shared fonts have outside this screen, then persists the
		// chosen settings.
		game.printRedEn60.setColor(Color.BLUE);
		game.printRedRu60.setColor(Color.BLUE);
		game.Settings.saveSettings();
	}

}
