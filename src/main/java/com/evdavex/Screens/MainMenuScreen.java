/*
 * Draws the main menu artwork and a column of four image buttons that lead to a new game, the
 * saved game, level selection or quitting. The constructor prepares the stage, viewport and
 * textures. show loads the button atlas, builds the buttons and routes input first to the
 * back-button handler, then to the stage. Each navigation creates a new screen and passes it to
 * SOGame. Since hide disposes this screen, returning to the menu means building a new
 * MainMenuScreen.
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
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.evdavex.GameWorld.SaveGame;
import com.evdavex.SOHelpers.BackButtonInputHandler;
import com.evdavex.SOHelpers.BackButtonListener;
import com.evdavex.StackOverflow.SOGame;

/**
 * Screen that displays main menu.
 */
public class MainMenuScreen implements Screen, BackButtonListener {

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
     * Atlas with the button graphics, loaded in show().
     */
    private TextureAtlas buttonAtlas;

    /**
     * Public constructor of Screen.
     * 
     * @param game
     *            Main game class.
     */
    public MainMenuScreen(SOGame game) {
        this.game = game;
        stage = new Stage();
        OrthographicCamera camera = new OrthographicCamera(GameDimensions.getGameWidth(),
                GameDimensions.getGameHeight());
        Viewport viewport = new FitViewport(GameDimensions.getGameWidth(), GameDimensions.getGameHeight(), camera);
        stage.setViewport(viewport);
        backgroundTexture = new Texture(Gdx.files.internal("data/ForestQuest/backgroundFruit.jpg"));
        menuTexture = new Texture(Gdx.files.internal("data/ForestQuest/mainMenuBackground.png"));
        stage.addActor(new SoundsOnOffButtonActor(game.getGameSounds()));
    }

    @Override
    public void render(float delta) {
        GameColors gameColors = new GameColors();
        // Clearing with the bar colour colours the area outside the fitted game view. The batch
        // then draws the background at the origin and the centred menu graphic, and the stage
        // draws the buttons on top.
        Gdx.gl.glClearColor(gameColors.getScreenBarsColor().r, gameColors.getScreenBarsColor().g,
                gameColors.getScreenBarsColor().b, gameColors.getScreenBarsColor().a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Batch batch = stage.getBatch();
        batch.setProjectionMatrix(stage.getViewport().getCamera().combined);
        batch.begin();
        batch.draw(backgroundTexture, 0, 0);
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
        // The skin serves only as a lookup of the atlas regions by name; the atlas itself is kept
        // in a field so dispose can free its textures.
        Skin skin = new Skin();
        buttonAtlas = new TextureAtlas(Gdx.files.internal("data/ForestQuest/menuButtons.atlas"));
        skin.addRegions(buttonAtlas);

        ButtonStyle newGameStyle = new ButtonStyle();
        // Up and down use the same region, so a pressed button looks the same as a released one.
        newGameStyle.up = skin.getDrawable("newGame");
        newGameStyle.down = skin.getDrawable("newGame");
        Button buttonNewGame = new Button(newGameStyle);

        ButtonStyle continueStyle = new ButtonStyle();
        continueStyle.up = skin.getDrawable("continue");
        continueStyle.down = skin.getDrawable("continue");
        Button buttonContinue = new Button(continueStyle);

        ButtonStyle loadLevelStyle = new ButtonStyle();
        loadLevelStyle.up = skin.getDrawable("loadLevel");
        loadLevelStyle.down = skin.getDrawable("loadLevel");
        Button buttonLoadLevel = new Button(loadLevelStyle);

        ButtonStyle exitStyle = new ButtonStyle();
        exitStyle.up = skin.getDrawable("exit");
        exitStyle.down = skin.getDrawable("exit");
        Button buttonExit = new Button(exitStyle);

        buttonNewGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Resets the save before opening the game, whereas Continue opens the GameScreen
                // with the save left as it is.
                new SaveGame().newGame();
                game.setScreen(new GameScreen(game));
            }
        });

        buttonContinue.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(new GameScreen(game));
            }
        });

        buttonLoadLevel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Choosing a level goes through LevelSelectScreen, which writes the chosen level
                // to the save itself before starting the game.
                game.setScreen(new LevelSelectScreen(game));
            }
        });

        buttonExit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.exit();
            }
        });
        // Each of the first three buttons gets 30 units of space below it and ends its row, so the
        // four buttons stack vertically. The table is centred horizontally and placed 45 units
        // below the middle.
        int pad = 30;
        table.add(buttonNewGame).padBottom(pad).row();
        table.add(buttonContinue).padBottom(pad).row();
        table.add(buttonLoadLevel).padBottom(pad).row();
        table.add(buttonExit);
        table.setPosition(GameDimensions.getGameWidth() / 2, GameDimensions.getGameHeight() / 2 - 45);
        stage.addActor(table);
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        // The back key is handled before the stage gets the event.
        inputMultiplexer.addProcessor(new BackButtonInputHandler(this));
        inputMultiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void hide() {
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
        stage.dispose();
        backgroundTexture.dispose();
        menuTexture.dispose();
        // The atlas is only created in show, so it is released here together with the textures
        // loaded in the constructor.
        buttonAtlas.dispose();
    }

    @Override
    public void notifyBackButtonPressed() {
        // The game and level screens return here on back, but this screen's back key quits the
        // application.
        Gdx.app.exit();
    }
}
