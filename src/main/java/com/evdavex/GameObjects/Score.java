/*
 * Keeps a running point total; as a ScoreListener it adds each reported amount, and clearScore
 * sets it back to zero.
 */
package com.evdavex.GameObjects;

public class Score implements ScoreListener {
    private int score = 0;

    public void increase(int points) {
        score += points;
    }

    public void clearScore() {
        score = 0;
    }

    public int getScore() {
        return score;
    }

    public void dispose() {
        // Nothing to do here
    }

    public void newPointsScored(int scorePoints) {
        increase(scorePoints);
    }
}
