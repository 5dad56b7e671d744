/*
 * A libGDX screen for a falling-block puzzle, drawn in a fixed 800×1280 camera space. Each frame,
 * render draws the background and title, then branches on a four-value state: Start, Running,
 * GameOver and Animation. All game data (the 11×12 grid mas4, the queue mas_tmp, score, level and
 * timing fields) lives in melmeno2World, and this screen reads and changes those fields directly.
 * A touch released while Running goes to world.next, and if that sets world.step the screen plays
 * the move animation before returning to Running. While Running, a new block is added each time
 * time_step milliseconds pass since world.game_time, and that interval shrinks as the level rises.
 */
package com.pelsavik.blocksGames.melmeno2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.blocksGames.blocksGames;

import java.util.Date;

public class melmeno2Screen implements Screen, InputProcessor {
    private TextureAtlas imgBlocks;
    /**
     * Six block sprites, indexed so that a cell's color value (0 to 4) selects its sprite
     * directly; index 5 is the gray sprite used for gray cells.
     */
    private Sprite[] ice;
    Sprite sprite_panel;
    /**
     * Trails world.level: drawGame raises it by one per frame until the two match, cutting
     * time_step by dTime on each step. Example: if the world jumps from level 1 to 3, two frames
     * take time_step from 4000 to 3500 to 3000.
     */
    int temp_level = 1; //определим на какой мы уровне
    /**
     * Starting at 4000 and dropping 500 per level, it reaches the 1000 ms floor after six
     * level-ups.
     */
    long time_step = 4000; //интервал между фишками - 4 секунды
    int dTime = 500; //шаг увеличения скорости

    long game_time1 = 0; //время в мс

    final blocksGames game;
    GameState state;
    private OrthographicCamera camera;
    melmeno2World world;
    /**
     * Frame counter for the start animation; it counts to 5 and then resets on the next frame, so
     * each new row appears every sixth frame.
     */
    int delay;

    /**
     * How many grid rows (from index 11 downward) the start animation shows; values 1 to 5 draw
     * rows, and 6 ends the animation.
     */
    int forStartAnimation = 1;
    long startAnimation = 0;

    /**
     * Sets the camera to 800×1280 with y pointing up, builds the world, loads the sprites and
     * registers this screen for input. The ad display and the red color on printRedEn60 set here
     * are reverted in dispose.
     */
    public melmeno2Screen(final blocksGames gam) {
        this.game = gam;
        state = GameState.Start;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 1280);
        world = new melmeno2World(game);

        loadSource();

        game.sprite_btn3.setPosition(144, 384);

