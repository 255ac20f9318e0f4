/*
 * Reads the shipped atlas descriptions and files through Gdx.files.internal once HeadlessGame has
 * started the application. regionNames parses an atlas without loading its images, fails if a page
 * image is missing, and returns the region names. The test then asks for the names the game looks
 * up and checks that a list of loose files exists.
 */
package com.evdavex.SOHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.utils.Array;
import com.evdavex.GameObjects.ElementColor;
import com.evdavex.HeadlessGame;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the start loads: every atlas region the game looks up by name, and every file it opens.
 */
public class AssetFilesTest {
    /**
     * Theme folder for atlases and pictures; shared fonts, skins and sounds sit directly under
     * data/.
     */
    private static final String DIR = "data/ForestQuest/";

    @Before
    public void setUp() {
        HeadlessGame.start();
    }

    private List<String> regionNames(String atlas) {
        // Only the atlas text is parsed, with page images looked up in DIR and not flipped; no
        // texture is created.
        TextureAtlasData data = new TextureAtlasData(Gdx.files.internal(DIR + atlas), Gdx.files.internal(DIR), false);
        for (TextureAtlasData.Page page : data.getPages())
            assertTrue(page.textureFile.path(), page.textureFile.exists());
        List<String> names = new ArrayList<String>();
        Array<TextureAtlasData.Region> regions = data.getRegions();
        for (TextureAtlasData.Region region : regions)
            names.add(region.name);
        return names;
    }

    private void assertRegions(String atlas, String... names) {
        // containsAll lets an atlas hold extra regions, so only the listed ones must be present.
        assertTrue(atlas, regionNames(atlas).containsAll(Arrays.asList(names)));
    }

    @Test
    public void everyRegionAndFileTheGameLoadsIsShipped() {
        assertRegions("gameScreen.atlas", "basketBasicTop", "basketBasicMiddle", "basketBasicBottom", "finalBasket", "arrow",
                "jarClosed", "arrowGenerator", "board", "boardLight", "boardLightBig", "squirrel");
        // Here the count must match exactly: one region per ElementColor.
        assertEquals("one image per kind", ElementColor.count, regionNames("elements.atlas").size());
        assertRegions("multipliers.atlas", "x2", "x3");
        assertRegions("gameScreenInfo.atlas", "levelInfo", "scoreInfo", "nextInfo");
        assertRegions("menuButtons.atlas", "newGame", "continue", "loadLevel", "exit", "mainMenu", "restartLevel", "gameOver");
        // Region names are not checked for these two atlases, but parsing still fails the test on
        // a missing page image.
        regionNames("musicButton.atlas");
        regionNames("pauseButton.atlas");
        for (String file : new String[] {"data/genericWhiteFont.fnt", "data/genericWhiteFont.png", "data/musicButton.json",
                "data/pauseButton.json", DIR + "levelSelectButton.json", "data/187024__sounduser__jump2.mp3",
                "data/187025__sounduser__jump1.mp3", "data/198877__coinuser__coin-flip.mp3", "data/Marty_Gots_a_Plan.mp3",
                DIR + "backgroundGrass.jpg", DIR + "backgroundFruit.jpg", DIR + "mainMenuBackground.png", DIR + "logoFruit.png",
                DIR + "gameOverBackground.png", DIR + "arrayHint.png", DIR + "fifoHint.png", DIR + "finalHint.png",
                DIR + "generatorHint.png", DIR + "stackHint.png", DIR + "timerHint.png"}) {
            FileHandle handle = Gdx.files.internal(file);
            // The path is the failure message, so the report names the missing file.
            assertTrue(file, handle.exists());
        }
    }
}
