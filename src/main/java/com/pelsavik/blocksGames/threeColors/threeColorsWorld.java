package com.pelsavik.blocksGames.threeColors;
// SKELETON
import com.pelsavik.blocksGames.blocksGames;
public class threeColorsWorld { public blocks[][] mas = new blocks[10][10], mas1 = new blocks[5][5], mas2 = new blocks[5][5], mas3 = new blocks[5][5];
 public int item = -1; public int score; public boolean record, gameOver, anym1;
 public threeColorsWorld(blocksGames game) {} public void next(float x, float y, byte type) {} }
