package com.pelsavik.blocksGames.coloredBlocks;
// SKELETON
public class Task { public blocks[][] getTask(int stage, int w, int h) { blocks[][] b = new blocks[w][h]; for (int i = 0; i < w; i++) for (int j = 0; j < h; j++) b[i][j] = new blocks(25 + 75 * i, 200 + 75 * j, (byte) 0); return b; } }
