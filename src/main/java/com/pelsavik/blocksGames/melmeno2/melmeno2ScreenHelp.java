package com.pelsavik.blocksGames.melmeno2;
// SKELETON
import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.blocksGames.blocksGames;
public class melmeno2ScreenHelp extends ScreenAdapter { public melmeno2ScreenHelp(blocksGames game) {} }
