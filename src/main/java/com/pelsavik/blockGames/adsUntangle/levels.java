package com.pelsavik.blockGames.adsUntangle;
// SKELETON
public class levels { public level getLevel(int i) { level l = new level(); l.setVal(new boolean[0], new boolean[0], new int[0][2], new vertex[0]); return l; } }
