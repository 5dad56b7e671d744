package Melmeno;
// SKELETON
import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.blocksGames.blocksGames;
public class melmenoScreenResults extends ScreenAdapter { public melmenoScreenResults(blocksGames game) {} }
