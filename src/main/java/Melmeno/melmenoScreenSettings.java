package Melmeno;
// SKELETON
import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.blocksGames.blocksGames;
public class melmenoScreenSettings extends ScreenAdapter { public melmenoScreenSettings(blocksGames game) {} }
