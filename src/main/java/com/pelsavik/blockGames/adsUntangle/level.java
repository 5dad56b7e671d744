package com.pelsavik.blockGames.adsUntangle;

public class level {
	// One flag per arc and one per point: true while it takes part in a crossing.
	public boolean[] intersections;
	public boolean[] intersectionsV;
	// The two point indices of each arc.
	public int[][] arc;
	public vertex[] vertices;

	public void setVal(boolean[] intersections, boolean[] intersectionsV, int[][] arc, vertex[] vertices) {
		this.intersections = intersections;
		this.intersectionsV = intersectionsV;
		this.arc = arc;
		this.vertices = vertices;
	}
}
