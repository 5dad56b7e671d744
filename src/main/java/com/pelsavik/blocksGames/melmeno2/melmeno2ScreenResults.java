package com.pelsavik.blocksGames.melmeno2;
// SKELETON
import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.blocksGames.blocksGames;
public class melmeno2ScreenResults extends ScreenAdapter { public melmeno2ScreenResults(blocksGames game) {} }