        game.printRedEn60.setColor(Color.RED);
        delay = 0;
        game.application.showAds(true);
        Gdx.input.setInputProcessor(this);
    }

    /**
     * typeBlock must be 0, 1 or 2; these are the only values that load an atlas before the
     * createSprite calls below.
     */
    void loadSource() {
        switch (game.Settings.typeBlock) {
            case 0:
                //Подготавливаем текстуру
                imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType1.atlas"));
                break;
            case 1:
                imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType2.atlas"));
                break;
            case 2:
                imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType3.atlas"));
                break;
        }
        // The sprite order here fixes the color-to-index mapping that the grid's color values rely
        // on.
        ice = new Sprite[6];
        ice[0] = imgBlocks.createSprite("b_red");
        ice[1] = imgBlocks.createSprite("b_blue");
        ice[2] = imgBlocks.createSprite("b_green");
        ice[3] = imgBlocks.createSprite("b_yellow");
        ice[4] = imgBlocks.createSprite("b_lilac");
        ice[5] = imgBlocks.createSprite("b_gray");
        for (int i = 0; i < 6; i++) {
            ice[i].setSize(64, 64);
        }

        // One 800×100 strip, which render draws twice as the top panel (y 1000) and the bottom
        // panel (y 20).
        sprite_panel = new Sprite(game.spBtn3);
        sprite_panel.setSize(800, 100);
    }

    /**
     * Draws one Running frame: the grid, the queue row, the level and score. It also updates the
     * spawn interval and adds a block through world.add_new_ice once that interval has elapsed.
     */
    public void drawGame() {
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 12; j++) {
                // Only cells marked exist are drawn; a gray cell uses ice[5] whatever its color
                // value is.
                if (world.mas4[i][j].exist) {
                    if (world.mas4[i][j].gray) {
                        ice[5].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
                        ice[5].draw(game.batch);
                    } else {
                        ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
                        ice[world.mas4[i][j].color].draw(game.batch);
                    }
                }
            }
        }

        // The queue is drawn right to left, with mas_tmp[10] at x 42 and mas_tmp[0] at 42 + 10×65
        // = 692. A -1 entry draws nothing but still takes up its 65 px slot.
        int x1 = 42, y1 = 40;
        for (int j = 11 - 1; j >= 0; j--) {
            if (world.mas_tmp[j] > -1) {
                ice[world.mas_tmp[j]].setPosition(x1, y1);
                ice[world.mas_tmp[j]].draw(game.batch);
            }
            x1 += 65;
        }

        // This branch moves at most one level per frame, so a gap of several levels is closed over
        // several frames.
        if (temp_level != world.level) {
            temp_level++;
            time_step -= dTime;
            if (time_step < 1000) {
                time_step = 1000; //1 секунда - это минимальное время появления фишек
            }
        }

        //Выведем уровень - текст
        switch (game.Settings.lng) {
            case 0:
                game.printBlueEn50.setColor(Color.BLUE);
                game.printBlueEn50.draw(game.batch, "Level:", 42, 1070);
                game.printBlueEn50.setColor(Color.RED);
                break;
            case 1:
                game.printBlueRu50.setColor(Color.BLUE);
                game.printBlueRu50.draw(game.batch, "Уровень:", 42, 1083);
                game.printBlueRu50.setColor(Color.RED);
                break;
            case 2:
                game.printBlueEn50.setColor(Color.BLUE);
                game.printBlueEn50.draw(game.batch, "Nivel:", 42, 1070);
                game.printBlueEn50.setColor(Color.RED);
                break;
        }

        //Текущий уровень - число
        game.printRedEn50.setColor(Color.RED);
        game.printRedEn50.draw(game.batch, String.valueOf(world.level), 285, 1070);

        //Проверка на появление нового блока
        world.date = new Date();
        game_time1 = world.date.getTime();
        if ((game_time1 - world.game_time) >= time_step) {
            world.game_time = game_time1;
            world.add_new_ice();
        }

        //Выведем счет
        int x = String.valueOf(world.score_game).length();
        x *= 30;
        x = 800 - x - 80;
        game.printRedEn50.draw(game.batch, String.valueOf(world.score_game), x, 1070);
    }

    /**
     * Draws the frozen game underneath, then the result panel, the text and an OK label on top of
     * it.
     */
    void drawGameOverUI() {
        drawGame();

        game.sprite_btn3.draw(game.batch);
        game.sprite_btn3.draw(game.batch);
        game.sprite_btn3.draw(game.batch);

        //Центрируем счёт по ширине экрана
        int x = String.valueOf(world.score_game).length();
        x *= 36;
        x = (800 - x) / 2;

        //Если был побит рекорд
        if (world.record) {
            switch (game.Settings.lng) {
                case 0:
                    game.printRedEn74.draw(game.batch, "Record!", 260, 835);
                    game.printBlueEn74.draw(game.batch, "Your result", 205, 700);
                    break;
                case 1:
                    game.printRedRu74.draw(game.batch, "Рекорд!", 257, 850);
                    game.printBlueRu74.draw(game.batch, "Ваш", 322, 770);
                    game.printBlueRu74.draw(game.batch, "результат", 217, 705);
                    break;
                case 2:
                    game.printRedEn74.draw(game.batch, "Record!", 260, 835);
                    game.printBlueEn74.draw(game.batch, "Su resultado", 175, 700);
                    break;
            }

            game.printRedEn60.draw(game.batch, Integer.toString(world.score_game), x, 590); //Выводим рекордное количество очков
        }
        //Не был побит рекорд
        else {
            switch (game.Settings.lng) {
                case 0:
                    game.printBlueEn74.draw(game.batch, "Your result", 205, 750);
                    break;
                case 1:
                    game.printBlueRu74.draw(game.batch, "Ваш", 322, 825);
                    game.printBlueRu74.draw(game.batch, "результат", 217, 760);
                    break;
                case 2:
                    game.printBlueEn74.draw(game.batch, "Su resultado", 175, 750);
                    break;
            }

            game.printRedEn60.draw(game.batch, Integer.toString(world.score_game), x, 625); //Выводим набранное количество очков
        }

        // This label lies inside the OK hit box that touchUp tests (x 350–489, y 385–474).
        game.printBlueEn74.draw(game.batch, "OK", 340, 485);
    }

    /**
     * Reveals the grid row by row before play starts, adding one row every six frames; when
     * forStartAnimation passes 5, it switches to Running.
     */
    void drawStartAnimation() {
        if (delay > 4) {
            delay = 0;
            forStartAnimation++;
            if (forStartAnimation > 5) {
                state = GameState.Running;
                // Resets world.game_time here so the first spawn interval counts from the moment
                // play starts, not from when the screen was built.
                world.date = new Date();
                world.game_time = world.date.getTime();
                return;
            }
        } else {
            delay++;
        }
        for (int i = 0; i < 11; i++) {
            for (int j = 12 - 1; j > 11 - forStartAnimation; j--) {
                if (world.mas4[i][j].exist) {
                    ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
                    ice[world.mas4[i][j].color].draw(game.batch);
                }
            }
        }
    }


    /**
     * Recomputed on every drawAnimation call; it stays true while any cell still has a vertical or
     * horizontal offset left.
     */
    boolean animating = false;
    /**
     * Per-cell fall speed in pixels per frame for gray blocks falling off the screen.
     */
    int fallStep = 0;

    /**
     * Plays a move in two phases, one frame per call. While world.step is true, cells slide down
     * into place and cleared gray blocks fall off screen; world.shift_centr_shift then prepares
     * the sideways phase. With step false, cells slide along x until every dx is done, and then
     * the state returns to Running. In both phases an offset of -1 means the cell is at rest.
     */
    void drawAnimation() {
        animating = false;

        if (world.step) {
            for (int i = 11 - 1; i >= 0; i--) {

                for (int j = 12 - 1; j >= 0; j--) {
                    if (world.mas4[i][j].exist) {
                        // dy is the number of pixels the cell is drawn above its resting y; it
                        // shrinks by 5 per frame and is set to -1 when it hits 0. This relies on
                        // dy starting as a non-negative multiple of 5.
                        if (world.mas4[i][j].dy != -1) {
                            animating = true;
                            ice[world.mas4[i][j].gray ? 5 : world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y + world.mas4[i][j].dy);
                            ice[world.mas4[i][j].gray ? 5 : world.mas4[i][j].color].draw(game.batch);
                            if (world.mas4[i][j].dy != 0) {
                                world.mas4[i][j].dy -= 5;
                            } else {
                                world.mas4[i][j].dy = -1;
                            }
                        } else {
                            ice[world.mas4[i][j].gray ? 5 : world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
                            ice[world.mas4[i][j].gray ? 5 : world.mas4[i][j].color].draw(game.batch);
                        }
                    } else if (world.mas4[i][j].gray1) {
                        animating = true;

                        // The speed depends on grid position, so blocks fall in a staggered way.
                        // The raw value is 3 to 45 and the adjustments bring it to 8–25. Examples:
                        // cell (0,0): 45 → 30 → 20; cell (5,5): 25, unchanged; cell (10,11): 3 →
                        // 8.
                        fallStep = Math.abs(45 - (i * 2 + j * 2));
                        if (fallStep < 10) {
                            fallStep += 5;
                        }
                        if (fallStep > 35) {
                            fallStep -= 15;
                        }
                        if (fallStep > 25) {
                            fallStep -= 10;
                        }

                        world.mas4[i][j].dy -= fallStep;
                        ice[5].setPosition(world.mas4[i][j].x, world.mas4[i][j].dy);
                        ice[5].draw(game.batch);
                        if (world.mas4[i][j].dy < -80) {
                            world.mas4[i][j].dy = -1;
                            world.mas4[i][j].gray1 = false;
                        }
                    }
                }
            }

            // Once nothing moved this frame, the vertical phase ends; the state stays Animation,
            // so the next call runs the horizontal branch below.
            if (!animating) {
                world.step = false;

                world.shift_centr_shift();
            }

        } else {
            animating = false;
            for (int i = 0; i < 11; i++) {
                for (int j = 0; j < 12; j++) {
                    if (world.mas4[i][j].exist) {
                        // A positive dx draws the cell left of its resting x and counts down by 5;
                        // a negative dx draws it to the right and counts up by 5. Either way, it
                        // becomes -1 on reaching 0.
                        if (world.mas4[i][j].dx != -1) {
                            animating = true;
                            if (world.mas4[i][j].dx > 0) {
                                ice[world.mas4[i][j].gray ? 5 : world.mas4[i][j].color].setPosition(world.mas4[i][j].x - world.mas4[i][j].dx, world.mas4[i][j].y);
                                ice[world.mas4[i][j].gray ? 5 : world.mas4[i][j].color].draw(game.batch);
                                if (world.mas4[i][j].dx != 0) {
                                    world.mas4[i][j].dx -= 5;
                                } else {
                                    world.mas4[i][j].dx = -1;
                                }
                            } else {
                                ice[world.mas4[i][j].gray ? 5 : world.mas4[i][j].color].setPosition(world.mas4[i][j].x - world.mas4[i][j].dx, world.mas4[i][j].y);
                                ice[world.mas4[i][j].gray ? 5 : world.mas4[i][j].color].draw(game.batch);
                                if (world.mas4[i][j].dx != 0) {
                                    world.mas4[i][j].dx += 5;
                                } else {
                                    world.mas4[i][j].dx = -1;
                                }
                            }
                        } else {
                            ice[world.mas4[i][j].gray ? 5 : world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
                            ice[world.mas4[i][j].gray ? 5 : world.mas4[i][j].color].draw(game.batch);
                        }
                    }
                }
            }
            if (!animating) {
                world.date = new Date();
                // startAnimation held the time the move animation began; here it becomes the
                // animation's length, which is added to game_time so time spent animating does not
                // count toward the next block. Example: started at 10000 ms, ended at 10600 ms, so
                // the next block comes 600 ms later.
                startAnimation = world.date.getTime() - startAnimation;
                world.game_time += startAnimation;

                //Повышаем уровень сложности
                if (world.score_game > world.score_game_tmp) {
                    world.score_game_tmp += world.upLevel;
                    world.level++;
                }

                world.step = false;
                state = GameState.Running;
            }
        }
        // Repeats the HUD from drawGame but skips the spawn check, so no new block is added while
        // a move is animating.
        int x1 = 42, y1 = 40;
        for (int j = 11 - 1; j >= 0; j--) {
            if (world.mas_tmp[j] > -1) {
                ice[world.mas_tmp[j]].setPosition(x1, y1);
                ice[world.mas_tmp[j]].draw(game.batch);
            }
            x1 += 65;
        }

        //Выведем уровень - текст
        switch (game.Settings.lng) {
            case 0:
                game.printBlueEn50.setColor(Color.BLUE);
                game.printBlueEn50.draw(game.batch, "Level:", 42, 1070);
                game.printBlueEn50.setColor(Color.RED);
                break;
            case 1:
                game.printBlueRu50.setColor(Color.BLUE);
                game.printBlueRu50.draw(game.batch, "Уровень:", 42, 1083);
                game.printBlueRu50.setColor(Color.RED);
                break;
            case 2:
                game.printBlueEn50.setColor(Color.BLUE);
                game.printBlueEn50.draw(game.batch, "Nivel:", 42, 1070);
                game.printBlueEn50.setColor(Color.RED);
                break;
        }

        //Текущий уровень - число
        game.printRedEn50.setColor(Color.RED);
        game.printRedEn50.draw(game.batch, String.valueOf(world.level), 285, 1070);
        //Выведем счет
        int x = String.valueOf(world.score_game).length();
        x *= 30;
        x = 800 - x - 80;
        game.printRedEn50.draw(game.batch, String.valueOf(world.score_game), x, 1070);

    }

    /**
     * Clears to white, draws the two background sprites with blending off, then the panels and the
     * title. It then runs the state machine inside a single batch begin/end pair.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();
        game.batch.disableBlending();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();

        sprite_panel.setPosition(0, 1000);
        sprite_panel.draw(game.batch);
        sprite_panel.setPosition(0, 20);
        sprite_panel.draw(game.batch);

        switch (game.Settings.lng) {
            case 0:
                game.printRedEn74.setColor(Color.BLUE);
                game.printRedEn74.draw(game.batch, "Bricks 2", 250, 1260);
                game.printRedEn74.setColor(Color.RED);
                break;
            case 1:
                game.printRedRu74.setColor(Color.BLUE);
                game.printRedRu74.draw(game.batch, "Кубики 2", 230, 1275);
                game.printRedRu74.setColor(Color.RED);
                break;
            case 2:
                game.printRedEn74.setColor(Color.BLUE);
                game.printRedEn74.draw(game.batch, "Ladrillos 2", 210, 1260);
                game.printRedEn74.setColor(Color.RED);
                break;
        }

        switch (state) {
            case Start:
                drawStartAnimation();
                break;
            case Running:
                // world.gameOver is checked only while Running; the state switches on the same
                // frame, so the sound plays once.
                if (world.gameOver) {
                    if (game.Settings.sound) game.gameOver1.play();

                    state = GameState.GameOver;
                    drawGameOverUI();
                } else
                    drawGame();
                break;
            case GameOver:
                drawGameOverUI();
                break;
            case Animation:
                drawAnimation();
                break;
        }

        game.batch.end();

        // The loop spins until the back key is released; then the menu screen replaces this one
        // and this screen is disposed.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            while (Gdx.input.isKeyPressed(Input.Keys.BACK)) ;
            game.setScreen(new menuMelmeno2(game));
            dispose();
        }
    }

    enum GameState {
        Start,
        Running,
        GameOver,
        Animation
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Reverts what the constructor set up: it hides ads, saves settings, puts printRedEn60 back to
     * blue and frees the block atlas.
     */
    @Override
    public void dispose() {
        game.application.showAds(false);
        game.Settings.saveSettings();
        game.printRedEn60.setColor(Color.BLUE);
        imgBlocks.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /**
     * All play input comes on release. The touch point is unprojected into the 800×1280 camera
     * space, with y up, before hit testing.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (state == GameState.Running) {
            Vector3 touchPos = new Vector3();
            touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touchPos);
            world.next(touchPos.x, touchPos.y);

            // startAnimation records when the move animation begins; drawAnimation turns it into a
            // duration when the animation ends.
            if (world.step) {
                state = GameState.Animation;
                world.date = new Date();
                startAnimation = world.date.getTime();
            }
        }

        // This is a separate if rather than an else, but the Running branch above can only switch
        // to Animation, so a single touch never reaches both branches.
        if (state == GameState.GameOver) {
            Vector3 touchPos = new Vector3();
            touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touchPos);

            //Нажатие на виджет рекорда
            if (world.record && pressed(touchPos.x, touchPos.y, 272, 140, 256, 256)) {
                String s = "";
                switch (game.Settings.lng) {
                    case 0:
                        s = "I scored " + world.score_game + " points in the game \"Melmeno 2\"!";
                        break;
                    case 1:
                        s = "Мой результат " + world.score_game + " в игре \"Льдинки 2\"!";
                        break;
                    case 2:
                        s = "Marque " + world.score_game + " puntos en el juego \"Carambanos 2\"!";
                        break;
                }
                game.application.socialNet2(s);
            }
            //Проверка на нажатие кнопки OK
            else if (pressed(touchPos.x, touchPos.y, 350, 385, 140, 90)) {
                if (game.Settings.sound) game.click.play();

                // Calls showAds3 with true and then false, and then leaves for the menu.
                game.application.showAds3(true); //Показываем рекламу
                game.application.showAds3(false);
                game.setScreen(new menuMelmeno2(game));
                dispose();

                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * Strict hit test that also excludes the last pixel column and row. Example: x 350 with width
     * 140 accepts only 350 < touchX < 489.
     */
    public boolean pressed(float touchX, float touchY, float x, float y, float width, float height) {
        return touchX > x && touchX < x + width - 1 && touchY > y && touchY < y + height - 1;
    }
}
