package com.pelsavik.blocksGames.melmeno2;
// SKELETON
import java.util.Date;
import com.pelsavik.blocksGames.blocksGames;
import com.pelsavik.blocksGames.ice;
public class melmeno2World { public ice[][] mas4 = new ice[11][12]; public int[] mas_tmp = new int[11]; public int score_game, score_game_tmp, upLevel, level;
 public boolean step, record, gameOver; public Date date; public long game_time;
 public melmeno2World(blocksGames game) {} public void next(float x, float y) {} public void add_new_ice() {} public void shift_centr_shift() {} }
