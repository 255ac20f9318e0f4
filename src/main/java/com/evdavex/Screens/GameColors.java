/*
 * Fixed RGBA colours used when drawing screens and actors, each built once per instance and handed
 * out through getters; components run from 0 to 1, and two entries are 70% opaque.
 */
package com.evdavex.Screens;

import com.badlogic.gdx.graphics.Color;

public class GameColors {
    private final Color font = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    private final Color captionsBackground = new Color(0.46666667f, 0.43137255f, 0.39607844f, 1.0f);
    /**
     * Returned by both getRandomizedElement and getTransparentBackground, so those two share one
     * Color object.
     */
    private final Color transparentDarkGrey = new Color(0.19607843f, 0.19607843f, 0.19607843f, 0.7f);
    private final Color jar = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    /**
     * Opaque white, used to reset a batch tint so textures draw unchanged.
     */
    private final Color standard = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    private final Color screenBars = new Color(0f, 0f, 0f, 1f);
    private final Color blinking = new Color(0.41960785f, 0.5568628f, 0.13725491f, 1.0f);
    private final Color darkGreen = new Color(0f, 0.39215687f, 0f, 1.0f);
    private final Color indianRed = new Color(0.8039216f, 0.36078432f, 0.36078432f, 1.0f);
    private final Color sandyYellow = new Color(0.9372549f, 0.8666667f, 0.43529412f, 1.0f);
    private final Color darkSlateGray = new Color(0.19215687f, 0.30980393f, 0.30980393f, 1.0f);
    /**
     * GameFinishedActor uses only its rgb, replacing the alpha with 0.5.
     */
    private final Color transparentLight = new Color(1f, 1f, 1f, 0.7f);

    /**
     * Each getter returns the stored object itself, so calling set on it changes the colour for
     * every later caller of this instance.
     */
    public Color getFont() {
        return font;
    }

    public Color getCaptionsBackground() {
        return captionsBackground;
    }

    public Color getRandomizedElement() {
        return transparentDarkGrey;
    }

    public Color getJar() {
        return jar;
    }

    public Color getStandard() {
        return standard;
    }

    public Color getScreenBarsColor() {
        return screenBars;
    }

    public Color getBlinking() {
        return blinking;
    }

    public Color getTransparentBackground() {
        return transparentDarkGrey;
    }

    public Color getTransparentLightBackground() {
        return transparentLight;
    }

    public Color getDarkGreen() {
        return darkGreen;
    }

    public Color getIndianRed() {
        return indianRed;
    }

    public Color getDarkSlateGray() {
        return darkSlateGray;
    }

    public Color getSandyYellow() {
        return sandyYellow;
    }
}
