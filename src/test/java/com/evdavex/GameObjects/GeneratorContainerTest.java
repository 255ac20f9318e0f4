/*
 * Runs generators in both modes. The timer constructor takes this test as game-over listener plus
 * a time in seconds, and adds items on real time, so the tests wait with Thread.sleep. The plain
 * constructor refills at once. A timer generator starts with one item and reports GENERATOR_FULL
 * once every cell is taken, and a GamePauser stops and restarts its timer.
 */
package com.evdavex.GameObjects;

import com.evdavex.GameWorld.GameOverListener;
import com.evdavex.GameWorld.GamePauser;
import com.evdavex.HeadlessGame;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GeneratorContainerTest implements GameOverListener {
    /**
     * Every reason the generators report, in arrival order.
     */
    private List<GameOverReason> gameOvers = new ArrayList<GameOverReason>();
    /**
     * One Elements source shared by every generator built in a test.
     */
    private Elements elements = new Elements(100, 100);

    @Before
    public void setUp() {
        HeadlessGame.start();
    }

    private GeneratorContainer timerGenerator(int depth, float timeS) {
        return new GeneratorContainer(elements, depth, 40, 720, 130, 130, this, timeS);
    }

    @Test
    public void aTimerGeneratorAddsOnAGrowingDelayAndEndsTheGameWhenFull() throws InterruptedException {
        GeneratorContainer generator = timerGenerator(3, 0.05f);
        // The empty cells are the ones the randomization animation cycles through.
        assertEquals(Arrays.asList(1, 2), generator.getUnoccupiedCellsNumbers());
        // With 0.05 s the generator holds two items within 0.7 s and all three within 2.7 s, which
        // is when the single GENERATOR_FULL report arrives.
        Thread.sleep(700);
        assertEquals("the second item waits 2 s longer", 2, generator.getElements().size());
        assertTrue(gameOvers.isEmpty());
        Thread.sleep(2000);
        assertTrue(generator.isFull());
        assertEquals(Arrays.asList(GameOverReason.GENERATOR_FULL), gameOvers);
        // Releases the generator once the assertions are done.
        generator.dispose();
    }

    @Test
    public void pausingStopsTheGeneratorsTimerAndResumingWaitsOnlyForTheRest() throws InterruptedException {
        GamePauser gamePauser = new GamePauser();
        // The pause is taken at once, so 0.9 s later the second item is still missing. After one
        // resume it is still missing at 0.2 s and present at 1.0 s, so a single resume restarts
        // the timer after two pauses.
        GeneratorContainer generator = timerGenerator(3, 0.6f);
        gamePauser.addListener(generator);
        gamePauser.pause();
        // The pause button, then the window losing focus.
        gamePauser.pause();
        Thread.sleep(900);
        assertEquals(1, generator.getElements().size());
        gamePauser.resume();
        Thread.sleep(200);
        assertEquals(1, generator.getElements().size());
        Thread.sleep(800);
        assertEquals(2, generator.getElements().size());
        generator.dispose();
    }

    @Test
    public void aNormalGeneratorRefillsWhatIsTakenAndGivesOnlyItsExit() {
        // Without a listener or a time, the generator fills every cell as soon as it is built.
        GeneratorContainer generator = new GeneratorContainer(elements, 3, 40, 720, 130, 130);
        assertTrue(generator.isFull());
        assertEquals(1, generator.getMovableElements().size());
        Element exit = generator.getMovableElements().get(0);
        // Moving the exit onto its own generator returns false.
        assertFalse(generator.move(exit));
        // Removing the exit refills at once: the basket is full again without the removed item,
        // and the new exit sits in cell 0.
        generator.remove(exit);
        assertTrue(generator.isFull());
        assertFalse(generator.getElements().contains(exit));
        assertEquals(1, generator.getMovableElements().size());
        assertEquals(generator.getY(0), generator.getMovableElements().get(0).getParentSquareY());
    }

    @Override
    public void gameOver(GameOverReason reason) {
        gameOvers.add(reason);
    }
}
