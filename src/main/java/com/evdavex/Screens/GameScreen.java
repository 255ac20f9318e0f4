package com.evdavex.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.evdavex.Animations.Animation;
import com.evdavex.Animations.AnimationRenderer;
import com.evdavex.Animations.FinalElementAnimator;
import com.evdavex.GameHints.Hint;
import com.evdavex.GameHints.HintCloseListener;
import com.evdavex.GameHints.HintFactory;
import com.evdavex.GameWorld.GameOverListener;
import com.evdavex.GameWorld.GamePausedListener;
import com.evdavex.GameWorld.GamePauser;
import com.evdavex.GameWorld.GameRenderer;
import com.evdavex.GameWorld.GameWorld;
import com.evdavex.GameWorld.LevelChangeListener;
import com.evdavex.SOHelpers.BackButtonInputHandler;
import com.evdavex.SOHelpers.BackButtonListener;
import com.evdavex.SOHelpers.InputHandler;
import com.evdavex.SOHelpers.LevelSettings;
import com.evdavex.StackOverflow.SOGame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class that represents that screen that contains running game.
 */
public class GameScreen implements Screen, GameOverListener, AnimationRenderer, BackButtonListener, HintCloseListener,
        LevelChangeListener, GamePausedListener {

    /**
     * Instance of {@link SOGame}, main game class.
     */
    private SOGame game;

    /**
     * Instance of {@link Stage} - supportive class from libGDX that can store actors and takes
     * on initial input processing.
     */
    private Stage stage;

    /**
     * Instace of {@link GamePauser} that can pause and resume game.
     */
    private GamePauser gamePauser;

    /**
     * Instance of {@link GameWorld} that processes game logic.
     */
    private GameWorld world;

    /**
     * Instance of {@link InputHandler} that processes input related to game board.
     */
    private InputHandler gameInputHandler;

    /**
     * Instance of {@link GameRenderer} that renders a game.
     */
    private GameRenderer gameRunningRenderer;

    /**
     * List of {@link Animation} instances that are being rendered. Animations are responsible for
     * it's rendering lifecycle.
     */
    private List<Animation> animations;

    /**
     * Time that screen is being rendered.
     */
    private float runTime = 0;

    /**
     * Instance of {@link FinalElementAnimator}, class that performs final element of the move of
     * board element that is transforming into final element.
     */
    private FinalElementAnimator finalElementAnimator;

    /**
     * Iterator of hint messages to display after level change.
     */
    private Iterator<Hint> hints;

    /**
     * Public constructor for game screen.
     * 
     * @param game
     *            Instance of {@link SOGame}, main game class.
     */
    public GameScreen(SOGame game) {
        // The order matters here. The animator and pauser must exist before the world that takes
        // them, and the world must exist before its score is handed to the animator. Input is
        // configured before world.startGame() so that the game starts with the right processors in
        // place.
        this.game = game;
        animations = new ArrayList<Animation>();
        stage = new Stage();
        // The camera and FitViewport both use the fixed game size, so all positions on this screen
        // are in game units whatever the window size.
        OrthographicCamera camera = new OrthographicCamera(GameDimensions.getGameWidth(),
                GameDimensions.getGameHeight());
        Viewport viewport = new FitViewport(GameDimensions.getGameWidth(), GameDimensions.getGameHeight(), camera);
        stage.setViewport(viewport);
        finalElementAnimator = new FinalElementAnimator(stage);
        gamePauser = new GamePauser();
        GamePauseButtonActor gamePauseButton = new GamePauseButtonActor(gamePauser);
        gamePauser.addListener(gamePauseButton);
        // This screen listens to the pauser so that every pause or resume rebuilds the input
        // processor.
        gamePauser.addListener(this);
        stage.addActor(gamePauseButton);
        stage.addActor(new SoundsOnOffButtonActor(game.getGameSounds()));
        // The world receives the animator and pauser created above, so they cannot be built after
        // this line.
        world = new GameWorld(this, this, this, finalElementAnimator, gamePauser);
        gameRunningRenderer = new GameRenderer(world, stage);
        finalElementAnimator.setScoreListener(world.getScore());
        finalElementAnimator.addMoveListener(game.getGameSounds());
        finalElementAnimator.addMoveListener(world);
        gameInputHandler = new InputHandler(world, stage.getViewport());
        gameInputHandler.addMoveListener(world);
        gameInputHandler.addMoveListener(game.getGameSounds());
        configureInputProcessor();
        world.startGame();
    }

    /**
     * Configures input processor. It is taking care to forbid input when it should be.
     */
    private void configureInputProcessor() {
        // The multiplexer is rebuilt from scratch, so its contents always match the current pause
        // state. The stage comes first so that the pause button, hints and overlays get touches
        // before the board. The board handler is left out while paused, which means board touches
        // are dropped.
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(new BackButtonInputHandler(this));
        if (!gamePauser.isPaused()) {
            inputMultiplexer.addProcessor(gameInputHandler);
        }
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    /**
     * Inherited from {@link GameOverListener}.
     */
    @Override
    public void gameOver(GameOverReason reason) {
        // The game is paused and the input rebuilt before the overlay is added, so the board no
        // longer reacts once the game is over.
        gamePauser.pause();
        configureInputProcessor();
        if (reason == GameOverReason.GAME_FINISHED) {
            stage.addActor(new GameFinishedActor(game));
        } else {
            stage.addActor(new GameOverActor(game, reason));
        }
    }

    /**
     * Inherited from {@link AnimationRenderer}.
     */
    @Override
    public void addAnimation(Animation animation) {
        animations.add(animation);
    }

    /**
     * Inherited from {@link AnimationRenderer}. Disposes and removes all animations.
     */
    @Override
    public void removeAllAnimations() {
        // Each animation is disposed before the list is emptied, because clearing alone would drop
        // the references without releasing them.
        for (Animation animation : animations) {
            animation.dispose();
        }
        animations.clear();
    }

    /**
     * Renders game.
     * 
     * @param runTime
     *            Time of rendering.
     */
    private void renderGame(float runTime) {
        // While paused, the renderer receives 0 instead of the run time. Because runTime keeps
        // growing, the renderer sees the full accumulated value again on resume.
        if (gamePauser.isPaused()) {
            gameRunningRenderer.render(0f);
        } else {
            gameRunningRenderer.render(runTime);
        }
    }

    /**
     * Renders animations and controls their lifecycle.
     * 
     * @param delta
     *            Delta time between two renders
     */
    private void renderAnimations(float delta) {
        // Pauseable animations are skipped while the game is paused, and the rest keep rendering.
        // Nothing is removed here, since each animation manages its own lifecycle.
        Iterator<Animation> animationIt = animations.iterator();
        while (animationIt.hasNext()) {
            Animation animation = animationIt.next();
            if (animation.pauseable() && gamePauser.isPaused()) {
                continue;
            }
            animation.render(delta);
        }
    }

    @Override
    public void render(float delta) {
        // runTime accumulates even while the game is paused.
        runTime += delta;
        renderGame(runTime);
        renderAnimations(delta);
        // The stage acts and draws last, so its actors appear on top of the board and the
        // animations.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres the camera, so the game origin stays at the bottom-left of the
        // fitted area.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
        // Screens are single-use: hiding disposes, so navigation always creates a new screen
        // instance.
        dispose();
    }

    @Override
    public void pause() {
        // An app pause pauses the game, and resume() does not undo it, so the player resumes
        // through the pause button.
        gamePauser.pause();
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        removeAllAnimations();
        world.dispose();
        gameRunningRenderer.dispose();
        stage.dispose();
    }

    @Override
    public void notifyBackButtonPressed() {
        game.setScreen(new MainMenuScreen(game));
    }

    /**
     * Shows the next hint, or resumes the game when no hints are left.
     */
    private void iterateThroughHints() {
        // hints is set only in levelChanged, so this must not run before a level change. Hints are
        // shown one at a time, and closing one shows the next. An empty hint list resumes the game
        // immediately.
        if (hints.hasNext()) {
            stage.addActor(hints.next());
        } else {
            // The input is rebuilt after resuming so the board handler is added back.
            gamePauser.resume();
            configureInputProcessor();
        }
    }

    /**
     * Inherited from {@link HintCloseListener}.
     */
    @Override
    public void notifyHintClosed() {
        iterateThroughHints();
    }

    /**
     * Inherited from {@link LevelChangeListener}.
     */
    @Override
    public void levelChanged(LevelSettings levelSettings) {
        // The game is paused before the first hint appears, so board input stays off while hints
        // are on screen.
        gamePauser.pause();
        hints = HintFactory.getHint(levelSettings, this).iterator();
        iterateThroughHints();
    }

    /**
     * Inherited from {@link GamePausedListener}.
     */
    @Override
    public void gamePaused(boolean paused) {
        // The flag is not needed, because configureInputProcessor reads the state from the pauser
        // itself.
        configureInputProcessor();
    }
}
