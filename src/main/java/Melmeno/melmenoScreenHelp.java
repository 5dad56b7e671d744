package Melmeno;
// SKELETON
import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.blocksGames.blocksGames;
public class melmenoScreenHelp extends ScreenAdapter { public melmenoScreenHelp(blocksGames game) {} }
