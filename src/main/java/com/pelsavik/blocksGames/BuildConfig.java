package com.pelsavik.blocksGames;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
