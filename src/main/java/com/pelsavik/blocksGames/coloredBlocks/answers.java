package com.pelsavik.blocksGames.coloredBlocks;

import java.util.ArrayList;

/**
 * Solutions of the stages that Task builds on the 10x11 grid of coloredBlocksWorld.
 */
public class answers {
	/** Adds the cells where piece item (its colour) lies in the stage's solution. */
	public void getAnswer(ArrayList<myPoint> list, int stage, int item) {
		Task t = new Task();
		t.getTask(stage, 10, 11);
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 11; j++)
				if (t.answer[i][j] == item)
					list.add(new myPoint(i, j));
	}
}
