/*
 * Drives a GameWorld from a saved level through scoring, level change, the end of the game and the
 * no-moves check. Each test first sets the save. startWorld then builds the world with this test
 * as game-over, level-change and animation listener, links the final-element animator to the
 * world's score and moves, and starts the game. Score arrives only as the stage acts, because each
 * item of a finished set flies to the score in turn.
 */
package com.evdavex.GameWorld;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.evdavex.Animations.Animation;
import com.evdavex.Animations.AnimationRenderer;
import com.evdavex.Animations.FinalElementAnimator;
import com.evdavex.GameHints.LevelHintType;
import com.evdavex.GameObjects.Container;
import com.evdavex.GameObjects.Element;
import com.evdavex.GameObjects.ElementColor;
import com.evdavex.GameObjects.FifoContainer;
import com.evdavex.GameObjects.GeneratorContainer;
import com.evdavex.GameObjects.ScoreMultiplier;
import com.evdavex.GameObjects.StackContainer;
import com.evdavex.HeadlessGame;
import com.evdavex.SOHelpers.LevelSettings;
import com.evdavex.SOHelpers.LevelsParser;
import com.evdavex.Screens.GameDimensions;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The world as GameScreen joins it: this test stands in for the screen's listeners, and the
 * final-element animator scores into the world.
 */
public class GameWorldTest implements GameOverListener, LevelChangeListener, AnimationRenderer {
    /**
     * Game-over reasons in arrival order.
     */
    private List<GameOverReason> gameOvers = new ArrayList<GameOverReason>();
    /**
     * Every level start, including the first, in order.
     */
    private List<LevelSettings> levelsStarted = new ArrayList<LevelSettings>();
    private Stage stage;
    private GameWorld world;

    @Before
    public void setUp() {
        HeadlessGame.start();
    }

    private void startWorld() {
        // A stage with a stub batch; the flights run as its actions, so tests advance them with
        // stage.act.
        stage = HeadlessGame.stage();
        FinalElementAnimator finalElementAnimator = new FinalElementAnimator(stage);
        world = new GameWorld(this, this, this, finalElementAnimator, new GamePauser());
        // Both targets come from the world, so they are set after it exists; startGame comes last,
        // once the animator scores and reports into this world.
        finalElementAnimator.setScoreListener(world.getScore());
        finalElementAnimator.addMoveListener(world);
        world.startGame();
    }

    private Element element(ElementColor color, ScoreMultiplier multiplier) {
        return new Element(color, multiplier, GameDimensions.getElementXSize(), GameDimensions.getElementYSize());
    }

    /**
     * Places the element over the cell and returns whether the container accepted it.
     */
    private boolean dropOn(Container container, int cell, Element element) {
        element.setX(container.getX(cell));
        element.setY(container.getY(cell));
        return container.move(element);
    }

    /** Fills the final basket with the given elements; their flights to the score then take 0.4, 0.55 and 0.7 s. */
    private void scoreSet(Element... elements) {
        // Elements go into cells 0, 1 and 2 in argument order, and every drop must be accepted.
        Container finalBasket = world.getFinalContainer();
        for (int cell = 0; cell < elements.length; cell++)
            assertTrue(dropOn(finalBasket, cell, elements[cell]));
    }

    @Test
    public void newGameStartsAtTheFirstLevel() {
        // newGame overrides a saved level of 2, so the world opens at level 1 and reports that one
        // start.
        new SaveGame().setLevel(2);
        new SaveGame().newGame();
        startWorld();
        assertEquals(1, world.getLevel().getNumber());
        assertEquals(1, levelsStarted.size());
    }

    @Test
    public void continueStartsAtTheSavedLevel() {
        // The saved level counts from 0 and getNumber counts from 1, so a save of 1 opens level 2.
        new SaveGame().setLevel(1);
        startWorld();
        assertEquals(2, world.getLevel().getNumber());
    }

    @Test
    public void loadLevelUnlocksUpToTheHighestLevelReached() {
        SaveGame saveGame = new SaveGame();
        // Lowering the saved level to 0 leaves the highest reached at 2; four levels are shipped.
        saveGame.setLevel(2);
        saveGame.setLevel(0);
        assertEquals(0, new SaveGame().getLevelNumber());
        assertEquals(2, new SaveGame().getHighestLevelNumber());
        assertEquals(4, new LevelsParser().getLevelsNumber());
    }

