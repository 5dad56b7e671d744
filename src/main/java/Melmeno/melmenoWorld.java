package Melmeno;
// SKELETON
import com.pelsavik.blocksGames.blocksGames;
import com.pelsavik.blocksGames.ice;
public class melmenoWorld { public ice[][] mas4 = new ice[11][12]; public int[] mas_tmp = new int[12]; public int type_game, score_step, score_game;
 public boolean step, record, gameOver;
 public melmenoWorld(blocksGames game) {} public void next(float x, float y) {} public void shift_right_standart() {} public void shift_right_shift() {} public void add_new_ice() {} public boolean find_next_step() { return true; } }
