/*
 * Requests the game sends its Android host: ads, orientation, sharing text and opening the store.
 */
package com.pelsavik.blocksGames;

public interface IActivityRequestHandler {
	public void showAds(boolean show);
	public void showAds3(boolean show);
	public void changeOrient(int o);
	public void socialNet2(String msg);
	public void getSN2(String shareVia);
	public void showGooglePlay2();
}
