/*
 * Draws an element texture over every unoccupied cell of a container, cycling through the atlas
 * regions held by AssetLoader.elementTextures. A libgdx Timer task advances a shared index every
 * 0.2 seconds, and render reads that index, so all empty cells show the same frame. Each frame is
 * tinted with the color from GameColors.getRandomizedElement. dispose must be called to stop the
 * repeating task and free the sprite batch, and the animation reports itself as pauseable.
 */
package com.evdavex.Animations;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.evdavex.GameObjects.Container;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.Screens.GameColors;
import com.evdavex.Screens.GameDimensions;

import java.util.List;

public class ElementRandomizationAnimation extends Animation{
    private Container container;

    private OrthographicCamera cam;
    private SpriteBatch batcher;

    private Timer timer;

    private Array<TextureAtlas.AtlasRegion> elementTextures;
    /**
     * Index into elementTextures, written by the timer task and read by render.
     */
    private int elementTextureNumber;

    private GameColors gameColors;

    public ElementRandomizationAnimation(Container container) {
        this.elementTextures = AssetLoader.elementTextures;
        this.elementTextureNumber = 0;
        this.gameColors = new GameColors();

        this.container = container;

        cam = new OrthographicCamera();
        cam.setToOrtho(false, GameDimensions.getGameWidth(), GameDimensions.getGameHeight());

        batcher = new SpriteBatch();
        // The camera spans the whole game area, so the container and cell coordinates below are in
        // game units.
        batcher.setProjectionMatrix(cam.combined);

        initElementTextureTimer();
    }

    /**
     * The task reschedules itself on each run, so it repeats every 0.2 s until timer.clear in
     * dispose.
     */
    private void initElementTextureTimer() {
        this.timer = new Timer();
        Timer.Task timerTask = new Timer.Task() {
            @Override
            public void run() {
                incrementElementTextureNumber();
                timer.scheduleTask(this, 0.2f);
            }
        };
        timer.scheduleTask(timerTask, 0.2f);
    }

    private void incrementElementTextureNumber() {
        elementTextureNumber++;
        // Wraps to zero after the last region, e.g. with 5 regions the index runs 0,1,2,3,4,0.
        if(elementTextureNumber == elementTextures.size){
            elementTextureNumber = 0;
        }
    }

    @Override
    public void render(float runTime) {
        batcher.begin();
        // The tint is set once before the loop, so every empty cell in a frame shares one color.
        batcher.setColor(gameColors.getRandomizedElement());
        List<Integer> emptyCells = container.getUnoccupiedCellsNumbers();
        for(int cellNumber: emptyCells){
            // The cell origin plus fixed offsets places the element inside its cell.
            batcher.draw(elementTextures.get(elementTextureNumber),
                    container.getX(cellNumber) + GameDimensions.getElementToCellXOffset(),
                    container.getY(cellNumber) + GameDimensions.getElementToCellYOffset(),
                    GameDimensions.getElementXSize(),
                    GameDimensions.getElementYSize());
        }
        batcher.end();
    }

    @Override
    public void dispose() {
        // Stops the self-rescheduling texture task; without this it keeps firing after the
        // animation is gone. The batch built in the constructor is released with it.
        timer.clear();
        batcher.dispose();
    }

    @Override
    public boolean pauseable() {
        return true;
    }
}
