/*
 * Draws the launcher menu that lists the mini-games and switches to the chosen game's menu or to
 * the settings screen. The constructor fills the menu with labels for the current language, adding
 * an extra first entry when showAds is set, and restores the last active item. Touch events go to
 * the menu object, which records a choice in its newScreen field. render polls that field each
 * frame, sets the next screen and disposes this one, which saves the active item into the
 * settings.
 */
package com.pelsavik.blocksGames;

import Melmeno.menuMelmeno;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.pelsavik.blockGames.adsUntangle.gameScreen;
import com.pelsavik.blocksGames.coloredBlocks.menuColoredBlocks;
import com.pelsavik.blocksGames.melmeno2.menuMelmeno2;
import com.pelsavik.blocksGames.lines.menuLines;
import com.pelsavik.blocksGames.threeColors.menuThreeColors;

public class MainMenuScreen implements Screen, InputProcessor {
	boolean f=false;
	final blocksGames game;
	private OrthographicCamera camera;
	/**
	 * Per-frame touch throttles: an event passes only when its counter is at 10 or more and resets
	 * it to 0, and render adds 1 per frame until it is back at 10.
	 */
	int DelayUp,DelayDown;
	private mainMenu Menu;
	public MainMenuScreen(blocksGames gam) {
		game = gam;	

		camera = new OrthographicCamera();
		// Draws in a fixed 800 by 1280 world with y pointing up, whatever the screen size.
		camera.setToOrtho(false, 800, 1280);
		
		DelayUp=10;
		DelayDown=10;
		
		game.sprite_btn1.setPosition(144,55);
		game.sprite_btn1.setSize(512, 128);
			
		
		
        game.sprite_btn3.setSize(512, 512);
       
        Menu=new mainMenu(144,350,game.sprite_btn3,game.sprite_ball1,game.sprite_ball2,25,0, 25,0,512,512,4);
              
        // Labels are English, Russian or Spanish for lng 0, 1 and 2; any other value adds no
        // items. The order of addItem calls fixes the numbers render switches on, so the two have
        // to be kept in step.
        switch(game.Settings.lng)
    	{
	    	case 0:
	    	{
	    		// With showAds set this entry comes first and pushes every later item's number up
	    		// by one, which is why render has a second switch.
	    		if (game.Settings.showAds)
	    			Menu.addItem("Untangle", game.sprite_game6,149);
	    		
	    		Menu.addItem("Lines", game.sprite_game2,189);
	    		Menu.addItem("Bricks 2", game.sprite_game5,160);
	    		Menu.addItem("Bricks", game.sprite_game4,180);
	    		Menu.addItem("Blocks", game.sprite_game1,172);
	    		Menu.addItem("Three Colors", game.sprite_game3,101);
	    		break;
	    	}
	    	case 1:
	    	{	    		
	    		if (game.Settings.showAds)
	    			Menu.addItem("Распутай", game.sprite_game6,143);
	    		Menu.addItem("Линии", game.sprite_game2,180);
	    		Menu.addItem("Кубики 2", game.sprite_game5,148);
	    		Menu.addItem("Кубики", game.sprite_game4,167);
	    		Menu.addItem("Блоки", game.sprite_game1,177);
	    		Menu.addItem("Три цвета", game.sprite_game3,132);
	    		break;
	    	}
	    	case 2:
	    	{
	    		if (game.Settings.showAds)
	    			Menu.addItem("Desenredar", game.sprite_game6,125);
	    		Menu.addItem("Lineas", game.sprite_game2,177);
	    		Menu.addItem("Ladrillos 2", game.sprite_game5,133);
	    		Menu.addItem("Ladrillos", game.sprite_game4,150);
	    		Menu.addItem("Bloques", game.sprite_game1,157);
	    		Menu.addItem("Tres colores", game.sprite_game3,105);
	    		break;
	    	}			    	
	    
    	}
        
        // Restores the item that was active when this screen last closed.
        Menu.setActiveItem(game.Settings.activeItem);        
		Gdx.input.setInputProcessor(this);
	}
	

