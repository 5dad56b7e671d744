/*
 * Plain data for one piece: its x and y, a colour number, and whether it exists and is gray, with
 * dx and dy starting at -1.
 */
package com.pelsavik.blocksGames;

public class ice {

	
	public boolean exist; // есть ли этот кусочек в фигуре
	public boolean gray; // серый ли кусочек
	public int color; //цвет
	
	public boolean gray1;
	public int x;
	public int y;
	
	public int dx = -1;
	public int dy = -1;
	
	public ice(int xNew, int yNew, boolean existNew, int colorNew, boolean grayNew){
		x = xNew;
		y = yNew;
		exist = existNew;
		color = colorNew;
		gray = grayNew;
		
	}
/**
 * Shorthand for a piece that is present and not gray.
 */
public ice(int xNew, int yNew, int colorNew){
		
		x = xNew;
		y = yNew;
		exist = true;
		color = colorNew;
		gray = false;
	}

}
