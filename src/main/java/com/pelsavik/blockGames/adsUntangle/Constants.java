/*
 * Fixed sizes of five by five units for the world and GUI viewports.
 */
package com.pelsavik.blockGames.adsUntangle;

public class Constants {
	
	public static final float VIEWPORT_WIDTH = 5.0f;
	public static final float VIEWPORT_HEIGHT = 5.0f;

	public static final float VIEWPORT_GUI_WIDTH = 5.0f;
	public static final float VIEWPORT_GUI_HEIGHT = 5.0f;

}
