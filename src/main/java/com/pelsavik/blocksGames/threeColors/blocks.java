/*
 * Holds one block: position, colour code, gravity offset and animation and deletion flags, all
 * starting at rest and unmarked.
 */
package com.pelsavik.blocksGames.threeColors;

public class blocks
{
    int x, y;
    boolean filling; // анимация
    byte color;  // цвет
    int dx, dy; // смещение (гравитация)
    boolean del; // флаг на удаление

    blocks (int xx, int yy, byte col)
    {
        x=xx;
        y=yy;
        filling = false;
        color=col;
        dx=0;
        dy=0;
        del=false;
    }
}
