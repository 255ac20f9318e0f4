/*
 * Collects animations to be played and can drop all of them at once.
 */
package com.evdavex.Animations;

public interface  AnimationRenderer {

    void addAnimation(Animation animation);
    void removeAllAnimations();
}
