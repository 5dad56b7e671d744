package com.pelsavik.blocksGames.lines;
// SKELETON
import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.blocksGames.blocksGames;
public class linesScreenHelp extends ScreenAdapter { public linesScreenHelp(blocksGames game) {} }
