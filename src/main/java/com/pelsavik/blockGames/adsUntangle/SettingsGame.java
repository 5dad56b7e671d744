/*
 * Keeps level unlock flags, the menu's vertical offset and the zoom in a Preferences store named
 * "Settings", and stores each unlocked level's layout under keys prefixed "LvL=". The constructor
 * calls load, which opens prefs; save, saveLevel and loadLevel all depend on that having run
 * first. onLockLevel unlocks a level, copies its default layout from levels into prefs, and
 * scrolls the menu to that level's row.
 */
package com.pelsavik.blockGames.adsUntangle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SettingsGame {

    Preferences prefs;

    public int countLevel = 6;

    /**
     * The array is sized from countLevel when the object is built; changing countLevel later does
     * not resize it.
     */
    public boolean[] onLock = new boolean[countLevel];



    public float menuX;
    public float menuY;

    public float zoom;

    public SettingsGame(){
        load();
    }


    public void clerAllResult() {

        // The loop starts at 1 because level 0 is unlocked again just below.
        for (int i = 1; i < countLevel; i++) {
            onLock[i] = false;
        }


        onLock[0] = true;

        levels levelMaps = new levels();

        // Level 0's stored layout is reset to its default from levels.
        saveLevel(levelMaps.getLevel(0), 0);
        save();
    }


    public void load(){

        prefs = Gdx.app.getPreferences("Settings");


        for (int i = 0;i<countLevel;i++){
            // Missing keys read as false, so on a first run every level starts locked until the
            // check below.
            onLock[i] =  prefs.getBoolean("onLock["+i+"]");
        }

        // This keeps the first level always playable, and on a first run it also seeds that
        // level's layout.
        if (!onLock[0]){
            onLock[0] = true;
            levels levelMaps = new levels();
            saveLevel(levelMaps.getLevel(0),0);
            save();
        }

        // menuX is not persisted and always starts at 0.
        menuX = 0;



        menuY = prefs.getFloat("menuY");

        zoom = prefs.getFloat("zoom");
        // A missing zoom key reads as 0, which is replaced by the default 2.5.
        if (zoom == 0){
            zoom = 2.5f;
        }

    }

    public void save(){
        for (int i = 0;i<countLevel;i++){
            prefs.putBoolean("onLock["+i+"]",onLock[i]);
        }

        prefs.putFloat("menuY",menuY);
        prefs.putFloat("zoom",zoom);



        // Nothing is written to storage until flush.
        prefs.flush();
    }


    public level loadLevel(int num) {

        level levelMap = new level();

        int N;
        int numV;

        // A level that was never saved gives N and numV of 0, which yields empty arrays.
        N = prefs.getInteger("LvL=" + num + "N");

        numV = prefs.getInteger("LvL=" + num + "numV");

        boolean intersections[];
        // Intersection flags are not stored; they come back as all false.
        intersections = new boolean[N];

        boolean intersectionsV[];
        intersectionsV = new boolean[numV];

        int arc[][];
        arc = new int[N][2];

        vertex vertices[];
        vertices = new vertex[numV];

        for (int i =0;i<N;i++){
            arc[i][0] = prefs.getInteger("LvL="+num+"arc["+i+"][0]");
            arc[i][1] = prefs.getInteger("LvL="+num+"arc["+i+"][1]");
        }

        for (int i =0;i<numV;i++){

            vertices[i] = new vertex( prefs.getFloat("LvL="+num+"vertices["+i+"].x"),
                                        prefs.getFloat("LvL="+num+"vertices["+i+"].y"));

        }

        levelMap.setVal(intersections,intersectionsV,arc,vertices);


        return levelMap;
    }


    public void saveLevel(level levelData, int num){

        int N;
        int numV;

        // The edge count comes from intersections.length, so arc needs at least that many rows.
        N =  levelData.intersections.length;
        numV = levelData.intersectionsV.length;

        prefs.putInteger("LvL="+num+"N",N);
        prefs.putInteger("LvL="+num+"numV",numV);

        for (int i =0;i<N;i++){
            prefs.putInteger("LvL="+num+"arc["+i+"][0]", levelData.arc[i][0]);
            prefs.putInteger("LvL="+num+"arc["+i+"][1]",levelData.arc[i][1]);
        }

        for (int i =0;i<numV;i++){
            prefs.putFloat("LvL="+num+"vertices["+i+"].x", levelData.vertices[i].x);
            prefs.putFloat("LvL="+num+"vertices["+i+"].y",levelData.vertices[i].y);
        }

        prefs.flush();
    }

    public boolean onLockLevel(int levelIndex) {

        float menudy;
        menudy = 0.7045f;

        // An index at or above countLevel unlocks nothing but still moves the menu.
        if (levelIndex < countLevel) {
            onLock[levelIndex] = true;

            levels levelMaps = new levels();

            saveLevel(levelMaps.getLevel(levelIndex), levelIndex);

        }
        // Integer division puts four levels in each row. For example, index 5 gives 5/4 = 1, so
        // menuY = -0.7045 + 1.409 = 0.7045, which the check below clamps to 0.
        menuY =  0.0f - (levelIndex / 4) * menudy +1.409f;


        if (menuY > 0.0f){
            menuY = 0.0f;
        }

        // With countLevel 6 this bound is 0.0 - (1*0.7045 - 0.5) = -0.2045: the last row rises
        // no higher than half a unit below the first row's place.
        if (menuY < (0.0f - ((countLevel / 4) * menudy - 0.5f ))){
            menuY = (0.0f - ((countLevel / 4) * menudy - 0.5f ));
        }
        save();

        // The method always returns false, whether or not a level was unlocked.
        return false;
    }

}
