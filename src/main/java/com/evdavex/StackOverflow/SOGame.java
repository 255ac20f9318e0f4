/*
 * Boots the game: create loads shared assets, builds one GameSounds that screens fetch through
 * getGameSounds, then shows a SplashScreen; dispose releases those assets.
 */
package com.evdavex.StackOverflow;

import com.badlogic.gdx.Game;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.SOHelpers.GameSounds;
import com.evdavex.Screens.SplashScreen;

public class SOGame extends Game {
	
	private GameSounds gameSounds;
	
	@Override
	public void create() {
		System.out.println("SOGame Created!");
		// Loading runs before the splash screen is built.
		AssetLoader.load();
		gameSounds = new GameSounds();
		setScreen(new SplashScreen(this));
	}
	
	public GameSounds getGameSounds(){
		return gameSounds;
	}
	
	@Override
	public void dispose() {
		AssetLoader.dispose();
		super.dispose();
	}

}
