/*
 * Fixed layout values in game units for a 1280 by 720 play area, most derived from the 100-unit
 * element size or from each other. Static fields initialise in declaration order, so a derived
 * field may only use fields declared above it, directly or through a getter; a later one would
 * still read 0. Only the screen width and height read live values; the rest are set once at class
 * loading.
 */
package com.evdavex.Screens;

import com.badlogic.gdx.Gdx;

public class GameDimensions {
    private static int elementXSize = 100;
    private static int elementYSize = elementXSize;
    /**
     * 130 units, leaving a 15-unit border around an element on each side.
     */
    private static int squareXSize = elementXSize + 30;
    private static int squareYSize = elementYSize + 30;
    /**
     * 105, five units wider than an element.
     */
    private static int jarXSize = elementXSize + 5;
    private static int jarYSize = elementYSize + 5;
    private static int gameWidth = 1280;
    private static int gameHeight = 720;
    private static int containerYMargin = 60;
    private static int containerYSize = 600;
    private static int generatorContainerXPosition = 40;
    /**
     * 1280 - 130 - 40 = 1110, giving the final column the same 40-unit margin from the right edge
     * as the generator has from the left.
     */
    private static int finalContainerXPosition = gameWidth - squareXSize - generatorContainerXPosition;
    private static int playableContainerStartXPosition = 250;
    /**
     * 1280 - 2 * 250 = 780 units of width between the two side columns.
     */
    private static int playableContainersXSize = gameWidth - playableContainerStartXPosition * 2;
    private static int levelNumXPosition = 200;
    private static int infoHeight = 50;
    /**
     * 720 - 50 = 670, the info strip along the top, since libGDX y grows upward.
     */
    private static int infoYPosition = gameHeight - infoHeight;
    private static int infoWidth = 200;
    private static int infoGap = 115;
    /**
     * 200 + 200 + 115 = 515; the level score box follows at 515 + 200 + 115 = 830 and the pause
     * button at 830 + 200 + 80 = 1110.
     */
    private static int infoScoreXPosition = levelNumXPosition + infoWidth + infoGap;
    private static int infoLevelScoreXPosition = infoScoreXPosition + infoWidth + infoGap;
    private static int pauseButtonXPosition = infoLevelScoreXPosition + infoWidth + 80;
    private static int pauseButtonYPosition = infoYPosition;
    private static int pauseButtonXSize = 143;
    private static int pauseButtonYSize = infoHeight;
    private static int menuItemWidth = 300;
    private static int menuItemHeight = 50;
    private static int menuLevelNumberItemWidth = 100;
    private static int menuLevelNumberItemHeight = 100;
    private static int menuLevelItemsInRow = 5;
    /**
     * Point at 515 + 100 = 615 and 670 + 10 = 680, inside the score box.
     */
    private static int finalElementEndXPosition = infoScoreXPosition + 100;
    private static int finalElementEndYPosition = infoYPosition + 10;
    private static int splashImageYPosition = 110;
    /**
     * 30, and 150 wide below: a 10-unit border on both sides of the 130-unit generator cell; the
     * getters work here only because their fields are declared above.
     */
    private static int generatorBackgroundXPosition = getGeneratorContainerXPosition() - 10;
    private static int generatorBackgroundXSize = getSquareXSize() + 20;
    private static int hintWidth = 640;
    private static int hintHeight = 370;
    private static int hintWidthSmall = 640;
    private static int hintHeightSmall = 200;

    public static int getElementXSize() {
        return elementXSize;
    }

    public static int getElementYSize() {
        return elementYSize;
    }

    public static int getSquareXSize() {
        return squareXSize;
    }

    public static int getSquareYSize() {
        return squareYSize;
    }

    public static int getJarXSize() {
        return jarXSize;
    }

    public static int getJarYSize() {
        return jarYSize;
    }

    /**
     * Read on each call from the window in pixels, so the result changes on resize, unlike the
     * game-unit values.
     */
    public static int getScreenWidth() {
        return Gdx.graphics.getWidth();
    }

    public static int getScreenHeight() {
        return Gdx.graphics.getHeight();
    }

    public static int getGameWidth() {
        return gameWidth;
    }

    public static int getGameHeight() {
        return gameHeight;
    }

    public static int getContainerYMargin() {
        return containerYMargin;
    }

    public static int getContainerYSize() {
        return containerYSize;
    }

    public static int getGeneratorContainerXPosition() {
        return generatorContainerXPosition;
    }

    public static int getPlayableContainerStartXPosition() {
        return playableContainerStartXPosition;
    }

    public static int getPlayableContainersXSize() {
        return playableContainersXSize;
    }

    public static int getFinalContainerXPosition() {
        return finalContainerXPosition;
    }

    public static int getInfoWidth() {
        return infoWidth;
    }

    public static int getInfoHeight() {
        return infoHeight;
    }

    public static int getLevelNumXPosition() {
        return levelNumXPosition;
    }

    public static int getScoreXPosition() {
        return infoScoreXPosition;
    }

    public static int getLevelScoreXPosition() {
        return infoLevelScoreXPosition;
    }

    /**
     * Returns infoYPosition, the y shared by the info boxes and the pause button.
     */
    public static int getDescYPosition() {
        return infoYPosition;
    }

    public static int getMenuItemWidth() {
        return menuItemWidth;
    }

    public static int getMenuItemHeight() {
        return menuItemHeight;
    }

    public static int getMenuLevelNumberItemWidth() {
        return menuLevelNumberItemWidth;
    }

    public static int getMenuLevelNumberItemHeigth() {
        return menuLevelNumberItemHeight;
    }

    public static int getMenuLevelItemsInRow() {
        return menuLevelItemsInRow;
    }

    /**
     * (130 - 100) / 2 = 15 for both axes; integer division would drop a half unit if the
     * difference were odd.
     */
    public static int getElementToCellXOffset() {
        return (getSquareXSize() - getElementXSize()) / 2;
    }

    public static int getElementToCellYOffset() {
        return (getSquareYSize() - getElementYSize()) / 2;
    }

    public static int getPauseButtonXPosition() {
        return pauseButtonXPosition;
    }

    public static int getPauseButtonYPosition() {
        return pauseButtonYPosition;
    }

    public static int getPauseButtonXSize() {
        return pauseButtonXSize;
    }

    public static int getPauseButtonYSize() {
        return pauseButtonYSize;
    }

    public static int getFinalElementEndXPosition() {
        return finalElementEndXPosition;
    }

    public static int getFinalElementEndYPosition() {
        return finalElementEndYPosition;
    }

    public static int getSplashImageYPosition() {
        return splashImageYPosition;
    }

    public static int getGeneratorBackgroundXPosition() {
        return generatorBackgroundXPosition;
    }

    public static int getGeneratorBackgroundXSize() {
        return generatorBackgroundXSize;
    }

    public static int getHintWidth() {
        return hintWidth;
    }

    public static int getHintHeigth() {
        return hintHeight;
    }

    public static int getHintWidthSmall() {
        return hintWidthSmall;
    }

    public static int getHintHeigthSmall() {
        return hintHeightSmall;
    }
}
