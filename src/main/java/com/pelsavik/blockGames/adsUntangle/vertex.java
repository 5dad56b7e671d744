package com.pelsavik.blockGames.adsUntangle;
// SKELETON
public class vertex { public float x, y; public vertex(float x, float y) { this.x = x; this.y = y; } }
