/*
 * Told when a hint pop-up has been tapped closed.
 */
package com.evdavex.GameHints;

public interface HintCloseListener {
    void notifyHintClosed();
}
