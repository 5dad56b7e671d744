/*
 * Holds a Bricks board of 11 columns by 12 rows of ice cells with screen positions 42 + i*65 and
 * 170 + j*65, plus a waiting column. A first tap on a block flood-fills its same-coloured group
 * with the gray flag and prices it at n*(n-1). A second tap on the marked group calls remove(),
 * which packs each column downward and records fall offsets for the animation. The public shift
 * and add methods move whole columns or rows right and bring in the waiting column, setting dx
 * offsets. find_next_step() reports whether any group of two is still left.
 */
package Melmeno;

import java.util.Random;

import com.pelsavik.blocksGames.blocksGames;
import com.pelsavik.blocksGames.ice;

public class melmenoWorld {

	public ice[][] mas4 = new ice[11][12];//[колонка][ряд], ряд 0 снизу
	/**
	 * Empty slots are -1, and the blocks occupy the bottom end of the array.
	 */
	public int[] mas_tmp = new int[12];//ожидающая колонка: mas_tmp[11] - нижний блок
	public int type_game;
	public int score_step;
	public int score_game;
	public boolean step;
	public boolean record;
	public boolean gameOver;

	Random rnd = new Random();

	public melmenoWorld(blocksGames game){
		type_game = game.Settings.icicl.type;
		for(int i = 0; i < 11; i++){
			for(int j = 0; j < 12; j++){
				mas4[i][j] = new ice(42 + i*65, 170 + j*65, rnd.nextInt(5));
			}
		}
		new_tmp();
	}

	void new_tmp(){
		// The height h is from 1 to 12. The first 12 - h entries stay empty; h = 3 fills entries 9
		// to 11 with colours 0 to 4.
		int h = 1 + rnd.nextInt(12);
		for(int j = 0; j < 12; j++){
			mas_tmp[j] = j < 12 - h ? -1 : rnd.nextInt(5);
		}
	}

	/*Нажатие: выделить группу, убрать выделенную или снять выделение*/
	public void next(float x, float y){
		// floor() is used so that taps left of or below the grid give -1: x = 20 gives -0.34,
		// which a plain int cast would turn into column 0.
		int i = (int)Math.floor((x - 42)/65);
		int j = (int)Math.floor((y - 170)/65);
		boolean in = i >= 0 && i < 11 && j >= 0 && j < 12 && mas4[i][j].exist;
		// A tap on an already marked block removes the group, using the score worked out when the
		// group was marked.
		if(in && mas4[i][j].gray){
			remove();
			return;
		}
		for(int a = 0; a < 11; a++){
			for(int b = 0; b < 12; b++){
				mas4[a][b].gray = false;
			}
		}
		score_step = 0;
		if(in){
			int n = mark(i, j, mas4[i][j].color);
			// mark() has grayed the lone block, so its mark is undone; a single block can't be
			// selected and scores 0.
			if(n < 2){
				mas4[i][j].gray = false;
			}else{
				// For example, a group of 4 blocks is worth 4*3 = 12 points.
				score_step = n*(n - 1);
			}
		}
	}

	int mark(int i, int j, int c){
		// The gray flag doubles as the visited mark, so each block is counted once. Recursion
		// stops at the grid's edge, at empty cells and at other colours, and its depth is at most
		// 132 cells.
		if(i < 0 || i > 10 || j < 0 || j > 11 || !mas4[i][j].exist || mas4[i][j].gray || mas4[i][j].color != c){
			return 0;
		}
		mas4[i][j].gray = true;
		return 1 + mark(i + 1, j, c) + mark(i - 1, j, c) + mark(i, j + 1, c) + mark(i, j - 1, c);
	}

	/*Убираем серые блоки: верхние блоки падают, рамки убранных падают с их мест*/
	void remove(){
		score_game += score_step;
		score_step = 0;
		// gy keeps, bottom to top, the y positions of this column's removed blocks.
		int[] gy = new int[12];
		for(int i = 0; i < 11; i++){
			int k = 0, g = 0;
			for(int j = 0; j < 12; j++){
				ice b = mas4[i][j];
				if(!b.exist){
					continue;
				}
				if(b.gray){
					gy[g++] = b.y;
					b.exist = false;
					b.gray = false;
				}else{
					// k is the lowest free row. Kept blocks are copied down in order, and dy is
					// the fall in pixels, or -1 for a block that stays. A block in row 5 with two
					// removed blocks below it lands in row 3 with dy = 130.
					mas4[i][k].color = b.color;
					mas4[i][k].exist = true;
					mas4[i][k].dy = j == k ? -1 : (j - k)*65;
					if(j != k){
						b.exist = false;
					}
					k++;
				}
			}
			// The g cells just above the last kept block are flagged gray1 and get, as dy, the y
			// of a removed block.
			for(int j = 0; j < g; j++){
				mas4[i][k + j].gray1 = true;
				mas4[i][k + j].dy = gy[j];
			}
		}
		step = true;
	}

	/*Пустые колонки закрываются колонками слева*/
	public void shift_right_standart(){
		// k is the rightmost free column. A column counts as empty when its bottom cell is empty,
		// since remove() packs blocks down to row 0. Moved cells get dx = (k - i)*65, and cells
		// without a block get -1.
		int k = 10;
		for(int i = 10; i >= 0; i--){
			if(!mas4[i][0].exist){
				continue;
			}
			if(k != i){
				for(int j = 0; j < 12; j++){
					mas4[k][j].exist = mas4[i][j].exist;
					mas4[k][j].color = mas4[i][j].color;
					mas4[k][j].dx = mas4[i][j].exist ? (k - i)*65 : -1;
					mas4[i][j].exist = false;
				}
			}
			k--;
		}
	}

	/*Блоки каждого ряда сдвигаются вправо*/
	public void shift_right_shift(){
		// Each row is packed right on its own, so a block moves only within its row; dx is set
		// only for blocks that actually move.
		for(int j = 0; j < 12; j++){
			int k = 10;
			for(int i = 10; i >= 0; i--){
				if(!mas4[i][j].exist){
					continue;
				}
				if(k != i){
					mas4[k][j].exist = true;
					mas4[k][j].color = mas4[i][j].color;
					mas4[k][j].dx = (k - i)*65;
					mas4[i][j].exist = false;
				}
				k--;
			}
		}
	}

	/*Ожидающая колонка встает в колонку 0; step - новые блоки нужно сдвинуть*/
	public void add_new_ice(){
		// The waiting column comes in only when column 0's bottom cell is empty.
		if(mas4[0][0].exist){
			return;
		}
		step = true;
		// mas_tmp[11] goes to row 0 and so on upward, stopping at the first -1; a waiting column
		// of height 3 fills rows 0 to 2.
		for(int j = 0; j < 12 && mas_tmp[11 - j] > -1; j++){
			mas4[0][j].exist = true;
			mas4[0][j].color = mas_tmp[11 - j];
		}
		new_tmp();
	}

	/**
	 * Checking only the right and upper neighbour is enough, because every adjacent pair is seen
	 * from its left or lower cell.
	 */
	public boolean find_next_step(){
		for(int i = 0; i < 11; i++){
			for(int j = 0; j < 12; j++){
				if(mas4[i][j].exist && (i < 10 && same(mas4[i][j], mas4[i + 1][j]) || j < 11 && same(mas4[i][j], mas4[i][j + 1]))){
					return true;
				}
			}
		}
		return false;
	}

	boolean same(ice a, ice b){
		// Only b is checked for a block, so callers must check a.exist first.
		return b.exist && a.color == b.color;
	}
}
