package com.pelsavik.blockGames.adsUntangle;
// SKELETON
public class level { public boolean[] intersections, intersectionsV; public int[][] arc; public vertex[] vertices;
 public void setVal(boolean[] a, boolean[] b, int[][] c, vertex[] d) { intersections = a; intersectionsV = b; arc = c; vertices = d; } }
