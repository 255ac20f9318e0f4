/*
 * Shows the logo over the background, with a blinking "Tap to continue" caption on a board, plus
 * the sound toggle. The constructor loads every resource and makes the stage the input processor
 * at once, with no back-button handler. A tap where the stage finds no actor replaces this screen
 * with a new MainMenuScreen, and hide then disposes it.
 */
package com.evdavex.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.StackOverflow.SOGame;

public class SplashScreen implements Screen {

    private SoundsOnOffButtonActor soundsOnOffActor;

    private BitmapFont font;

    private Texture splash, backgroundTexture;

    private float cumulativeTime;

    private boolean tapToContColorFlag;

    private Stage stage;

    public SplashScreen(final SOGame game) {
        font = new BitmapFont(Gdx.files.internal("data/genericWhiteFont.fnt"),
                Gdx.files.internal("data/genericWhiteFont.png"), false);
        splash = new Texture(Gdx.files.internal("data/ForestQuest/logoFruit.png"));
        backgroundTexture = new Texture(Gdx.files.internal("data/ForestQuest/backgroundFruit.jpg"));
        soundsOnOffActor = new SoundsOnOffButtonActor(game.getGameSounds());
        OrthographicCamera camera = new OrthographicCamera(GameDimensions.getGameWidth(),
                GameDimensions.getGameHeight());
        Viewport viewport = new FitViewport(GameDimensions.getGameWidth(), GameDimensions.getGameHeight(), camera);
        stage = new Stage();
        stage.setViewport(viewport);
        stage.addActor(soundsOnOffActor);
        stage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only a tap where the stage finds no actor moves on, so tapping the sound toggle
                // changes sounds without leaving the splash.
                if (stage.hit(x, y, false) == null) {
                    game.setScreen(new MainMenuScreen(game));
                }
            }
        });
        // Input goes straight to the stage, so the back key does nothing on this screen.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void show() {
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void render(float delta) {
        // As in the menu screens, the clear colour fills the bars outside the fitted view.
        GameColors gameColors = new GameColors();
        Gdx.gl.glClearColor(gameColors.getScreenBarsColor().r, gameColors.getScreenBarsColor().g,
                gameColors.getScreenBarsColor().b, gameColors.getScreenBarsColor().a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Batch batcher = stage.getBatch();
        batcher.setProjectionMatrix(stage.getViewport().getCamera().combined);

        batcher.begin();
        batcher.draw(backgroundTexture, 0, 0);
        // The logo is centred horizontally at its natural size, and its height comes from
        // GameDimensions.
        batcher.draw(splash, GameDimensions.getGameWidth() / 2 - splash.getWidth() / 2,
                GameDimensions.getSplashImageYPosition(), splash.getWidth(), splash.getHeight());
        // Order matters within the batch: the board is drawn first, so the caption at (500, 60)
        // lies on top of the board that spans x 480 to 810 and y 10 to 80.
        drawBackgroundBoard(batcher);
        toggleTapToContColorFlag(delta);
        drawTapToContinueInfo(batcher);

        batcher.end();
        stage.act();
        stage.draw();
    }

    private void drawBackgroundBoard(Batch batcher) {
        batcher.draw(AssetLoader.board, 480, 10, 330, 70);
    }

    private void toggleTapToContColorFlag(float delta) {
        cumulativeTime += delta;
        // Flips the caption colour about every half second: at about 0.0167 seconds a frame, the
        // sum passes 0.5 after roughly 30 frames and then restarts at zero. Because of the modulo,
        // a single long frame that takes the sum to 1.2 reads as 0.2 and does not flip yet.
        if (cumulativeTime % 1 > 0.5f) {
            tapToContColorFlag = !tapToContColorFlag;
            cumulativeTime = 0f;
        }
    }

    private void drawTapToContinueInfo(Batch batcher) {
        if (tapToContColorFlag) {
            font.setColor(Color.WHITE);
        } else {
            font.setColor(new GameColors().getSandyYellow());
        }
        font.draw(batcher, "Tap to continue", 500, 60);
    }

    @Override
    public void hide() {
        // Hide disposes, so the splash cannot be shown a second time.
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
        splash.dispose();
        backgroundTexture.dispose();
        font.dispose();
        stage.dispose();
    }
}
