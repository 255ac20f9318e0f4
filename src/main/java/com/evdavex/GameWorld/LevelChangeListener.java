/*
 * Receives a level's settings once GameWorld has built its containers.
 */
package com.evdavex.GameWorld;

import com.evdavex.SOHelpers.LevelSettings;

public interface LevelChangeListener {
    void levelChanged(LevelSettings newLevel);
}
