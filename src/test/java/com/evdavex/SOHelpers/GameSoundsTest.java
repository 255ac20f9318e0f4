/*
 * Shows the sound switch outlives its GameSounds object: a fresh instance reads what an earlier
 * one set, and because start clears the preferences, the first instance starts on.
 */
package com.evdavex.SOHelpers;

import com.evdavex.HeadlessGame;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GameSoundsTest {
    @Before
    public void setUp() {
        HeadlessGame.start();
    }

    @Test
    public void theSoundSwitchIsKeptForTheNextStart() {
        GameSounds gameSounds = new GameSounds();
        assertTrue("on at the first start", gameSounds.isOn());
        gameSounds.off();
        assertFalse(new GameSounds().isOn());
        gameSounds.on();
        assertTrue(new GameSounds().isOn());
    }
}
