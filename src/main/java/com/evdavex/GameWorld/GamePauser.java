/*
 * Holds one paused flag, which starts as paused, and pushes its value to every registered listener
 * after each pause, resume or toggle call. Listeners are kept in a hash set, so registering the
 * same listener twice still stores it once, and the order in which listeners are notified is
 * unspecified.
 */
package com.evdavex.GameWorld;

import java.util.HashSet;
import java.util.Set;

public class GamePauser {
    private boolean gamePaused = true;
    private Set<GamePausedListener> listenersSet = new HashSet<GamePausedListener>();

    /**
     * Listeners are notified even if the game was already paused, so they can receive the same
     * state twice in a row.
     */
    public void pause() {
        this.gamePaused = true;
        notifyListeners();
    }

    public void resume() {
        this.gamePaused = false;
        notifyListeners();
    }

    public void toggleState() {
        this.gamePaused = !this.gamePaused;
        notifyListeners();
    }

    public boolean isPaused() {
        return this.gamePaused;
    }

    public void addListener(GamePausedListener listener) {
        this.listenersSet.add(listener);
    }

    public void removeListener(GamePausedListener listener) {
        this.listenersSet.remove(listener);
    }

    private void notifyListeners() {
        for (GamePausedListener listener : this.listenersSet) {
            listener.gamePaused(gamePaused);
        }
    }
}
