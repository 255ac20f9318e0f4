/*
 * Fills the LWJGL configuration before constructing the application, because the backend reads
 * title, width and height when it opens the window. The size comes from GameDimensions rather than
 * being fixed here.
 */
package com.evdavex.StackOverflow;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.evdavex.Screens.GameDimensions;

/**
 * Desktop start: one window of the game's size running SOGame.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Baskets";
        config.width = GameDimensions.getGameWidth();
        config.height = GameDimensions.getGameHeight();
        new LwjglApplication(new SOGame(), config);
    }
}
