package com.pelsavik.blocksGames.lines;
// SKELETON
import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.blocksGames.blocksGames;
public class linesScreenResults extends ScreenAdapter { public linesScreenResults(blocksGames game) {} }
