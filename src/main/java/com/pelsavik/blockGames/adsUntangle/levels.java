package com.pelsavik.blockGames.adsUntangle;

public class levels {
	// Points of each level, and its arcs: graphs that can be drawn with no crossing (a square, a
	// square with a tail, a prism, a wheel, a cube, a pentagonal prism).
	int[] numV = {4, 5, 6, 7, 8, 10};
	int[][][] arcs = {
		{{0, 2}, {2, 1}, {1, 3}, {3, 0}},
		{{0, 2}, {2, 4}, {4, 1}, {1, 3}, {3, 0}, {0, 1}},
		{{0, 2}, {2, 4}, {4, 0}, {1, 3}, {3, 5}, {5, 1}, {0, 3}, {2, 5}, {4, 1}},
		{{1, 4}, {4, 2}, {2, 6}, {6, 3}, {3, 5}, {5, 1}, {0, 1}, {0, 2}, {0, 3}, {0, 4}, {0, 5}, {0, 6}},
		{{0, 1}, {0, 2}, {0, 4}, {1, 3}, {1, 5}, {2, 3}, {2, 6}, {3, 7}, {4, 5}, {4, 6}, {5, 7}, {6, 7}},
		{{0, 4}, {4, 8}, {8, 2}, {2, 6}, {6, 0}, {5, 9}, {9, 3}, {3, 7}, {7, 1}, {1, 5},
			{0, 5}, {4, 9}, {8, 3}, {2, 7}, {6, 1}}
	};

	public level getLevel(int i) {
		level levelMap = new level();
		vertex[] vertices = new vertex[numV[i]];
		// Points start on a circle in index order, where the arcs above cross.
		for (int j = 0; j < numV[i]; j++) {
			double a = 2 * Math.PI * j / numV[i];
			vertices[j] = new vertex((float) (4.5 * Math.cos(a)), (float) (4.5 * Math.sin(a)));
		}
		levelMap.setVal(new boolean[arcs[i].length], new boolean[numV[i]], arcs[i], vertices);
		return levelMap;
	}
}
