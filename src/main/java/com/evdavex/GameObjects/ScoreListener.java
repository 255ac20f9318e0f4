/*
 * Callback for reporting newly scored points; Score implements it by adding them to its total.
 */
package com.evdavex.GameObjects;

public interface ScoreListener {
    void newPointsScored(int scorePoints);
}
