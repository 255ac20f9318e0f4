/*
 * Loads the game's textures from four internal atlas files into public static regions that drawing
 * code reads directly, and frees them again. load must run before any region is used. Each named
 * region is looked up by name in its atlas, while elementTextures takes every region of the
 * elements atlas. The atlas objects are local to load, so dispose reaches the textures only
 * through the regions kept in the fields.
 */
package com.evdavex.SOHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class AssetLoader {
    public static TextureRegion basicContainerTop, basicContainerMiddle, basicContainerBottom;
    public static TextureRegion finalBasket;
    public static Array<TextureAtlas.AtlasRegion> elementTextures;
    public static TextureRegion arrow;
    public static TextureRegion jarClosed;
    public static TextureRegion arrowGenerator;
    public static TextureRegion multiply2x;
    public static TextureRegion multiply3x;
    public static TextureRegion levelInfo;
    public static TextureRegion scoreInfo;
    public static TextureRegion nextInfo;
    public static TextureRegion board;
    public static TextureRegion boardLight, boardLightBig;
    public static TextureRegion squirrel;


    public static void load() {
        // false tells TextureAtlas not to flip regions vertically on load; all four atlases get
        // the same flag.
        boolean textureFlipOnLoad = false;
        TextureAtlas gameScreenAtlas = new TextureAtlas(Gdx.files.internal("data/ForestQuest/gameScreen.atlas"),
                textureFlipOnLoad);
        // findRegion gives null for a name absent from the atlas; that would surface only later,
        // when the region is drawn or disposed.
        basicContainerTop = gameScreenAtlas.findRegion("basketBasicTop");
        basicContainerMiddle = gameScreenAtlas.findRegion("basketBasicMiddle");
        basicContainerBottom = gameScreenAtlas.findRegion("basketBasicBottom");
        finalBasket = gameScreenAtlas.findRegion("finalBasket");
        arrow = gameScreenAtlas.findRegion("arrow");
        jarClosed = gameScreenAtlas.findRegion("jarClosed");
        arrowGenerator = gameScreenAtlas.findRegion("arrowGenerator");
        board = gameScreenAtlas.findRegion("board");
        boardLight = gameScreenAtlas.findRegion("boardLight");
        boardLightBig= gameScreenAtlas.findRegion("boardLightBig");
        squirrel = gameScreenAtlas.findRegion("squirrel");
        TextureAtlas elementsAtlas = new TextureAtlas(Gdx.files.internal("data/ForestQuest/elements.atlas"),
                textureFlipOnLoad);
        // Every region of the elements atlas, in the order the atlas file lists them, rather than
        // regions looked up by name.
        elementTextures = elementsAtlas.getRegions();
        TextureAtlas multipliersAtlas = new TextureAtlas(Gdx.files.internal("data/ForestQuest/multipliers.atlas"), textureFlipOnLoad);
        multiply2x = multipliersAtlas.findRegion("x2");
        multiply3x = multipliersAtlas.findRegion("x3");
        TextureAtlas infoAtlas = new TextureAtlas(Gdx.files.internal("data/ForestQuest/gameScreenInfo.atlas"), textureFlipOnLoad);
        levelInfo = infoAtlas.findRegion("levelInfo");
        scoreInfo = infoAtlas.findRegion("scoreInfo");
        nextInfo = infoAtlas.findRegion("nextInfo");

    }

    /**
     * Frees the textures behind the named regions and the element textures. The static fields
     * still point at them afterwards, so load() has to run again before any drawing.
     */
    public static void dispose() {
        // Textures are reached through getTexture because the atlases are not kept. Regions packed
        // on one atlas page share that page's Texture.
        basicContainerTop.getTexture().dispose();
        basicContainerMiddle.getTexture().dispose();
        basicContainerBottom.getTexture().dispose();
        finalBasket.getTexture().dispose();
        arrow.getTexture().dispose();
        arrowGenerator.getTexture().dispose();
        jarClosed.getTexture().dispose();
        multiply2x.getTexture().dispose();
        multiply3x.getTexture().dispose();
        levelInfo.getTexture().dispose();
        scoreInfo.getTexture().dispose();
        nextInfo.getTexture().dispose();
        board.getTexture().dispose();
        boardLight.getTexture().dispose();
        boardLightBig.getTexture().dispose();
        squirrel.getTexture().dispose();
        // Covers every element region, so element textures need no list of names.
        for (TextureAtlas.AtlasRegion elementTexture : elementTextures)
            elementTexture.getTexture().dispose();
    }
}
