/*
 * Mirrors two integers in the libgdx Preferences store named Preferences: the level in progress
 * and the highest level reached. Both are read at construction, as 0 when missing. Every setter
 * goes through saveGame, which writes and flushes at once.
 */
package com.evdavex.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

//Wrapper class for saving game with libgdx Preferences
public class SaveGame {
	static final String currentLevelNumSettingName = "levelInProgress";
	static final String highestLevelSettingName = "highestLevelAchieved";
	private Preferences prefs;
	private int currentLevelNumber;
	private int highestLevelNumber;

	public SaveGame() {
		prefs = Gdx.app.getPreferences("Preferences");
		currentLevelNumber = prefs.getInteger(currentLevelNumSettingName);
		highestLevelNumber = prefs.getInteger(highestLevelSettingName);
	}

	private void saveGame() {
		prefs.putInteger(currentLevelNumSettingName, currentLevelNumber);
		// The highest level only ever rises, so setLevel(0) after a finished game keeps the old
		// record.
		if(currentLevelNumber > highestLevelNumber) {
			highestLevelNumber = currentLevelNumber;
			prefs.putInteger(highestLevelSettingName, highestLevelNumber);
		}
		prefs.flush();
	}

	public void newGame() {
		currentLevelNumber = 0;
		saveGame();
	}

	public void nextLevel() {
		currentLevelNumber++;
		saveGame();
	}

	public void setLevel(int level) {
		currentLevelNumber = level;
		saveGame();
	}

	public int getLevelNumber() {
		return currentLevelNumber;
	}

	public int getHighestLevelNumber() {
		return highestLevelNumber;
	}
}
