/*
 * Callback interface that is told why the game ended, given as one of three enum reasons.
 */
package com.evdavex.GameWorld;

public interface GameOverListener {
    enum GameOverReason {
        NO_MOVES_LEFT,
        GENERATOR_FULL,
        GAME_FINISHED
    }
    void gameOver(GameOverReason gameOverReason);
}
