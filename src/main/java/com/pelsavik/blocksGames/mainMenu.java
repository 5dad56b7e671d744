/*
 * Drives a horizontal carousel whose items sit in a row, widthItem+leftMarg+rightMarg apart,
 * starting at offset X; X is clamped between minX and maxX (144). Dragging shifts X directly. A
 * quick flick adds to Speed, which moving() decays by dSpeed each frame. Tapping an item's dot
 * sets animation 1, which slides X toward tmpX in steps of 90. Taps on an item or on the bottom
 * button set newScreen for the owner to read; the input methods are plain methods that the owner
 * must call.
 */
package com.pelsavik.blocksGames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

public class mainMenu {
	public int Speed;
	int startX;
	public int activeItem;
	Array<itemMenu> items;
	int x, y, X;
	Sprite img;
	Sprite ball1;
	Sprite ball2;
	int leftMarg, topMarg, rightMarg, downMarg;
	int widthItem, heightItem;
	int maxX, minX;
	int dSpeed;
	int moveX;
	long time;
	private OrthographicCamera camera;
	byte animation;
	int tmpX;
	/**
	 * -1 means nothing chosen yet, 0 the bottom button, and i+1 item i.
	 */
	public byte newScreen;
	
	mainMenu(int menuX, int menuY, Sprite image, Sprite sprite_ball1, Sprite sprite_ball2, int leftMargin, int topMargin, int rightMargin, int downMargin,
			int widthItm, int heightItm, int deltaSpeed) {
		activeItem = 0;
		items = new Array<itemMenu>();
		x = menuX;
		y = menuY;
		X = 0;
		img = image;
		ball1 = sprite_ball1;
		ball2 = sprite_ball2;
		leftMarg = leftMargin;
		topMarg = topMargin;
		rightMarg = rightMargin;
		downMarg = downMargin;		
		widthItem = widthItm;
		heightItem = heightItm;
		maxX = 144;
		// Recomputed in addItem, so that with n items the last one can be scrolled to maxX.
		minX = maxX-(widthItem+leftMarg+rightMarg);
		dSpeed = deltaSpeed;
		moveX = 0;
		time = 0;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		animation = 0;
		tmpX = 0;
		newScreen = -1;
	}

	/**
	 * While animating, every item is drawn; otherwise only the active item and its two neighbours
	 * are.
	 */
	void drawMenu(SpriteBatch batch, BitmapFont font) {
		if (items.size > 0) {
			if (animation == 1) {
				if (X > tmpX)
					Speed = -90;
				else
					Speed = 90;
				// Speed is reset to ±90 each frame, so X moves 90 per step until it is within 90
				// of the target. Example with a 300 spacing, going from 144 to -156: 54, -36,
				// -126, then a snap to -156.
				if (Math.abs(X - tmpX) < 90) {
					X = tmpX;
					Speed = 0;
					animation = 0;
					for (int i = 0; i < items.size; i++)
						items.get(i).update(X + ((widthItem + leftMarg + rightMarg) * i));
				} else
					moving();
				for (int i = 0; i < items.size; i++) {
					img.setPosition(items.get(i).x, y);
					img.draw(batch);
					items.get(i).img.draw(batch);
					font.draw(batch, items.get(i).name, items.get(i).xTxt, items.get(i).yTxt);
				}
			} else {
				moving();
				img.setPosition(items.get(activeItem).x, y);
				img.draw(batch);
				items.get(activeItem).img.draw(batch);
				font.draw(batch, items.get(activeItem).name, items.get(activeItem).xTxt, items.get(activeItem).yTxt);	
				if (activeItem > 0){
					img.setPosition(items.get(activeItem-1).x, y);
					img.draw(batch);
					items.get(activeItem-1).img.draw(batch);
					font.draw(batch, items.get(activeItem-1).name, items.get(activeItem-1).xTxt, items.get(activeItem-1).yTxt);	
				}
				if (activeItem < items.size-1){
					img.setPosition(items.get(activeItem+1).x, y);
					img.draw(batch);
					items.get(activeItem+1).img.draw(batch);
					font.draw(batch, items.get(activeItem+1).name, items.get(activeItem+1).xTxt, items.get(activeItem+1).yTxt);	
				}				
			}
			for (int i = 0; i < items.size; i++) {
				ball1.setPosition(items.get(i).ball_x,items.get(i).ball_y);
				ball1.draw(batch);
			}
			ball2.setPosition(items.get(activeItem).ball_x,items.get(activeItem).ball_y);
			ball2.draw(batch);
		}
	}

