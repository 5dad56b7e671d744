/*
 * A point's position, which gameScreen changes while dragging.
 */
package com.pelsavik.blockGames.adsUntangle;

public class vertex {
	public float x;
	public float y;

	public vertex(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
