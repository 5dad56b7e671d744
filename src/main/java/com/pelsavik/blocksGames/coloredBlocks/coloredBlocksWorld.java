/*
 * Holds one colored blocks stage: a 10x11 grid of blocks loaded from Task, plus touch logic that
 * picks up a colored piece, drags it and drops it onto cells. next takes each event with a type
 * code: 1 picks, 2 drags, 3 drops and 4 applies a prompt from answers. The fields item, X, Y, the
 * bounds and col and row carry state between calls. When every filling cell is colored, isGameOver
 * advances the stage and saves progress.
 */
package com.pelsavik.blocksGames.coloredBlocks;

import com.pelsavik.blocksGames.blocksGames;

import java.util.ArrayList;

public class coloredBlocksWorld {
	public boolean gameOver = false;
	int stage = 0;

	final int WORLD_WIDTH = 10;
	final int WORLD_HEIGHT = 11;
	boolean record = false;
	final int WORLD_W = 5;
	final int WORLD_H = 5;

	boolean animation = false;

	int anchorX = -1;
	int anchorY = -1;
	int X = 0;
	int Y = 0;

	int offsetX;
	int offsetY;
	int centerX;
	int centerY;
	int boundLeft;
	int boundRight;
	int boundTop;
	int boundBottom;
	int col;
	int row;
	int spareCol;
	int spareRow;
	/**
	 * Color of the piece being moved, or -1 when there is none; all cells of this color move
	 * together.
	 */
	int item = -1;

	public boolean market = false;
	public boolean prompt =false;
	public boolean showPrompt=false;



	blocksGames game;

	blocks[][] grid;
	blocks[][] helperGridA;
	blocks[][] helperGridB;
	blocks[][] helperGridC;

	boolean[] filling_mas;

	int score = 0;

	Task T;
	answers A;

	public coloredBlocksWorld(blocksGames gam, int stg) {


		game = gam;
		stage=stg;
		grid = new blocks[WORLD_WIDTH][WORLD_HEIGHT];
		helperGridA = new blocks[WORLD_W][WORLD_H];
		helperGridB = new blocks[WORLD_W][WORLD_H];
		helperGridC = new blocks[WORLD_W][WORLD_H];

		filling_mas = new boolean[3];

		score = 0;

		T=new Task();
		A=new answers();

		placeStain();

	}

	public void next(float x, float y,byte type) {
		switch (type) {
		case 1:

			if (item == -1&!market&!prompt) if (touchCrystal1(x, y)) {
				X = (int) x;
				Y = (int) y;

				for (int j = 0; j < WORLD_HEIGHT; j ++) {
					for (int i = 0; i < WORLD_WIDTH; i ++) {
						if (grid[i][j].color == item) {
							grid[i][j].dx = grid[i][j].x;
							grid[i][j].dy = grid[i][j].y;
						}
					}
				}
			}
			break;

		case 2:

			if (item != -1&!market&!prompt) {
				// Offset from the press point: if the press was at x 300 and the pointer is now at
				// 340, dx is -40 and each cell shifts 40 px right.
				int dx = X - (int) x;
				int dy = Y - (int) y;

				for (int j = 0; j < WORLD_HEIGHT; j ++) {
					for (int i = 0; i < WORLD_WIDTH; i ++) {
						if (grid[i][j].color == item) {
							grid[i][j].dx = grid[i][j].x - dx;
							grid[i][j].dy = grid[i][j].y - dy;
						}
					}
				}
			}
			break;

		case 3:
			if (item != -1&!prompt&!market) {
				// boundLeft and boundTop still hold the top-left of the cell hit in touchCrystal1.
				// The piece is placed only if that point lies in touchCrystal3's rectangle and
				// check accepts every one of its cells.
				if (touchCrystal3(boundLeft, boundTop) && check()) {
					setMas();
					gameOver = isGameOver();
				}

				for (int j = 0; j < WORLD_HEIGHT; j ++) {
					for (int i = 0; i < WORLD_WIDTH; i ++) {
						if (grid[i][j].color == item) {
							grid[i][j].dx = 0;
							grid[i][j].dy = 0;
						}
					}
				}

			}
			X = 0;
			Y = 0;
			item = -1;

			break;
		case 4:
			if (touchCrystal1(x, y)) {
				ArrayList<myPoint> d = new ArrayList<myPoint>();
				A.getAnswer(d, stage, item);

				// if a cell of the answer is already taken, reload the task first
				for(int i=0;i<d.size();i++){
					if(grid[d.get(i).x][d.get(i).y].color>0){
						placeStain();
						break;
					}
				}

				for (int j = 0; j < WORLD_HEIGHT; j ++) {
					for (int i = 0; i < WORLD_WIDTH; i ++) {
						if (grid[i][j].color == item) {
							grid[i][j].color=0;
						}
					}
				}

				for (int i = 0; i < d.size(); i++) {
					grid[d.get(i).x][d.get(i).y].color = (byte) item;
				}
				game.Settings.prompt--;
				game.Settings.saveSettings();
				prompt = false;
				gameOver = isGameOver();

			} else {
				prompt = false;
			}
			X = 0;
			Y = 0;
			item = -1;
			break;
		}
	}

