/*
 * Game-over panel that slides up from below the screen over three seconds, showing a translucent
 * board strip, a background image, a line naming why the game ended, and a column of a game-over
 * label with main menu and restart buttons. The reason given at construction picks the text, and
 * each button replaces the current screen. Its texture, font and button atlas are created here and
 * released when it leaves its stage.
 */
package com.evdavex.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evdavex.GameWorld.GameOverListener;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.StackOverflow.SOGame;

public class GameOverActor extends Group {
    private SOGame game;
    private GameOverListener.GameOverReason reason;
    private GameColors colors;
    private Texture menuTexture;
    /**
     * Lifts the button table above centre: 720 / 2 + 130 = 490.
     */
    private final int menuYOffset = 130;
    /**
     * Width of the strip behind the image, centred under it by (image width - 380) / 2.
     */
    private final int menuBackgroundWidth = 380;
    private BitmapFont font;
    private TextureAtlas buttonAtlas;

    public GameOverActor(SOGame game, GameOverListener.GameOverReason reason) {
        this.game = game;
        this.reason = reason;
        colors = new GameColors();
        menuTexture = new Texture(Gdx.files.internal("data/ForestQuest/gameOverBackground.png"));
        font = new BitmapFont(Gdx.files.internal("data/genericWhiteFont.fnt"),
                Gdx.files.internal("data/genericWhiteFont.png"), false);
        font.setScale(1.0f);
        addButtons();
        final float gameOverMoveTimeS = 3f;
        // Starts one image height below the bottom edge and rises to y 0; an image 400 wide would
        // sit at x (1280 - 400) / 2 = 440.
        setPosition((GameDimensions.getGameWidth() - menuTexture.getWidth()) / 2,
                0 - menuTexture.getHeight());
        addAction(Actions.moveTo((GameDimensions.getGameWidth() - menuTexture.getWidth()) / 2,
                0, gameOverMoveTimeS));
    }

    private String getStringForReason() {
        String string;
        // Any other reason, null included, falls through to the fallback text.
        if (reason == GameOverListener.GameOverReason.NO_MOVES_LEFT) {
            string = "No  moves  left";
        } else if (reason == GameOverListener.GameOverReason.GENERATOR_FULL) {
            string = "Basket full";
        } else {
            string = "Reason unknown";
        }
        return string;
    }

    private void drawGameOverReasonText(Batch batch) {
        // Centred in the strip's 380 units, 10 below the top of a 720-high area measured from the
        // actor's y, so it rises with the slide.
        font.drawMultiLine(batch, getStringForReason(),
                (menuTexture.getWidth() - menuBackgroundWidth) / 2 + getX(), getY() + GameDimensions.getGameHeight() - 10, menuBackgroundWidth, BitmapFont.HAlignment.CENTER);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Tints the board with the translucent grey, then resets to opaque white so the image,
        // text and buttons draw untinted.
        batch.setColor(colors.getTransparentBackground());
        batch.draw(AssetLoader.board, (menuTexture.getWidth() - menuBackgroundWidth) / 2 + getX(),
                getY(), menuBackgroundWidth, GameDimensions.getGameHeight());
        batch.setColor(colors.getStandard());
        // Drawn at the texture's own size.
        batch.draw(menuTexture, getX(), getY());
        drawGameOverReasonText(batch);
        super.draw(batch, parentAlpha);
    }

    public void addButtons() {
        Button buttonMainMenu;
        Button gameOverLabel;
        Button restartLevelButton;
        Table table = new Table();
        // load the button atlas
        Skin skin = new Skin();
        buttonAtlas = new TextureAtlas(Gdx.files.internal("data/ForestQuest/menuButtons.atlas"));
        skin.addRegions(buttonAtlas);
        // create a button style
        Button.ButtonStyle mainMenuStyle = new Button.ButtonStyle();
        mainMenuStyle.up = skin.getDrawable("mainMenu");
        mainMenuStyle.down = skin.getDrawable("mainMenu");
        buttonMainMenu = new Button(mainMenuStyle);
        Button.ButtonStyle restartLevelStyle = new Button.ButtonStyle();
        restartLevelStyle.up = skin.getDrawable("restartLevel");
        restartLevelStyle.down = skin.getDrawable("restartLevel");
        restartLevelButton = new Button(restartLevelStyle);
        Button.ButtonStyle gameOverLabelStyle = new Button.ButtonStyle();
        gameOverLabelStyle.up = skin.getDrawable("gameOver");
        gameOverLabelStyle.down = skin.getDrawable("gameOver");
        // A Button only to show the atlas drawable; it gets no listener.
        gameOverLabel = new Button(gameOverLabelStyle);
        buttonMainMenu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(new MainMenuScreen(game));
            }
        });
        restartLevelButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A new GameScreen built from the game alone, with no level passed.
                game.setScreen(new GameScreen(game));
            }
        });

        // One column: label, main menu, restart, with 40 and 30 units of space below the first
        // two.
        table.add(gameOverLabel).padBottom(40).row();
        table.add(buttonMainMenu).padBottom(30).row();
        table.add(restartLevelButton);
        // Nothing packs the table first, so its width is still 0 and x comes out as half the image
        // width, in local coordinates.
        table.setPosition((menuTexture.getWidth() - table.getWidth()) / 2,
                GameDimensions.getGameHeight() / 2 + menuYOffset);
        addActor(table);
    }

    /**
     * Leaving the stage, by removal or by the screen disposing it, releases what this actor loaded.
     */
    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // Only a null stage frees resources, so the actor must not be added to a stage again
        // afterwards.
        if (stage == null) {
            menuTexture.dispose();
            font.dispose();
            buttonAtlas.dispose();
        }
    }
}
