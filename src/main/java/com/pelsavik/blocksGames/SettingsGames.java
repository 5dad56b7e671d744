package com.pelsavik.blocksGames;

import Melmeno.icicl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.pelsavik.blocksGames.coloredBlocks.coloredBlocksSettings;
import com.pelsavik.blocksGames.threeColors.threeColorsSettings;

/**
 * Settings shared by every screen, and each game's results. Loaded from the preferences when it is
 * built; saveSettings() writes them back.
 */
public class SettingsGames {
	Preferences prefs;

	public byte lng; // 0 English, 1 Russian, 2 Spanish
	public boolean sound;
	public int typeBlock; // 0-2
	public boolean showAds;
	public int activeItem; // последний выбранный пункт главного меню
	public int prompt; // подсказки в Blocks

	public coloredBlocksSettings coloredBlocks = new coloredBlocksSettings();
	public threeColorsSettings threeColors = new threeColorsSettings();
	public threeColorsSettings lines = new threeColorsSettings();
	public threeColorsSettings melmeno2 = new threeColorsSettings();
	public icicl icicl = new icicl();

	public SettingsGames() {
		prefs = Gdx.app.getPreferences("blocksGames");
		lng = (byte) prefs.getInteger("lng", 0);
		sound = prefs.getBoolean("sound", true);
		typeBlock = prefs.getInteger("typeBlock", 0);
		// This is the build with ads.
		showAds = prefs.getBoolean("showAds", true);
		activeItem = prefs.getInteger("activeItem", 0);
		prompt = prefs.getInteger("prompt", 3);

		// A first start gives a cleared Blocks table: only stage 1 open.
		for (int i = 0; i < coloredBlocks.count; i++)
			coloredBlocks.onlock[i] = prefs.getBoolean("onlock" + i, i == 0);
		coloredBlocks.index = prefs.getInteger("index", 1);

		loadTable(threeColors, "threeColors");
		loadTable(lines, "lines");
		loadTable(melmeno2, "melmeno2");

		icicl.type = prefs.getInteger("icicl.type", 0);
		icicl.countGame = prefs.getInteger("icicl.countGame", 0);
		icicl.sumScore = prefs.getLong("icicl.sumScore", 0);
		icicl.bestScore = prefs.getLong("icicl.bestScore", 0);
	}

	/** A table never saved is cleared in the current language, so that no name is null. */
	void loadTable(threeColorsSettings table, String key) {
		table.clear(lng);
		for (int i = 0; i < table.count; i++) {
			table.best[i] = prefs.getLong(key + ".best" + i, 0);
			table.bestName[i] = prefs.getString(key + ".name" + i, table.bestName[i]);
		}
	}

	void saveTable(threeColorsSettings table, String key) {
		for (int i = 0; i < table.count; i++) {
			prefs.putLong(key + ".best" + i, table.best[i]);
			prefs.putString(key + ".name" + i, table.bestName[i]);
		}
	}

	public void saveSettings() {
		prefs.putInteger("lng", lng);
		prefs.putBoolean("sound", sound);
		prefs.putInteger("typeBlock", typeBlock);
		prefs.putBoolean("showAds", showAds);
		prefs.putInteger("activeItem", activeItem);
		prefs.putInteger("prompt", prompt);

		for (int i = 0; i < coloredBlocks.count; i++)
			prefs.putBoolean("onlock" + i, coloredBlocks.onlock[i]);
		prefs.putInteger("index", coloredBlocks.index);

		saveTable(threeColors, "threeColors");
		saveTable(lines, "lines");
		saveTable(melmeno2, "melmeno2");

		prefs.putInteger("icicl.type", icicl.type);
		prefs.putInteger("icicl.countGame", icicl.countGame);
		prefs.putLong("icicl.sumScore", icicl.sumScore);
		prefs.putLong("icicl.bestScore", icicl.bestScore);
		prefs.flush();
	}
}
