/*
 * Shows a scrollable grid of numbered level buttons over the menu artwork and starts play on the
 * chosen level. The constructor sets up the stage, its game-sized FitViewport and the two
 * textures. show builds the grid from the saved progress and the level count, then hands input to
 * the back-button handler and the stage. A click on an unlocked button stores that level in the
 * save and opens a new GameScreen, while the back key opens a new MainMenuScreen. Because hide
 * disposes everything, each visit uses a fresh instance.
 */
package com.evdavex.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.evdavex.GameWorld.SaveGame;
import com.evdavex.SOHelpers.BackButtonInputHandler;
import com.evdavex.SOHelpers.BackButtonListener;
import com.evdavex.SOHelpers.LevelsParser;
import com.evdavex.StackOverflow.SOGame;

/**
 * Screen that displays list of levels to play. It takes a view when user chooses to start game
 * on specified level.
 */
public class LevelSelectScreen implements Screen, BackButtonListener {

    /**
     * Main game class.
     */
    private SOGame game;

    /**
     * Instance of {@link Stage} class from libGDX.
     */
    private Stage stage;

    /**
     * Texture with background of menu.
     */
    private Texture backgroundTexture;

    /**
     * Texture with menu graphic.
     */
    private Texture menuTexture;

    /**
     * Skin of the level buttons, built in show(); disposing it also disposes its atlas and font.
     */
    private Skin skin;

    /**
     * Public constructor of Screen.
     * 
     * @param game
     *            Main game class.
     */
    public LevelSelectScreen(SOGame game) {
        this.game = game;
        stage = new Stage();
        OrthographicCamera camera = new OrthographicCamera(GameDimensions.getGameWidth(),
                GameDimensions.getGameHeight());
        // The viewport keeps the game's fixed width and height and scales them to fit the window,
        // so every position below is in game units, not pixels.
        Viewport viewport = new FitViewport(GameDimensions.getGameWidth(), GameDimensions.getGameHeight(), camera);
        stage.setViewport(viewport);
        backgroundTexture = new Texture(Gdx.files.internal("data/ForestQuest/backgroundFruit.jpg"));
        menuTexture = new Texture(Gdx.files.internal("data/ForestQuest/mainMenuBackground.png"));
        stage.addActor(new SoundsOnOffButtonActor(game.getGameSounds()));
    }

    @Override
    public void render(float delta) {
        GameColors gameColors = new GameColors();
        // The clear colour fills the whole window, so it is what shows in the bars the FitViewport
        // leaves around the game area.
        Gdx.gl.glClearColor(gameColors.getScreenBarsColor().r, gameColors.getScreenBarsColor().g,
                gameColors.getScreenBarsColor().b, gameColors.getScreenBarsColor().a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Batch batch = stage.getBatch();
        // The stage's own batch is reused with the camera's matrix so the textures land in game
        // units; they are drawn before stage.draw so the buttons appear on top of them.
        batch.setProjectionMatrix(stage.getViewport().getCamera().combined);
        batch.begin();
        batch.draw(backgroundTexture, 0, 0);
        // Centres the menu graphic horizontally using integer division; for example, a game width
        // of 800 and a texture 301 wide give 400 - 150 = 250.
        batch.draw(menuTexture, GameDimensions.getGameWidth() / 2 - menuTexture.getWidth() / 2, 0);
        batch.end();
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        Table table = new Table();
        skin = new Skin(Gdx.files.internal("data/ForestQuest/levelSelectButton.json"), new TextureAtlas(
                Gdx.files.internal("data/ForestQuest/menuButtons.atlas")));

        // Indices are zero-based, so a highest level of 2 enables the buttons labelled 1, 2 and 3.
        // Every later button gets the disabled style and no listener, so it cannot start a game.
        int unlockLevelNumber = new SaveGame().getHighestLevelNumber();
        for (int levelNumber = 0; levelNumber < new LevelsParser().getLevelsNumber(); levelNumber++) {
            TextButton button = new TextButton(Integer.toString(levelNumber + 1), skin);
            button.getLabel().setAlignment(Align.center);
            button.getLabel().setFontScale(1f);
            if (levelNumber <= unlockLevelNumber) {
                button.addListener(new LevelButtonClickListener(levelNumber));
            } else {
                button.setStyle(skin.get("disabled", TextButtonStyle.class));
            }
            table.add(button)
                    .size(GameDimensions.getMenuLevelNumberItemWidth(), GameDimensions.getMenuLevelNumberItemHeigth())
                    .pad(10f);
            // Ends a row after every full group; with four items per row, indices 3, 7 and 11
            // close rows, and a last partial row is left open.
            if ((levelNumber + 1) % GameDimensions.getMenuLevelItemsInRow() == 0) {
                table.row();
            }
        }
        table.setPosition(GameDimensions.getGameWidth() / 2, GameDimensions.getGameHeight() / 2);

        // The table sits inside a 700 by 300 scroll pane, centred horizontally and 50 units below
        // the vertical centre, so levels that do not fit are reached by scrolling; the scroll bars
        // stay visible.
        ScrollPane scrollPane = new ScrollPane(table);
        scrollPane.setSize(700f, 300f);
        scrollPane.setPosition(GameDimensions.getGameWidth() / 2 - scrollPane.getWidth() / 2f,
                GameDimensions.getGameHeight() / 2 - scrollPane.getHeight() / 2f - 50f);
        scrollPane.setFadeScrollBars(false);
        stage.addActor(scrollPane);

        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        // The back-button handler is added first, so it sees key events before the stage does.
        inputMultiplexer.addProcessor(new BackButtonInputHandler(this));
        inputMultiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void hide() {
        // Disposing on hide makes the screen single-use; other screens come back here by creating
        // a new instance.
        dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Stage disposal detaches its actors, and the sound toggle frees its own skin when that
        // happens.
        stage.dispose();
        backgroundTexture.dispose();
        menuTexture.dispose();
        skin.dispose();
    }

    @Override
    public void notifyBackButtonPressed() {
        game.setScreen(new MainMenuScreen(game));
    }

    /**
     * Listener for level button that, when pressed, triggers level to be set in save game as
     * current level and sets new screen - game screen - as a result.
     */
    private class LevelButtonClickListener extends ClickListener {
        private int levelNumber = 0;

        public LevelButtonClickListener(int levelNumber) {
            this.levelNumber = levelNumber;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // The level is stored before the GameScreen is built, because that constructor already
            // starts the world.
            new SaveGame().setLevel(levelNumber);
            game.setScreen(new GameScreen(game));
        }
    }
}
