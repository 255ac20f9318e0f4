/*
 * Claims back-key presses by returning true from keyDown, its only override. Every other
 * InputAdapter method keeps the default false return, so those events reach whichever processor
 * comes next.
 */
package com.evdavex.SOHelpers;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

/**
 * Tells the listener when the back key goes down: BACK on Android, Escape on the desktop, which
 * has no back key. Every other event passes on to the next processor.
 */
public class BackButtonInputHandler extends InputAdapter {
    private BackButtonListener listener;

    public BackButtonInputHandler(BackButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
            listener.notifyBackButtonPressed();
            // True marks the key as handled, so later processors never see it.
            return true;
        }
        return false;
    }
}
