package Melmeno;

/**
 * Settings and results of Bricks, kept in SettingsGames: the game type chosen in its settings, the
 * games played with their total score, and the best score.
 */
public class icicl {
	public int type; // тип игры 0-3
	public int countGame;
	public long sumScore;
	public long bestScore;

	/** Counts a finished game and adds its score to the total. */
	public void addCountGame(long score) {
		countGame++;
		sumScore += score;
	}

	/** Returns true when the score is a new best. */
	public boolean addScoreGame(long score) {
		if (score > bestScore) {
			bestScore = score;
			return true;
		}
		return false;
	}

	public void clear() {
		countGame = 0;
		sumScore = 0;
		bestScore = 0;
	}
}
