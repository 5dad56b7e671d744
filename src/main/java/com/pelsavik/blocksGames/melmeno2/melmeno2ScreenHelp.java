/*
 * Fills the shared help screen with Bricks 2 content: one picture path, three titles and three
 * sets of rule lines. Titles and line sets share one order, English, Russian and Spanish, which
 * matches the lng values used elsewhere. menu() sends BACK to the Bricks 2 menu instead of the
 * base class's target.
 */
package com.pelsavik.blocksGames.melmeno2;

import com.badlogic.gdx.Screen;
import com.pelsavik.blocksGames.blocksGames;
import com.pelsavik.blocksGames.lines.linesScreenHelp;

/**
 * Rules of Bricks 2 with one picture; BACK returns to menuMelmeno2.
 */
public class melmeno2ScreenHelp extends linesScreenHelp {

	public melmeno2ScreenHelp(final blocksGames gam) {
		// Each inner array is one language's lines, in the same order as the titles. Every
		// language has a null after its third line, between the two parts of the rules. The
		// Russian set has ten lines and the other two have nine, so line counts may differ.
		super(gam, "data/games/help_melmeno2.png", new String[] {"Bricks 2", "Кубики 2", "Ladrillos 2"}, new String[][] {
			{"Rows of bricks rise from below. A new brick joins",
				"the waiting row at the bottom from time to time;",
				"a full row lifts the whole field by one brick.", null,
				"Tap a group of three or more bricks of one colour:",
				"it breaks, and n bricks give n*(n-1) points.",
				"Bricks above fall, and the bricks move toward the",
				"centre: the empty columns end at the edges. The",
				"game is over when a column is pushed past the top."},
			{"Ряды кубиков поднимаются снизу. Иногда в ряд",
				"ожидания внизу добавляется новый кубик; полный",
				"ряд поднимает всё поле на один кубик.", null,
				"Нажмите на группу из трёх или более кубиков",
				"одного цвета: она исчезнет, а n кубиков дадут",
				"n*(n-1) очков. Кубики сверху падают, а кубики",
				"сдвигаются к центру: пустые столбцы",
				"оказываются по краям. Игра закончится, когда",
				"столбец выйдет за верх поля."},
			{"Filas de ladrillos suben desde abajo. De vez en",
				"cuando un ladrillo nuevo se une a la fila de espera;",
				"una fila llena eleva todo el campo un ladrillo.", null,
				"Toque un grupo de tres o mas ladrillos del mismo",
				"color: se rompe, y n ladrillos dan n*(n-1) puntos.",
				"Los ladrillos de arriba caen y los ladrillos se",
				"mueven hacia el centro: las columnas vacias quedan",
				"en los bordes. El juego termina cuando una columna",
				"sale por arriba."}});
	}

	@Override
	protected Screen menu() {
		return new menuMelmeno2(game);
	}
}
