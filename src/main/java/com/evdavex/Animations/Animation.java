/*
 * Base type for timed animations: each frame draws at a run time, releases its resources on
 * dispose, and says whether it can be paused.
 */
package com.evdavex.Animations;

public abstract class Animation {

    public abstract void render(float runTime);
    public abstract void dispose();
    public abstract boolean pauseable();
}
