package com.pelsavik.blockGames.adsUntangle;
// SKELETON
import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.blocksGames.blocksGames;
public class gameScreen extends ScreenAdapter { public gameScreen(blocksGames game, int level) {} }
