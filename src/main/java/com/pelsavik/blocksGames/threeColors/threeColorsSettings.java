/*
 * Holds the Three Colors top-ten table as two parallel arrays, with scores in best and names in
 * bestName, where index 0 holds the highest score. clear fills both arrays with zeros and
 * per-language default labels. addScoreGame inserts a score at the first slot it beats, drops the
 * last entry and marks the new slot with a placeholder name, and addName then overwrites the name
 * in one slot. The results screen reads the arrays directly and calls clear from its button.
 */
package com.pelsavik.blocksGames.threeColors;

public class threeColorsSettings {
    /**
     * Sizes both arrays when the object is built; addScoreGame and the name lists in clear address
     * indices 0 to 9 directly, so they depend on this value staying 10.
     */
    public int count=10;

    /**
     * Kept in descending order from index 0; a new object starts with every score at 0.
     */
    public long best[] = new long[count];
    /**
     * Entries stay null until clear() fills them, and isEnglish would fail calling length() on a
     * null name.
     */
    public String bestName[] = new String[count];

    /**
     * Scores are zeroed in every count slot, but names are set only for lng 0, 1 or 2; any other
     * value leaves the existing names, or nulls, in place.
     */
    public void clear(byte lng) {
        for (int i = 0; i < count; i++) {
            best[i] = 0;
        }
        switch (lng){
            case 0:
                bestName[0]="Best result";
                bestName[1]="Second";
                bestName[2]="Third";
                bestName[3]="Fourth";
                bestName[4]="Fifth";
                bestName[5]="Sixth";
                bestName[6]="Seventh";
                bestName[7]="Eighth";
                bestName[8]="Ninth";
                bestName[9]="Tenth";
                break;
            case 1:
                bestName[0] = "Лучший результат";
                bestName[1] = "Второй";
                bestName[2] = "Третий";
                bestName[3] = "Четвертый";
                bestName[4] = "Пятый";
                bestName[5] = "Шестой";
                bestName[6] = "Седьмой";
                bestName[7] = "Восьмой";
                bestName[8] = "Девятый";
                bestName[9] = "Десятый";
                break;
            case 2:
                bestName[0] = "Mejor resultado";
                bestName[1] = "Segundo";
                bestName[2] = "Tercera";
                bestName[3] = "Cuarto";
                bestName[4] = "Quinto";
                bestName[5] = "Seis";
                bestName[6] = "Septimo";
                bestName[7] = "Octavo";
                bestName[8] = "Nona";
                bestName[9] = "Decima";
                break;
        }
    }

    /**
     * place is the array index to name; a value outside 0 to count-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void addName(String textName, byte place) {
        bestName[place]=textName;
    }

    // Inserts the score into the table; returns the new place (100 for the top one), or -1 if it did not qualify
    public byte addScoreGame(long score){
        // Slots are tested from the top down, and the first one whose score is strictly lower is
        // taken, so a tie never displaces an entry. For best starting 50, 40, 30 and a score of
        // 35, the tests fail at 50 and 40 and pass at 30; entries 2 to 8 move down one slot, so 30
        // goes to index 3 and the old index 9 is lost, and 35 is stored at index 2, which is
        // returned.
        byte place=-1;
        if (score > best[0]) {
            // Each shift copies from the bottom up, so every value is read before its slot is
            // overwritten.
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = best[4];
            best[4] = best[3];
            best[3] = best[2];
            best[2] = best[1];
            best[1] = best[0];
            best[0] = score;
            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = bestName[4];
            bestName[4] = bestName[3];
            bestName[3] = bestName[2];
            bestName[2] = bestName[1];
            bestName[1] = bestName[0];
            // The placeholder "name" marks the new slot until addName replaces it.
            bestName[0] = "name";
            place=100;
        }
        else if (score > best[1]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = best[4];
            best[4] = best[3];
            best[3] = best[2];
            best[2] = best[1];
            best[1] = score;
            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = bestName[4];
            bestName[4] = bestName[3];
            bestName[3] = bestName[2];
            bestName[2] = bestName[1];
            bestName[1] = "name";
            place=1;
        }
        else if (score > best[2]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = best[4];
            best[4] = best[3];
            best[3] = best[2];
            best[2] = score;
            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = bestName[4];
            bestName[4] = bestName[3];
            bestName[3] = bestName[2];
            bestName[2] = "name";
            place=2;
        }
        else if (score > best[3]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = best[4];
            best[4] = best[3];
            best[3] = score;
            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = bestName[4];
            bestName[4] = bestName[3];
            bestName[3] = "name";
            place=3;
        }
        else if (score > best[4]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = best[4];
            best[4] = score;
            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = bestName[4];
            bestName[4] = "name";
            place=4;
        }
        else if (score > best[5]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = score;
            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = "name";
            place=5;
        }
        else if (score > best[6]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = score;
            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = "name";
            place=6;
        }
        else if (score > best[7]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = score;
            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = "name";
            place=7;
        }
        else if (score > best[8]) {
            best[9] = best[8];
            best[8] = score;
            bestName[9] = bestName[8];
            bestName[8] = "name";
            place=8;
        }
        else if (score > best[9]) {
            best[9] = score;
            bestName[9] = "name";
            place=9;
        }
        // The result stays -1 when the score is not above best[9]; on a freshly cleared table, a
        // score of 0 returns -1 and any positive score returns 100.
        return place;
    }
}
