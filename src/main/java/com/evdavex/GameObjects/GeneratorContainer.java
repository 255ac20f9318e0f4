/*
 * Produces new elements from Elements.generateElement and holds them with the newest at list index
 * 0. The oldest, at the list end, is drawn at the first square and is the only movable one.
 * Without a timer, the container is filled to depth at creation and refills one element per
 * removal, so it stays full. In timer mode it starts with one element, and a libGDX Timer task
 * adds one per run, with a delay that grows with the fill level. When full, the task reports game
 * over. Pausing saves the time left and clears the timer, and resuming reschedules for that
 * remainder.
 */
package com.evdavex.GameObjects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.evdavex.GameWorld.GameOverListener;
import com.evdavex.GameWorld.GamePausedListener;
import com.evdavex.SOHelpers.AssetLoader;

public class GeneratorContainer extends Container implements GamePausedListener {
    private Timer timer = new Timer();
    private Timer.Task timerTask;
    /**
     * Extra seconds of delay added for each held element beyond the first.
     */
    private final float delayFactor = 2.0f;
    private Elements elements;
    private boolean timerMode = false;
    private float pausedTimeS;
    private boolean gameOver = false;

    public GeneratorContainer(Elements elements, int depth, int xPosition, int gameHeight, int squareXSize, int squareYSize) {
        super(depth, xPosition, gameHeight, squareXSize, squareYSize);
        this.elements = elements;
        initialise();
    }

    public GeneratorContainer(final Elements elements, int depth, int xPosition, int gameHeight, int squareXSize, int squareYSize,
                              final GameOverListener gameOverListener, final float timeS) {
        super(depth, xPosition, gameHeight, squareXSize, squareYSize);
        this.elements = elements;
        timerMode = true;
        timerTask = new Timer.Task() {
            @Override
            public void run() {
                generateNew();
                redrawElements();
                if (!isFull()) {
                    // The task reschedules itself, so generation repeats until the container
                    // fills.
                    timer.scheduleTask(this, calcTimerValue(timeS));
                }
                else {
                    // The gameOver flag keeps gamePaused from rescheduling the task after a
                    // resume.
                    gameOver = true;
                    gameOverListener.gameOver(GameOverListener.GameOverReason.GENERATOR_FULL);
                }
            }
        };
        timer.scheduleTask(timerTask, timeS);

        initialise();
    }

    /**
     * Example: with timeS=3 and 4 elements held, the next run waits 3 + 2*3 = 9 seconds; with 1
     * element it waits 3.
     */
    private float calcTimerValue(float timeS) {
        return timeS + delayFactor * (elementsContained.size()-1);
    }

    private boolean generateNew() {
        boolean result = false;
        Element newElement;
        if (!isFull()) {
            newElement = elements.generateElement();
            if (!timerMode) {
                newElement.setMovable(false);
            }
            // Inserting at the front pushes older elements toward the end, where the draggable
            // oldest one sits.
            elementsContained.add(0, newElement);
            elementsContained.get(elementsContained.size() - 1).setMovable(true);
            result = true;
        }
        return result;
    }

    public boolean move(Element element) {
        // Nothing can be dropped into a generator.
        return false;
    }

    public void remove(Element element) {
        if (elementsContained.contains(element)) {
            elementsContained.remove(element);
            if (!timerMode) {
                // The refill happens before the redraw so that the new element gets a square.
                generateNew();
            }
            redrawElements();
        }
    }

    private void makeLastElementMovable() {
        if (!elementsContained.isEmpty()) {
            elementsContained.get(elementsContained.size() - 1).setMovable(true);
        }
    }

    public void redrawElements() {
        Element element;

        for (int i = 0; i < elementsContained.size(); i++) {
            // Reverse indexing puts the oldest element (list end) on square 0. Elements being
            // dragged are skipped so a redraw does not snap them back.
            element = elementsContained.get(elementsContained.size()-1 - i);
            if (!element.getMoving()) {
                element.moveToSquere(xCoordinates[i], yCoordinates[i], squareXSize, squareYSize);
            }
        }
        makeLastElementMovable();
    }

    public boolean cellBlinks(int cell) {
        return false;
    }

    public boolean hasArrows() {
        return true;
    }

    public int getArrowsRotation() {
        return timerMode? 90 : 0;
    }

    public boolean draggedOver(Element element) {
        return false;
    }

    private void initialise() {
        // Timer mode starts with one element and leaves the rest to the timer task.
        int newElementsCount = timerMode? 1 : this.depth;
        for (int i = 0; i < newElementsCount; i++) {
            generateNew();
            redrawElements();
        }
    }

    public void dispose() {
        timer.clear();
    }

    @Override
    public void gamePaused(boolean paused) {
        if (timerMode) {
            if (paused) {
                // Seconds left until the next run, saved so that resuming waits only for the
                // remainder. A second pause in a row keeps the remainder the first one saved.
                if (timerTask.isScheduled())
                    pausedTimeS = timerTask.getExecuteTimeMillis() / 1000f - System.nanoTime() / 1000000000f;
                timer.clear();
            } else if (!timerTask.isScheduled() && !gameOver) {
                timer.scheduleTask(timerTask, pausedTimeS);
            }
        }
    }

    @Override
    public TextureRegion getArrowTexture() {
        return AssetLoader.arrowGenerator;
    }
}
