package com.pelsavik.blocksGames.melmeno2;

import com.badlogic.gdx.Screen;
import com.pelsavik.blocksGames.blocksGames;
import com.pelsavik.blocksGames.lines.linesScreenResults;

/**
 * The Bricks 2 score table with its Clear button; BACK returns to menuMelmeno2.
 */
public class melmeno2ScreenResults extends linesScreenResults {

	public melmeno2ScreenResults(final blocksGames gam) {
		super(gam, gam.Settings.melmeno2);
	}

	@Override
	protected Screen menu() {
		return new menuMelmeno2(game);
	}
}
