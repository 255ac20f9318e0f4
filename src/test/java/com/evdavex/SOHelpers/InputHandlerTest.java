/*
 * Builds a first-level world with a stub stage and HeadlessGame's pass-through viewport, then
 * drags items through InputHandler with touches in game units. The handler reports each drop to
 * the world and then to this test, which records only done and aborted. touchDown picks the item
 * under the touch, touchDragged moves it and lights the basket beneath, and touchUp settles the
 * drop where the last drag left it.
 */
package com.evdavex.SOHelpers;

import com.evdavex.Animations.FinalElementAnimator;
import com.evdavex.GameObjects.Container;
import com.evdavex.GameObjects.Element;
import com.evdavex.GameWorld.GameOverListener;
import com.evdavex.GameWorld.GamePauser;
import com.evdavex.GameWorld.GameWorld;
import com.evdavex.GameWorld.LevelChangeListener;
import com.evdavex.GameWorld.MoveListener;
import com.evdavex.GameWorld.SaveGame;
import com.evdavex.HeadlessGame;
import com.evdavex.Animations.Animation;
import com.evdavex.Animations.AnimationRenderer;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Drags on the first level's board as GameScreen wires it, with touches in game units.
 */
public class InputHandlerTest implements MoveListener, GameOverListener, LevelChangeListener, AnimationRenderer {
    /**
     * Records "done" and "aborted" in the order the handler reports them.
     */
    private List<String> moves = new ArrayList<String>();
    private GameWorld world;
    private InputHandler inputHandler;

    @Before
    public void setUp() {
        HeadlessGame.start();
        // Resets the save so the board is always the first level.
        new SaveGame().newGame();
        world = new GameWorld(this, this, this, new FinalElementAnimator(HeadlessGame.stage()), new GamePauser());
        inputHandler = new InputHandler(world, HeadlessGame.viewport());
        inputHandler.addMoveListener(world);
        inputHandler.addMoveListener(this);
        world.startGame();
    }

    private void drag(Element element, int x, int y) {
        // Touching the element's centre picks it up; no release happens here, so each test calls
        // touchUp itself.
        inputHandler.touchDown(element.getXCenter(), element.getYCenter(), 0, 0);
        inputHandler.touchDragged(x, y, 0);
    }

    @Test
    public void aDropOnAnotherBasketMovesTheItemAndARefusedOneSnapsBack() {
        Container generator = world.getContainers().get(0);
        Container fifo = world.getContainers().get(1);
        Element exit = generator.getMovableElements().get(0);
        int startX = exit.getX(), startY = exit.getY();

        drag(exit, fifo.getX(0) + 400, fifo.getY(0));
        // touchUp's own coordinates are 0, 0, and the drop is judged where the last drag left the
        // item: away from the fifo, so the item snaps back and the move is aborted.
        inputHandler.touchUp(0, 0, 0, 0);
        assertEquals(Arrays.asList("aborted"), moves);
        assertEquals(startX, exit.getX());
        assertEquals(startY, exit.getY());

        // Index 0 of the generator's list is the item in cell 2, its jar, and dragging it leaves
        // it in that cell.
        Element jarred = generator.getElements().get(0);
        drag(jarred, fifo.getX(0) + 65, fifo.getY(0) + 65);
        assertEquals("an item in a jar does not move", generator.getY(2), jarred.getParentSquareY());

        // Dragged into the fifo's first cell, the exit makes that cell blink; releasing moves it
        // there, reports done, and the generator refills.
        drag(exit, fifo.getX(0) + 65, fifo.getY(0) + 65);
        assertTrue("the basket under the item blinks", fifo.cellBlinks(0));
        inputHandler.touchUp(0, 0, 0, 0);
        assertEquals(Arrays.asList("aborted", "done"), moves);
        assertEquals(Arrays.asList(exit), fifo.getElements());
        assertFalse(generator.getElements().contains(exit));
        assertTrue("refilled", generator.isFull());
    }

    @Override
    public void moveDone() {
        moves.add("done");
    }

    @Override
    public void moveAborted() {
        moves.add("aborted");
    }

    /**
     * Final-element, game-over, level and animation events do not matter to drags and are ignored.
     */
    @Override
    public void finalMoveEnded() {
    }

    @Override
    public void allFinalMovesEnded() {
    }

    @Override
    public void gameOver(GameOverReason gameOverReason) {
    }

    @Override
    public void levelChanged(LevelSettings newLevel) {
    }

    @Override
    public void addAnimation(Animation animation) {
    }

    @Override
    public void removeAllAnimations() {
    }
}
