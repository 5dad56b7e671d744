package com.pelsavik.blocksGames.coloredBlocks;

/**
 * A grid column and row.
 */
public class myPoint {
	public int x, y;

	myPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