    @Test
    public void levelStartBuildsTheBasketsOfTheLevel() {
        new SaveGame().setLevel(1);
        startWorld();
        List<Container> containers = world.getContainers();
        // A save of 1 gives level 2: a full generator, a fifo holding one item, and a stack of
        // depth 4 holding two. The final basket is fetched separately, and index 3 is not checked.
        assertEquals(4, containers.size());
        assertTrue(containers.get(0) instanceof GeneratorContainer);
        assertTrue(containers.get(0).isFull());
        assertTrue(containers.get(1) instanceof FifoContainer);
        assertEquals(1, containers.get(1).getElements().size());
        assertTrue(containers.get(2) instanceof StackContainer);
        assertEquals(4, containers.get(2).getDepth());
        assertEquals(2, containers.get(2).getElements().size());
        assertTrue(world.getFinalContainer().isEmpty());
        // The playable baskets stand side by side inside the board.
        assertTrue(containers.get(1).getX(0) > GameDimensions.getPlayableContainerStartXPosition());
        assertTrue(containers.get(2).getX(0) > containers.get(1).getX(0) + GameDimensions.getSquareXSize());
        assertTrue(containers.get(2).getX(0) + GameDimensions.getSquareXSize() < GameDimensions.getPlayableContainerStartXPosition()
                + GameDimensions.getPlayableContainersXSize());
        // The hints come in the order the level lists them.
        assertEquals(Arrays.asList(LevelHintType.LEVEL, LevelHintType.STACK, LevelHintType.JAR, LevelHintType.JOKER),
                levelsStarted.get(0).getHints());
    }

    @Test
    public void aFullSetScoresTheProductOfItsMultipliersForEachItem() {
        new SaveGame().newGame();
        startWorld();
        // Each item scores x2 times x1 times x3 = 6. By 0.6 s the flights ending at 0.4 s and 0.55
        // s have landed, giving 12, and level 1 continues.
        scoreSet(element(ElementColor.type_2, ScoreMultiplier.x2), element(ElementColor.joker, ScoreMultiplier.x1),
                element(ElementColor.type_2, ScoreMultiplier.x3));
        assertTrue(world.getFinalContainer().isEmpty());
        stage.act(0.6f);
        assertEquals("two items have arrived", 12, world.getScore().getScore());
        assertEquals(1, world.getLevel().getNumber());
    }

    @Test
    public void reachingTheLevelScoreStartsAndSavesTheNextLevel() {
        new SaveGame().newGame();
        startWorld();
        // Three x1 items score 1 each, 3 in all once the last lands at 0.7 s. That is enough for
        // level 1: level 2 starts with a zero score, and both saved numbers become 1.
        scoreSet(element(ElementColor.type_1, ScoreMultiplier.x1), element(ElementColor.type_1, ScoreMultiplier.x1),
                element(ElementColor.type_1, ScoreMultiplier.x1));
        stage.act(1f);
        assertEquals(2, world.getLevel().getNumber());
        assertEquals(2, levelsStarted.size());
        assertEquals(0, world.getScore().getScore());
        assertEquals(1, new SaveGame().getLevelNumber());
        assertEquals(1, new SaveGame().getHighestLevelNumber());
    }

    @Test
    public void finishingTheLastLevelEndsTheGameAndStartsTheSaveOver() {
        // A save of 3 is the fourth and last level, where each item scores 3 times 3 times 1 = 9.
        // Finishing it reports GAME_FINISHED, sets the saved level back to 0 and keeps the highest
        // at 3.
        new SaveGame().setLevel(3);
        startWorld();
        scoreSet(element(ElementColor.type_3, ScoreMultiplier.x3), element(ElementColor.type_3, ScoreMultiplier.x3),
                element(ElementColor.type_3, ScoreMultiplier.x1));
        stage.act(1f);
        assertEquals(Arrays.asList(GameOverReason.GAME_FINISHED), gameOvers);
        assertEquals(0, new SaveGame().getLevelNumber());
        assertEquals(3, new SaveGame().getHighestLevelNumber());
    }

    @Test
    public void aBoardWithNoMoveLeftEndsTheGame() {
        new SaveGame().newGame();
        startWorld();
        Container generator = world.getContainers().get(0);
        Container fifo = world.getContainers().get(1);
        // A type_1 item fixes the final basket's kind, and every generator item is made type_2 so
        // that none of them fits there.
        assertTrue(dropOn(world.getFinalContainer(), 0, element(ElementColor.type_1, ScoreMultiplier.x1)));
        for (Element element : generator.getElements())
            element.setColor(ElementColor.type_2);
        // InputHandler calls moveDone on the world after a drop; here the check runs directly.
        world.moveDone();
        assertTrue("a basket with room is a move", gameOvers.isEmpty());

        // Filling the fifo to its depth removes the free room that counted as a move.
        for (int i = 0; i < fifo.getDepth(); i++)
            fifo.insert(element(ElementColor.type_2, ScoreMultiplier.x1));
        // Recolouring only the generator's exit shows the check looks at its movable item.
        Element generatorExit = generator.getMovableElements().get(0);
        generatorExit.setColor(ElementColor.joker);
        world.moveDone();
        assertTrue("a movable joker is a move", gameOvers.isEmpty());

        generatorExit.setColor(ElementColor.type_2);
        world.moveDone();
        assertEquals(Arrays.asList(GameOverReason.NO_MOVES_LEFT), gameOvers);
    }

    @Override
    public void gameOver(GameOverReason reason) {
        gameOvers.add(reason);
    }

    @Override
    public void levelChanged(LevelSettings newLevel) {
        levelsStarted.add(newLevel);
    }

    /**
     * Animations are dropped; these tests need only the stage.
     */
    @Override
    public void addAnimation(Animation animation) {
    }

    @Override
    public void removeAllAnimations() {
    }
}
