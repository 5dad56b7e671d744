/*
 * Menu entry with a sprite, a tap rectangle and a text anchor; the sprite sits at offset (56,64)
 * from the corner, and update moves the box, sprite and text sideways together.
 */
package com.pelsavik.blocksGames;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class itemMenu
{
	public int x, y;
	public  int xTxt;
	public  int yTxt;
	int width, height;
	String name;
	Sprite img;
	int ball_x;
	int ball_y;

	itemMenu(String nameItem, Sprite image,int itemX, int itemY, int txtX, int widthItem, int heightItem) 
	{

		name = nameItem;
		x = itemX;
		y = itemY;
		width = widthItem;
		height = heightItem;

		img = image;
		img.setPosition(x + 56, y + 64);
        // ball_x stays 0 until update_ball sets it.
        ball_y = y - 75;
		yTxt = y + 90*5;
		xTxt = x + txtX;
	}
	public void update(int X)
	{
		 // The text moves by the same distance as the item, so it keeps its txtX offset from x.
		 xTxt = xTxt + (X - x);
		 x = X;
		 img.setPosition(x + 56, y + 64);
	}
	public void update_ball(int X)
	{
		ball_x = X;
	}

	public boolean pressed(float touchX, float touchY)
	{
		return (touchX > x && touchX < x + width - 1 && touchY > y && touchY < y + height - 1);
	}
	public boolean pressed_ball(float touchX, float touchY)
	{
		// Pads the 32-pixel ball by 16 on each side: with ball_x=100, a tap counts for 84 < touchX
		// < 147.
		return (touchX > ball_x - 16 && touchX < ball_x + 32 + 16 - 1 && touchY > ball_y - 16 && touchY < ball_y + 32 + 16 - 1);
	}
}