	@Override
	public void render(float delta) {	
		// newScreen 0 opens settings and 1 upward follow the addItem order; each case writes -1
		// back before switching, so the same choice is not acted on again next frame, and values
		// with no case do nothing.
		if (!game.Settings.showAds)
		{
			switch(Menu.newScreen)
		    {
		    case 0:
			{
				if (game.Settings.sound)
	         	    game.click.play();   
	         	Menu.newScreen=-1;
				// Lets the back key reach the next screen instead of the system.
				Gdx.input.setCatchBackKey(true);
				// dispose is called right after because libGDX's Game.setScreen only hides the old
				// screen; dispose saves the active item and the settings.
				game.setScreen(new SettingsScreen(game));
				dispose();
				break;
			}
		    case 1:
			{
				if (game.Settings.sound)
	         	    game.click.play();   
	         	Menu.newScreen=-1;
	         	Gdx.input.setCatchBackKey(true);
				game.setScreen(new menuLines(game));
				game.Settings.activeItem=Menu.activeItem;
				dispose();
				break;
			}
		    case 2:
			{
				if (game.Settings.sound)
	         	    game.click.play();           
	         	Menu.newScreen=-1;
	         	Gdx.input.setCatchBackKey(true);
				game.setScreen(new menuMelmeno2(game));
				game.Settings.activeItem=Menu.activeItem;
				dispose();
				break;
			}
		    case 3:
			{
				if (game.Settings.sound)
	         	    game.click.play();   
	         	Menu.newScreen=-1;
	         	Gdx.input.setCatchBackKey(true);
				game.setScreen(new menuMelmeno(game));
				game.Settings.activeItem=Menu.activeItem;
				dispose();
				break;
			}
		    case 4:
			{
				if (game.Settings.sound)
	         	    game.click.play();   
	         	Menu.newScreen=-1;
	         	Gdx.input.setCatchBackKey(true);
				game.setScreen(new menuColoredBlocks(game));
				game.Settings.activeItem=Menu.activeItem;
				dispose();
				break;
			}
		    case 5:
			{
				if (game.Settings.sound)
	         	    game.click.play();   
	         	Menu.newScreen=-1;
	         	Gdx.input.setCatchBackKey(true);
				game.setScreen(new menuThreeColors(game));
				game.Settings.activeItem=Menu.activeItem;
				dispose();
				break;
			}
				
		    }
		}
		else
		{
			// Same transitions as above, shifted by one for the extra first entry, which opens
			// gameScreen with argument 0.
			switch(Menu.newScreen)
		    {
		    case 0:
			{
				if (game.Settings.sound)
	         	    game.click.play();   
	         	Menu.newScreen=-1;
				Gdx.input.setCatchBackKey(true);
				game.setScreen(new SettingsScreen(game));
				dispose();
				break;
			}
		    case 1:
			{
				if (game.Settings.sound)
	         	    game.click.play();   
	         	Menu.newScreen=-1;
	         	Gdx.input.setCatchBackKey(true);
				game.setScreen(new gameScreen(game,0));
				game.Settings.activeItem=Menu.activeItem;
				dispose();
				break;
			}	
		    case 2:
			{
				if (game.Settings.sound)
	         	    game.click.play();   
	         	Menu.newScreen=-1;
	         	Gdx.input.setCatchBackKey(true);
				game.setScreen(new menuLines(game));
				game.Settings.activeItem=Menu.activeItem;
				dispose();
				break;
			}
		    case 3:
			{
				if (game.Settings.sound)
	         	    game.click.play();           
	         	Menu.newScreen=-1;
	         	Gdx.input.setCatchBackKey(true);
				game.setScreen(new menuMelmeno2(game));
				game.Settings.activeItem=Menu.activeItem;
				dispose();
				break;
			}
		    case 4:
			{
				if (game.Settings.sound)
	         	    game.click.play();   
	         	Menu.newScreen=-1;
	         	Gdx.input.setCatchBackKey(true);
				game.setScreen(new menuMelmeno(game));
				game.Settings.activeItem=Menu.activeItem;
				dispose();
				break;
			}
		    case 5:
			{
				if (game.Settings.sound)
	         	    game.click.play();   
	         	Menu.newScreen=-1;
	         	Gdx.input.setCatchBackKey(true);
				game.setScreen(new menuColoredBlocks(game));
				game.Settings.activeItem=Menu.activeItem;
				dispose();
				break;
			}
		    case 6:
			{
				if (game.Settings.sound)
	         	    game.click.play();   
	         	Menu.newScreen=-1;
	         	Gdx.input.setCatchBackKey(true);
				game.setScreen(new menuThreeColors(game));
				game.Settings.activeItem=Menu.activeItem;
				dispose();
				break;
			}
				
		    }
		}

	    // Refills the touch throttles one step per frame; after an accepted tap resets a counter
	    // to 0, it takes 10 frames to reach 10, and taps before that are dropped.
	    if (DelayUp<10) 
         	DelayUp++;
        if (DelayDown<10) 
         	DelayDown++;

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		game.batch.begin();		
		// The two background sprites are drawn with blending off, so they overwrite the white
		// clear regardless of their alpha; blending is turned back on for the logo, button and
		// text.
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);			
		game.batch.enableBlending();
		game.sprite_logo.draw(game.batch);		
		
		game.sprite_btn1.draw(game.batch);
		
				
		
		game.printBlueEn50.setColor(Color.BLUE);
		
		// Title, settings caption and menu labels use the fonts of the current language; with lng
		// outside 0 to 2 none of them is drawn.
		switch(game.Settings.lng)
    	{
    	case 0:
    	{
    		game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
			
			game.printRedEn60.draw(game.batch, "Settings", 280, 143);
			
			Menu.drawMenu(game.batch, game.printBlueEn50);
    		break;
    	}
    	case 1:
    	{
    		game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
			
			game.printRedRu60.draw(game.batch, "Настройки", 240, 160);
						
			Menu.drawMenu(game.batch, game.printBlueRu50);
    		break;
    	}
    	case 2:
    	{
    		game.printRedEn74.draw(game.batch, "Bloques de colores",57, 1025);
			
			game.printRedEn60.draw(game.batch, "Ajustes",295, 143);
			
			Menu.drawMenu(game.batch, game.printBlueEn50);
    		break;
    	}   
    
    	}
	
		
		
		

		game.batch.end();

		
		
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
		// Persists the active item so the constructor can restore it next time; render calls this
		// on every screen change.
		game.Settings.activeItem =Menu.activeItem;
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
	public boolean touchDown(int x, int y, int pointer, int button) {
		
		// Accepted only once render has refilled the counter; resetting it to 0 starts a new
		// 10-frame wait. Returning false leaves the event marked as unhandled.
		if (DelayDown>=10)
	    {
		    		    
		    Menu.touchDown(x, y,pointer,button);
		    DelayDown=0;
	    }
		
		
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// The release throttle works the same way, independent of the press counter.
		if (DelayUp>=10)
        {
        		
        	DelayUp=0;    
    	    Menu.touchUp(x, y,pointer,button);
        }
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		// Drags are not throttled and always reach the menu.
		Menu.touchDragged(x, y,pointer);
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




	
}
