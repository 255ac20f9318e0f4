/*
 * Declares one callback with no arguments and no result.
 */
package com.evdavex.SOHelpers;

public interface BackButtonListener {
    void notifyBackButtonPressed();
}
