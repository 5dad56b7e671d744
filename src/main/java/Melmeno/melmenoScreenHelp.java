/*
 * Shows the rules of Bricks by handing linesScreenHelp its picture, the game's name in three
 * languages and the rule lines, and overrides menu() so that BACK leads to menuMelmeno instead of
 * the Lines menu.
 */
package Melmeno;

import com.badlogic.gdx.Screen;
import com.pelsavik.blocksGames.blocksGames;
import com.pelsavik.blocksGames.lines.linesScreenHelp;

/**
 * Rules of Bricks with one picture; BACK returns to menuMelmeno.
 */
public class melmenoScreenHelp extends linesScreenHelp {

	public melmenoScreenHelp(final blocksGames gam) {
		// In each language the null entry splits the rule lines: linesScreenHelp draws the lines
		// before it above the picture and the lines after it under the picture.
		super(gam, "data/games/help_melmeno.png", new String[] {"Bricks", "Кубики", "Ladrillos"}, new String[][] {
			{"Tap a group of two or more blocks of the same",
				"color to select it, and tap it again to remove it.", null,
				"A group of n blocks gives n*(n-1) points.",
				"Blocks above fall down, and the blocks on the",
				"left move right. In Settings you choose one of",
				"four game types; with \"+\" new columns come in.",
				"The game is over when no group is left."},
			{"Нажмите на группу из двух и более кубиков",
				"одного цвета, чтобы выделить ее, и нажмите",
				"еще раз, чтобы убрать.", null,
				"Группа из n кубиков дает n*(n-1) очков.",
				"Кубики сверху падают вниз, а кубики слева",
				"сдвигаются вправо. В настройках можно выбрать",
				"один из четырех типов игры; с \"+\" слева",
				"приходят новые колонки.",
				"Игра закончится, когда не останется групп."},
			{"Toque un grupo de dos o mas bloques del mismo",
				"color para marcarlo, y toquelo otra vez para",
				"quitarlo.", null,
				"Un grupo de n bloques da n*(n-1) puntos.",
				"Los bloques de arriba caen, y los de la",
				"izquierda se mueven a la derecha. En Ajustes",
				"elige uno de cuatro tipos de juego; con \"+\"",
				"llegan columnas nuevas.",
				"El juego termina cuando no queda ningun grupo."}});
	}

	@Override
	protected Screen menu() {
		// The base class calls this when BACK is pressed, then disposes this screen.
		return new menuMelmeno(game);
	}
}
