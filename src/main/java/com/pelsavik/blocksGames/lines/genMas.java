/*
 * Builds a random piece on a 5-by-5 grid of blocks. It clears every cell, draws one weighted
 * random number, maps it to one of 19 shapes, and marks that shape's cells as filled with the
 * shape's colour code. The caller owns the grid: it is changed in place and the same array is
 * returned.
 */
package com.pelsavik.blocksGames.lines;

import java.util.Random;

/**
 * Holds no state, so one instance can be reused for any number of calls.
 */
public class genMas
{
    /**
     * Requires mas to be at least 5 by 5 with every cell already created; a null cell or a smaller
     * array throws before any shape is drawn.
     */
    blocks[][] getMas(blocks[][] mas)
    {
        // Resets the whole 5-by-5 area first, so cells left from the previous piece never show
        // through; colour 0 with filling false marks an empty cell.
        for (int j = 0; j < 5; j++)
        {
            for (int i = 0; i < 5; i++)
            {
                mas[i][j].color = 0;
                mas[i][j].filling = false;
            }
        }
        // Gives a value from 0 to 188, so the ranges below split 189 equally likely outcomes.
        int num = new Random().nextInt(189);
        // Each shape gets as many outcomes as its range is wide. For example 0 to 10 gives shape 0
        // eleven chances in 189, 11 to 22 gives shape 1 twelve, and 163 to 188 gives shape 18
        // twenty-six, the most likely. Shapes 3 to 10 get five each.
        if (num < 11)
        {
            num = 0;
        }
        else if (num < 23)
        {
            num = 1;
        }
        else if (num < 32)
        {
            num = 2;
        }
        else if (num < 37)
        {
            num = 3;
        }
        else if (num < 42)
        {
            num = 4;
        }
        else if (num < 47)
        {
            num = 5;
        }
        else if (num < 52)
        {
            num = 6;
        }
        else if (num < 57)
        {
            num = 7;
        }
        else if (num < 62)
        {
            num = 8;
        }
        else if (num < 67)
        {
            num = 9;
        }
        else if (num < 72)
        {
            num = 10;
        }
        else if (num < 89)
        {
            num = 11;
        }
        else if (num < 106)
        {
            num = 12;
        }
        else if (num < 119)
        {
            num = 13;
        }
        else if (num < 128)
        {
            num = 14;
        }
        else if (num < 142)
        {
            num = 15;
        }
        else if (num < 152)
        {
            num = 16;
        }
        else if (num < 163)
        {
            num = 17;
        }
        else if (num < 190)
        {
            num = 18;
        }
        // The first index moves along one axis and the second along the other; for example case 1
        // fills [2][2] and [3][2], while case 2 fills [2][2] and [2][3]. There is no default,
        // since num is always one of the listed cases.
        switch (num)
        {
            // A single cell at the centre, colour 1.
            case 0: //1
                mas[2][2].color = 1;
                mas[2][2].filling = true;
                break;
            // Two-cell pieces share colour 2 and differ only in direction from the centre cell.
            case 1: //2 горизонт
                mas[2][2].color = 2;
                mas[2][2].filling = true;
                mas[3][2].color = 2;
                mas[3][2].filling = true;
                break;
            case 2: //2 вертикаль
                mas[2][2].color = 2;
                mas[2][2].filling = true;
                mas[2][3].color = 2;
                mas[2][3].filling = true;
                break;
            // Cases 3 to 6 fill three of the four cells in the 2-by-2 square spanning indices 2
            // and 3 on the first axis and 1 and 2 on the second. Each leaves out a different
            // corner, and all use colour 3.
            case 3: //3.1
                mas[2][1].color = 3;
                mas[2][1].filling = true;
                mas[2][2].color = 3;
                mas[2][2].filling = true;
                mas[3][2].color = 3;
                mas[3][2].filling = true;
                break;
            case 4: //3.2
                mas[2][1].color = 3;
                mas[2][1].filling = true;
                mas[2][2].color = 3;
                mas[2][2].filling = true;
                mas[3][1].color = 3;
                mas[3][1].filling = true;
                break;
            case 5: //3.3
                mas[3][1].color = 3;
                mas[3][1].filling = true;
                mas[3][2].color = 3;
                mas[3][2].filling = true;
                mas[2][2].color = 3;
                mas[2][2].filling = true;
                break;
            case 6: //3.4
                mas[3][1].color = 3;
                mas[3][1].filling = true;
                mas[3][2].color = 3;
                mas[3][2].filling = true;
                mas[2][1].color = 3;
                mas[2][1].filling = true;
                break;
            // Cases 7 to 10 are the four turns of a corner with arms three cells long inside the
            // 3-by-3 square from index 1 to 3. All use colour 4.
            case 7: //4.1
                mas[3][3].color = 4;
                mas[3][3].filling = true;
                mas[2][3].color = 4;
                mas[2][3].filling = true;
                mas[1][3].color = 4;
                mas[1][3].filling = true;
                mas[1][2].color = 4;
                mas[1][2].filling = true;
                mas[1][1].color = 4;
                mas[1][1].filling = true;
                break;
            case 8: //4.2
                mas[3][1].color = 4;
                mas[3][1].filling = true;
                mas[2][1].color = 4;
                mas[2][1].filling = true;
                mas[1][3].color = 4;
                mas[1][3].filling = true;
                mas[1][2].color = 4;
                mas[1][2].filling = true;
                mas[1][1].color = 4;
                mas[1][1].filling = true;
                break;
            case 9: //4.3
                mas[3][1].color = 4;
                mas[3][1].filling = true;
                mas[3][2].color = 4;
                mas[3][2].filling = true;
                mas[3][3].color = 4;
                mas[3][3].filling = true;
                mas[2][3].color = 4;
                mas[2][3].filling = true;
                mas[1][3].color = 4;
                mas[1][3].filling = true;
                break;
            case 10: //4.4
                mas[3][1].color = 4;
                mas[3][1].filling = true;
                mas[3][2].color = 4;
                mas[3][2].filling = true;
                mas[3][3].color = 4;
                mas[3][3].filling = true;
                mas[2][1].color = 4;
                mas[2][1].filling = true;
                mas[1][1].color = 4;
                mas[1][1].filling = true;
                break;
            // Straight pieces of five cells span the full grid width along one axis through the
            // centre row or column.
            case 11: //5-I
                mas[2][0].color = 5;
                mas[2][0].filling = true;
                mas[2][1].color = 5;
                mas[2][1].filling = true;
                mas[2][2].color = 5;
                mas[2][2].filling = true;
                mas[2][3].color = 5;
                mas[2][3].filling = true;
                mas[2][4].color = 5;
                mas[2][4].filling = true;
                break;
            case 12: //5-II
                mas[0][2].color = 5;
                mas[0][2].filling = true;
                mas[1][2].color = 5;
                mas[1][2].filling = true;
                mas[2][2].color = 5;
                mas[2][2].filling = true;
                mas[3][2].color = 5;
                mas[3][2].filling = true;
                mas[4][2].color = 5;
                mas[4][2].filling = true;
                break;
            // Four-cell straight pieces start at index 0 and end at 3, so they sit one cell off
            // centre.
            case 13: //6-1
                mas[0][2].color = 6;
                mas[0][2].filling = true;
                mas[1][2].color = 6;
                mas[1][2].filling = true;
                mas[2][2].color = 6;
                mas[2][2].filling = true;
                mas[3][2].color = 6;
                mas[3][2].filling = true;
                break;
            case 14: //6-2
                mas[2][0].color = 6;
                mas[2][0].filling = true;
                mas[2][1].color = 6;
                mas[2][1].filling = true;
                mas[2][2].color = 6;
                mas[2][2].filling = true;
                mas[2][3].color = 6;
                mas[2][3].filling = true;
                break;
            // Three-cell straight pieces are centred on [2][2], one per direction.
            case 15: //7-1
                mas[1][2].color = 7;
                mas[1][2].filling = true;
                mas[2][2].color = 7;
                mas[2][2].filling = true;
                mas[3][2].color = 7;
                mas[3][2].filling = true;
                break;
            case 16: //7-2
                mas[2][1].color = 7;
                mas[2][1].filling = true;
                mas[2][2].color = 7;
                mas[2][2].filling = true;
                mas[2][3].color = 7;
                mas[2][3].filling = true;
                break;
            // Fills the whole 3-by-3 square from index 1 to 3, nine cells, colour 8.
            case 17: //9
                mas[1][1].color = 8;
                mas[1][1].filling = true;
                mas[2][1].color = 8;
                mas[2][1].filling = true;
                mas[3][1].color = 8;
                mas[3][1].filling = true;
                mas[1][2].color = 8;
                mas[1][2].filling = true;
                mas[2][2].color = 8;
                mas[2][2].filling = true;
                mas[3][2].color = 8;
                mas[3][2].filling = true;
                mas[1][3].color = 8;
                mas[1][3].filling = true;
                mas[2][3].color = 8;
                mas[2][3].filling = true;
                mas[3][3].color = 8;
                mas[3][3].filling = true;
                break;
            // A 2-by-2 square in indices 1 and 2, colour 9.
            case 18: //4
                mas[1][1].color = 9;
                mas[1][1].filling = true;
                mas[2][1].color = 9;
                mas[2][1].filling = true;
                mas[1][2].color = 9;
                mas[1][2].filling = true;
                mas[2][2].color = 9;
                mas[2][2].filling = true;
                break;
        }
        // The same array that was passed in, now holding the new piece.
        return mas;
    }
}
