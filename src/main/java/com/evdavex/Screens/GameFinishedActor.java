/*
 * Full-width panel shown when the game is completed: a translucent light strip, two lines of
 * congratulations, a row of every element texture and a main menu button. It starts at y 0 and
 * slides over four seconds to the vertical centre; each draw reads the current x and y, so
 * everything moves with it. The strip is drawn with a ShapeRenderer between ending and restarting
 * the sprite batch. Its font, atlas and renderer are freed once it leaves its stage.
 */
package com.evdavex.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.StackOverflow.SOGame;

public class GameFinishedActor extends Group {
    private SOGame game;
    private GameColors colors;
    private BitmapFont font;
    private TextureAtlas buttonAtlas;
    private ShapeRenderer shapeRenderer = new ShapeRenderer();
    private int height;

    public GameFinishedActor(SOGame game) {
        // 720 / 2 = 360, so the slide ends at y (720 - 360) / 2 = 180.
        this.height = GameDimensions.getGameHeight() / 2;
        this.game = game;
        colors = new GameColors();
        font = new BitmapFont(Gdx.files.internal("data/genericWhiteFont.fnt"),
                Gdx.files.internal("data/genericWhiteFont.png"), false);
        addButtons();
        final float moveTime = 4f;
        setPosition(0, 0);
        addAction(Actions.moveTo(0, (GameDimensions.getGameHeight() - height) / 2, moveTime));
    }

    private void printCongratulations(Batch batch) {
        batch.setColor(colors.getStandard());
        // Scale and colour persist on the font, so each line sets both before drawing.
        font.setScale(3.0f);
        font.setColor(colors.getDarkGreen());
        // Centred across the full width at the panel's top edge; the second line goes 100 units
        // lower.
        font.drawMultiLine(batch, "Congratulations!", getX(), getY() + height, GameDimensions.getGameWidth(), BitmapFont.HAlignment.CENTER);
        font.setScale(2.0f);
        font.setColor(colors.getIndianRed());
        font.drawMultiLine(batch, "You've finished the game", getX(), getY() + height - 100, GameDimensions.getGameWidth(), BitmapFont.HAlignment.CENTER);
    }


    private void drawBackground(Batch batch) {
        // A ShapeRenderer must not draw while the batch is active, so the batch is ended first and
        // begun again afterwards.
        if (batch.isDrawing()) {
            batch.end();
        }
        // Needed for the 0.5 alpha to show the scene beneath.
        Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
        // The copy leaves the camera untouched; setToOrtho2D then replaces it with a plain
        // projection of the game area, so the rectangle is in game units.
        Matrix4 matrix = getStage().getViewport().getCamera().combined.cpy();
        matrix.setToOrtho2D(0, 0, GameDimensions.getGameWidth(), GameDimensions.getGameHeight());
        shapeRenderer.setProjectionMatrix(matrix);
        shapeRenderer.setColor(colors.getTransparentLightBackground().r,
                colors.getTransparentLightBackground().g,
                colors.getTransparentLightBackground().b,
                0.5f);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.rect(getX(), getY(), GameDimensions.getGameWidth(), height);
        shapeRenderer.end();
        if (!batch.isDrawing()) {
            batch.begin();
        }
    }

    private void drawFruits(Batch batch) {
        float yPos = getY() + 80;
        int totalDstBetweenElements = GameDimensions.getElementXSize() + 20;
        // Centres the row with 120 units per texture: five textures give (1280 - 600) / 2 = 340 as
        // the first x.
        int xPos = (GameDimensions.getGameWidth() - AssetLoader.elementTextures.size * totalDstBetweenElements) / 2;
        for (int i = 0; i < AssetLoader.elementTextures.size; i++) {
            batch.draw(AssetLoader.elementTextures.get(i), i * totalDstBetweenElements + xPos, yPos, GameDimensions.getElementXSize(), GameDimensions.getElementYSize());
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Background first so text, textures and child buttons draw on top of it.
        drawBackground(batch);
        printCongratulations(batch);
        drawFruits(batch);
        super.draw(batch, parentAlpha);
    }

    public void addButtons() {
        Button buttonMainMenu;
        // load the button atlas
        Skin skin = new Skin();
        buttonAtlas = new TextureAtlas(Gdx.files.internal("data/ForestQuest/menuButtons.atlas"));
        skin.addRegions(buttonAtlas);
        // create a button style
        Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = skin.getDrawable("mainMenu");
        // Same drawable for up and down, so a press shows no change.
        style.down = skin.getDrawable("mainMenu");
        buttonMainMenu = new Button(style);
        buttonMainMenu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(new MainMenuScreen(game));
            }
        });

        // Centred, 10 units above the panel's bottom edge, in this group's local coordinates.
        buttonMainMenu.setPosition((GameDimensions.getGameWidth() - buttonMainMenu.getWidth()) / 2, 10);
        addActor(buttonMainMenu);
    }

    /**
     * Leaving the stage, by removal or by the screen disposing it, releases what this actor loaded.
     */
    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // Only a null stage frees resources, so the actor must not be added to a stage again after
        // removal.
        if (stage == null) {
            font.dispose();
            buttonAtlas.dispose();
            shapeRenderer.dispose();
        }
    }
}
