/*
 * Holds one cell of a grid: its x and y position, whether it is filled, a byte colour code, two
 * further ints dx and dy, and a deletion flag, all starting cleared or zero.
 */
package com.pelsavik.blocksGames.lines;

public class blocks
{
    int x;
    int y;
    boolean filling; //заполнение блока
    byte color;
    int dx;
    int dy;
    boolean del;

    blocks(int x, int y, byte color)
    {
        this.x = x;
        this.y = y;
        this.filling = false;
        this.color = color;
        this.dx = 0;
        this.dy = 0;
        this.del = false;
    }

}
