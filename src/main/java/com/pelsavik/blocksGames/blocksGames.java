/*
 * Game entry point that loads the shared textures, atlas sprites, bitmap fonts and sounds once in
 * create, exposes them as public fields, and then opens MainMenuScreen. Screens receive this
 * object. They draw through its single SpriteBatch, read and write its Settings, and may move its
 * sprites for their own layouts, so a sprite's position is whatever was last set. dispose frees
 * the batch, atlas, fonts, textures and sounds loaded in create.
 */
package com.pelsavik.blocksGames;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class blocksGames extends Game {
	public SpriteBatch batch;
	
	/**
	 * Set only by the one-argument constructor; the no-argument constructor leaves it null.
	 */
	public IActivityRequestHandler application;
	
	public SettingsGames coloredBlocks;	
	
	public SettingsGames Settings;
	
	
	public Sprite sprite; 
	public Sprite sprite2;
	
	private Texture background1; // фон
	private Texture background2; // фон
	
	public BitmapFont printBlueRu50;
	public BitmapFont printRedRu74;
	public BitmapFont printBlueRu32;
	public BitmapFont printRedRu60;
	public BitmapFont printBlueRu74;
	
	public BitmapFont printBlueEn32;
	public BitmapFont printBlueEn50;
	public BitmapFont printRedEn50;
	public BitmapFont printRedEn74;
	public BitmapFont printRedEn60;
	public BitmapFont printBlueEn74;
	
	
	public Sprite spPrompt;
	public Sprite spPromptPress;	
	public Sprite spBtn3;
	
	public Sprite sprite_btn1;
	public Sprite sprite_btn3;
	
	private TextureAtlas imgMenu; //текстуры
	public Sprite sprite_logo;
	public Sprite sprite_ball1;
	public Sprite sprite_ball2;
	public Sprite sprite_game1;	
	public Sprite sprite_game2;
	public Sprite sprite_game3;
	public Sprite sprite_game4;
	public Sprite sprite_game5;
	
	public Sprite sprite_game6;
	private Texture game4;
	
	public Sprite ru; // флаги для setting
	public Sprite ru_sm;
	public Sprite sp;
	public Sprite sp_sm;
	public Sprite uk;
	public Sprite uk_sm;
	
	public Sprite left;
	public Sprite right;
	
	public Sprite sprite_sound_on;
	public Sprite sprite_sound_off;
	
	public Sprite type_blocks1;
	public Sprite type_blocks1sm;
	public Sprite type_blocks2;
	public Sprite type_blocks2sm;
	public Sprite type_blocks3;
	public Sprite type_blocks3sm;
	
	public Sprite btn_lock;
	public Sprite btn_onLock;
	
	public blocksGames(IActivityRequestHandler app) {
			super();
			application = app;
			// Asks the platform for orientation 0 as soon as the game object is built, before
			// create runs.
			application.changeOrient(0);
		}
	
	public blocksGames() {
		super();		
	}
	
	@Override
	public void create() {
		batch = new SpriteBatch();
		// Settings is created before any screen exists, so screens can read it from their first
		// frame.
		Settings=new SettingsGames();
		
		background1 = new Texture(Gdx.files.internal("data/background1.png")); // фон
		background2 = new Texture(Gdx.files.internal("data/background2.png")); // фон
		background1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		background2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The two backgrounds stack to fill the 800x1280 world: the 800x1024 region sits at y=256
		// above the 800x256 strip at y=0, and 256+1024 gives the full height.
		sprite = new Sprite(new TextureRegion(background1, 0, 0, 800, 1024));
		sprite2 = new Sprite(new TextureRegion(background2, 0, 0, 800, 256));
		sprite.setPosition(0, 256);
		sprite2.setPosition(0, 0);
		
		// Sprites taken from this atlas use its textures, so disposing imgMenu frees them all and
		// they are not disposed one by one.
		imgMenu = new TextureAtlas(Gdx.files.internal("data/imgMenu.atlas"));
				
		sprite_logo = imgMenu.createSprite("logo");
		sprite_ball1 = imgMenu.createSprite("ball1");
		sprite_ball2 = imgMenu.createSprite("ball2");
		
		sprite_game1 = imgMenu.createSprite("m_block");
		sprite_game2 = imgMenu.createSprite("m_line");
		sprite_game3 = imgMenu.createSprite("m_three");
		sprite_game4 = imgMenu.createSprite("m_bricks");
		sprite_game5 = imgMenu.createSprite("m_bricks2");
		
		sprite_btn1 = imgMenu.createSprite("btn1");
		sprite_btn3 = imgMenu.createSprite("btn3");
		// createSprite returns a new Sprite on each call, so sprite_btn3 and spBtn3 share the btn3
		// region but each keeps its own size and position.
		spBtn3 = imgMenu.createSprite("btn3");
		
		ru = imgMenu.createSprite("ru");
		ru_sm = imgMenu.createSprite("ru_sm");
		sp = imgMenu.createSprite("sp");
		sp_sm = imgMenu.createSprite("sp_sm");
		uk = imgMenu.createSprite("uk");
		uk_sm = imgMenu.createSprite("uk_sm");
		
		left = imgMenu.createSprite("btn_toLeft");
		right = imgMenu.createSprite("btn_toRight");
		
		sprite_sound_on = imgMenu.createSprite("s_soundON");
		sprite_sound_off = imgMenu.createSprite("s_soundOFF");
		
		type_blocks1 = imgMenu.createSprite("type_blocks1");
		type_blocks1sm = imgMenu.createSprite("type_blocks1sm");
		type_blocks2 = imgMenu.createSprite("type_blocks2");
		type_blocks2sm = imgMenu.createSprite("type_blocks2sm");
		type_blocks3 = imgMenu.createSprite("type_blocks3"); 
		type_blocks3sm = imgMenu.createSprite("type_blocks3sm");
		
		btn_lock = imgMenu.createSprite("btn_lock");
		btn_onLock = imgMenu.createSprite("btn_onLock");
		
		spPromptPress = imgMenu.createSprite("btn11");
		spPrompt = imgMenu.createSprite("btn22");		
				
		// Positions and sizes set here hold wherever these sprites are drawn until a screen
		// changes them.
		sprite_logo.setPosition(336, 1050);
		sprite_btn1.setSize(512, 128);
		
		spPrompt.setPosition(622, 1025);
        spPromptPress.setPosition(622, 1025);
        
		spBtn3.setSize(300, 300);
		spBtn3.setPosition(250, 230);
			
		
		// Each font loads a .fnt layout with its page image, unflipped so that y grows upward like
		// the camera, and is given a fixed tint.
		printBlueRu50 = new BitmapFont(
				Gdx.files.internal("data/font/ruBlue50.fnt"), 
   			 	Gdx.files.internal("data/font/ruBlue50.png"), false);
		     printBlueRu50.setColor(Color.BLUE);
		     printRedRu74 = new BitmapFont(
				Gdx.files.internal("data/font/ruRed74.fnt"), 
   			 	Gdx.files.internal("data/font/ruRed74.png"), false);
		     printRedRu74.setColor(Color.RED);
		
		     printBlueRu32 = new BitmapFont(
				Gdx.files.internal("data/font/ruBlue32.fnt"), 
   			 	Gdx.files.internal("data/font/ruBlue32.png"), false);
		     printBlueRu32.setColor(Color.BLUE);
		     
		     printBlueEn32 = new BitmapFont(
				Gdx.files.internal("data/font/enBlue32.fnt"), 
   			 	Gdx.files.internal("data/font/enBlue32.png"), false);
		     printBlueEn32.setColor(Color.BLUE);
		     
		     printRedRu60 = new BitmapFont(
				Gdx.files.internal("data/font/ruRed60.fnt"), 
   			 	Gdx.files.internal("data/font/ruRed60.png"), false);
		     // printRedRu60 and printRedEn60 start blue despite their names; SettingsScreen turns
		     // them red while it is open and back to blue when it is disposed.
		     printRedRu60.setColor(Color.BLUE);
		     
		     printBlueEn50 = new BitmapFont(
				Gdx.files.internal("data/font/enBlue50.fnt"), 
   			 	Gdx.files.internal("data/font/enBlue50.png"), false);
		     printBlueEn50.setColor(Color.BLUE);
		     printRedEn50 = new BitmapFont(
				 Gdx.files.internal("data/font/enRed50.fnt"), 
				 Gdx.files.internal("data/font/enRed50.png"), false);
		     printRedEn50.setColor(Color.RED);
		     printRedEn74= new BitmapFont(
				 Gdx.files.internal("data/font/enRed74.fnt"), 
				 Gdx.files.internal("data/font/enRed74.png"), false);
		     printRedEn74.setColor(Color.RED);
		     
		     printBlueEn74 = new BitmapFont(
	   				Gdx.files.internal("data/font/enBlue74.fnt"), 
	   			 	Gdx.files.internal("data/font/enBlue74.png"), false);
			        printBlueEn74.setColor(Color.BLUE);
			        
			    printBlueRu74 = new BitmapFont(
		   				Gdx.files.internal("data/font/ruBlue74.fnt"), 
		   			 	Gdx.files.internal("data/font/ruBlue74.png"), false);
				        printBlueRu74.setColor(Color.BLUE);
			     
			     printRedEn60 = new BitmapFont(
						 Gdx.files.internal("data/font/enRed60.fnt"), 
						 Gdx.files.internal("data/font/enRed60.png"), false);
				     printRedEn60.setColor(Color.BLUE);
		     		     		    		     	
		     // Sound loads each effect fully into memory, for short effects that play again and
		     // again.
		     ice1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/ice1.mp3"));
		     ice2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/ice2.mp3"));
		     hop1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/hop1.mp3"));
		     click = Gdx.audio.newSound(Gdx.files.internal("data/sound/click.mp3"));
		     click2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/click2.mp3"));
		     iceStart1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/iceStart1.mp3"));
		     gameOver1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/gameOver1.mp3"));
		     
		     game4 = new Texture(Gdx.files.internal("data/gameImg4.png"));
		     // Only the 400x300 region of gameImg4 that starts at (1,1) becomes sprite_game6.
		     sprite_game6 = new Sprite(new TextureRegion(game4, 1, 1, 400, 300));
		     
		     // The first screen is set last, after every field it may read has been loaded.
		     this.setScreen(new MainMenuScreen(this));

	}
	  
    /**
     * Assigned in create and null until then.
     */
    public Sound ice1;
    public Sound ice2;
    public Sound hop1;
    public Sound click;
    public Sound click2;
    public Sound iceStart1;
    public Sound gameOver1;
    		
	@Override
	public void dispose () {
		// Sprite and TextureRegion objects hold no native memory of their own, so only the batch,
		// atlas, fonts, textures and sounds are freed.
		batch.dispose();
		
		imgMenu.dispose();
				
		printBlueRu50.dispose();
		printBlueRu32.dispose();
		printRedRu74.dispose();
		printRedRu60.dispose();
		
		printBlueEn50.dispose();
		printRedEn50.dispose();
		printRedEn74.dispose();
		printRedEn60.dispose();
		printBlueRu74.dispose();
		printBlueEn74.dispose();
		
		printBlueEn32.dispose();
		
		
		background1.dispose();
		background2.dispose();
		
		ice1.dispose();
		ice2.dispose();
		hop1.dispose();
		click.dispose();
		click2.dispose();
		iceStart1.dispose();
			
		game4.dispose();
		gameOver1.dispose();
	}

	@Override
	public void render () {
		// Game.render passes the frame on to the active screen's render(delta); without this call
		// no screen draws.
		super.render(); //important!
	}
	
	/**
	 * These overrides do not call the Game versions, so the active screen is not told about
	 * resize, pause or resume.
	 */
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

}
