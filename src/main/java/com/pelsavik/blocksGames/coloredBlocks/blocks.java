/*
 * One grid cell: screen position, color index, filling and del flags, and drag position dx/dy, all
 * starting cleared.
 */
package com.pelsavik.blocksGames.coloredBlocks;

public class blocks {
	int x;
	int y;
	boolean filling;
	byte color;
	int dx;
	int dy;
	boolean del;
	

	blocks(int x, int y, byte color) {
		this.x = x;
		this.y = y;		     
		this.filling = false;
		this.color = color;
		dx = 0;
		dy = 0;
		del = false;
	}
}