	public void addItem(String name, Sprite image, int xTxt) {
		// New items go to the right of the last one, measured from X like every update.
		int iX = X + items.size * (widthItem + leftMarg + rightMarg);
		items.add(new itemMenu(name, image, iX, y, xTxt, widthItem, heightItem));
		// Example with three items 300 apart: minX = 144 - 600 = -456.
		minX = maxX-(items.size-1)*(widthItem+leftMarg+rightMarg);
		// Dots are spaced 800/(n+5) apart, starting three spacings in minus 16: with three items,
		// d=100 and the dots sit at 284, 384 and 484.
		double d = 800.0/(items.size+5);
		double dd = d+d+d-16;
		for (int i = 0; i < items.size; i++){
			items.get(i).update_ball((int)dd);
			dd+=d;
		}
	}

	/**
	 * Applies Speed to X, then moves Speed toward zero by dSpeed and stops it at either bound.
	 * When not animating, the active item becomes the last one whose x lies in 100..500.
	 */
	public void moving() {
		if (Speed != 0) {
			X += Speed;
			if (Speed > 0)
				Speed -= dSpeed;
			else
				Speed += dSpeed;
			if (X > maxX) {
				X = maxX;
				Speed = 0;
			} else if (X < minX) {
				X = minX;
				Speed = 0;
			}
			for (int i = 0; i < items.size; i++) {
				items.get(i).update(X + ((widthItem + leftMarg + rightMarg) * i));
				if (animation==0 && items.get(i).x >= 100 && items.get(i).x <= 500)
					activeItem = i;
			}
			// Drops the leftover speed that a further step of dSpeed would push past zero.
			if (Math.abs(Speed) < Math.abs(dSpeed))
				Speed = 0;
		}
	}
	
	public void setActiveItem(int num){
		activeItem = num;
		// Puts item num at x = maxX (144), the same target touchUp uses for tmpX.
		X = maxX-(widthItem+leftMarg+rightMarg)*num;
		for (int i = 0; i < items.size; i++)
			items.get(i).update(X + ((widthItem + leftMarg + rightMarg) * i));		
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (animation == 0) {
			startX = screenX;
			moveX = screenX;
			time = TimeUtils.millis();
		}
		return false;
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (animation == 0) {
			Vector3 touchPos = new Vector3();
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			long time2 = TimeUtils.millis() - time;
			// Only releases under 150 ms count: one moving under 5 px is a tap, a longer one a
			// flick. A flick adds S*32/time2 to Speed, e.g. 60 px in 100 ms adds 19.
			if (time2 < 150) {
				int S = screenX - startX;
				if (Math.abs(S) < 5) {
					Speed = 0;
					// The bottom button area, in camera coordinates.
					if (touchPos.x > 144 && touchPos.x < 655 && touchPos.y > 55 && touchPos.y < 182){
						newScreen = 0;
						return false;
					}
					for (int i = 0; i < items.size; i++)
						if (items.get(i).pressed_ball(touchPos.x, touchPos.y)) {
							activeItem = i;
							tmpX = maxX-activeItem*(widthItem+leftMarg+rightMarg);						
							animation = 1;
							break;
						}else
							if (items.get(i).pressed(touchPos.x, touchPos.y)){
								newScreen = (byte)(i+1);
								activeItem = i;
								return false;
							}
				} else {
					// Avoids dividing by zero when press and release fall in the same millisecond.
					if (time2 == 0)
						return false;
					Speed += ((int) ((S * 32) / time2));
				}
			}
			moveX = 0;
		}
		return false;
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (animation == 0) {
			// Shifts X by the pointer movement since the last drag event, then clamps it.
			X += (screenX - moveX);
			if (X > maxX) {
				X = maxX;
			} else if (X < minX) {
				X = minX;
			}
			for (int i = 0; i < items.size; i++) {
				items.get(i).update(X + ((widthItem + leftMarg + rightMarg) * i));
				// While dragging, the active item is the last one whose x lies in 50..400.
				if (items.get(i).x >= 50 && items.get(i).x <= 400)
						activeItem = i;
			}
			moveX = screenX;
			return false;
		}
		return false;
	}

	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}

}
