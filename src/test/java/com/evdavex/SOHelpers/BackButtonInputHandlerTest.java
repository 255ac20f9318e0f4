/*
 * Feeds key and touch events straight to the handler, with this test as the listener counting back
 * presses. BACK and ESCAPE are claimed and counted, while other keys, key releases and touches
 * return false and leave the count alone, giving 2.
 */
package com.evdavex.SOHelpers;

import com.badlogic.gdx.Input.Keys;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BackButtonInputHandlerTest implements BackButtonListener {
    private int backPresses = 0;

    @Test
    public void onlyTheBackKeyReachesTheListener() {
        BackButtonInputHandler handler = new BackButtonInputHandler(this);
        assertTrue(handler.keyDown(Keys.BACK));
        assertTrue("Escape is the desktop's back key", handler.keyDown(Keys.ESCAPE));
        assertFalse(handler.keyDown(Keys.SPACE));
        assertFalse(handler.keyUp(Keys.ESCAPE));
        assertFalse("touches pass on to the stage", handler.touchDown(10, 10, 0, 0));
        assertEquals(2, backPresses);
    }

    @Override
    public void notifyBackButtonPressed() {
        backPresses++;
    }
}
