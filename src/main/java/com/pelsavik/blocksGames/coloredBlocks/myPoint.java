package com.pelsavik.blocksGames.coloredBlocks;
// SKELETON
public class myPoint { public int x, y; }