	private boolean touchCrystal1(float x, float y) {
		boolean done=false;
		if(item==-1){
			for (int j = 0; j < WORLD_HEIGHT; j ++) {
				for (int i = 0; i < WORLD_WIDTH; i ++) {
					boundLeft = grid[i][j].x;
					boundRight = boundLeft + 75;
					boundTop = grid[i][j].y;
					boundBottom = boundTop + 75;

					// The first cell whose 75 px square strictly contains the point ends the
					// search; if that cell is empty, the method returns false and item stays -1.
					if (x > boundLeft && x < boundRight && y > boundTop && y < boundBottom) {
						if (grid[i][j].color > 0) {
							item = grid[i][j].color;
							done=true;
						}
						return done;
					}
				}
			}
		}
		item=-1;
		return done;
	}


	boolean isGameOver() {
		boolean gameOver = true;
		for (int j = 0; j < WORLD_HEIGHT; j ++) {
			for (int i = 0; i < WORLD_WIDTH; i ++) {
				if (grid[i][j].filling&&grid[i][j].color == 0) {
					gameOver = false;
					return gameOver;
				}
			}
		}
		stage++;
		if(stage<game.Settings.coloredBlocks.count)if(!game.Settings.coloredBlocks.onlock[stage]){
			game.Settings.coloredBlocks.onlock[stage]=true;
			// Each fifth stage unlocked grants a prompt: finishing stage 9 unlocks stage 10 and
			// adds one.
			if (stage % 5 == 0) {
				game.Settings.prompt++;
				showPrompt=true;
			}
		}
		// For example, stage 130 gives index 3; the value is written even when stage is at or
		// beyond count.
		game.Settings.coloredBlocks.index=(stage/64+1);
		game.Settings.saveSettings();
		return gameOver;
	}

	void setMas() {

		//clear mas
		for (int j = 0; j < WORLD_HEIGHT; j ++) {
			for (int i = 0; i < WORLD_WIDTH; i ++) {
				if(grid[i][j].color==item){
					grid[i][j].color=0;
				}
			}
		}

		//set item
		for (int j = 0; j < WORLD_HEIGHT; j ++) {
			for (int i = 0; i < WORLD_WIDTH; i ++) {
				// Nonzero dx and dy mark the cells being dragged; those are only the cells of the
				// moving piece.
				if(grid[i][j].dx!=0&&grid[i][j].dy!=0){
					centerX=grid[i][j].dx+38;
					centerY=grid[i][j].dy+38;
					col = (centerX - 25)/75;
					// With WORLD_HEIGHT 11 this reduces to (centerY-200)/75. A cell dragged to
					// 400,500 has its center at 438,538, which gives col 5 and row 4.
					row = (centerY - (WORLD_HEIGHT - 10) * 75 - 125)/75;

					grid[col][row].color=(byte) item;

					grid[i][j].dx=0;
					grid[i][j].dy=0;
				}
			}
		}
	}

	private boolean touchCrystal3(float x, float y) {
		// Board rectangle around grid[0][0], widened 5 px at the sides; vertically it spans from
		// 80 px below that cell's y to 860 px above that point.
		int x1=grid[0][0].x-5;
		int x2=x1+WORLD_WIDTH*75+5;
		int y2=grid[0][0].y-75-5;
		int y1=y2+WORLD_HEIGHT*75+30+5;

		return (x > x1 && x < x2 && y > y2 && y < y1);
		}

	boolean check(){
		boolean test=false;
		for (int j = 0; j < WORLD_HEIGHT; j ++) {
			for (int i = 0; i < WORLD_WIDTH; i ++) {
				if(grid[i][j].color>0&&grid[i][j].color==item){
					centerX=grid[i][j].dx+38;
					centerY=grid[i][j].dy+38;

					boundLeft=grid[0][0].x;
					boundRight=boundLeft+WORLD_WIDTH*75;
					boundBottom=grid[0][0].y-75;
					boundTop=boundBottom+WORLD_HEIGHT*75+60;
					// A negative centerY-200 is rejected because integer division would round a
					// small negative value to row 0.
					if(centerX<=boundLeft||centerX>=boundRight||centerY<=boundBottom||centerY>=boundTop||centerY-200<0)return test;
					col = (centerX - 25)/75;
					row = (centerY - (WORLD_HEIGHT - 10) * 75 - 125)/75;

					if(col>=WORLD_WIDTH||row>=WORLD_HEIGHT)return false;
					if(grid[col][row].color>0&&grid[col][row].color!=item)return test;
				}
			}
		}
		return true;
	}

	private void placeStain() {
		record=false;
		score=0;
		// Replaces the whole grid, so any pieces already placed are dropped; case 4 uses this to
		// reload the task before applying a prompt.
		grid=T.getTask(stage,WORLD_WIDTH,WORLD_HEIGHT);
		}

}
