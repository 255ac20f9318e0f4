/*
 * Callback interface that receives the paused flag each time a pauser reports it.
 */
package com.evdavex.GameWorld;

public interface GamePausedListener {
	void gamePaused(boolean gamePaused);
}
