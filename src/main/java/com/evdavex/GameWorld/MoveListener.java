/*
 * Callbacks for completed or aborted drops and finished final-container moves.
 */
package com.evdavex.GameWorld;

public interface MoveListener {
    void moveDone();
    void moveAborted();
    void finalMoveEnded();
    void allFinalMovesEnded();
}
