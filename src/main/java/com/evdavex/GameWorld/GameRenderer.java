/*
 * Draws each frame of the game world with libGDX. It uses the stage's sprite batch for textures
 * and text, and its own ShapeRenderer for translucent highlights on blinking cells. render clears
 * the screen and then, in one batch pass, draws the background boards, the caption panels with
 * level, score and needed score, the containers with their arrows and cell frames, and finally the
 * elements. Time effects come from the runTime argument: its fractional part drives the blink
 * opacity and the element shrink, and its whole seconds modulo three pick when idle movable
 * elements tremble. dispose releases the shape renderer, font and background texture that this
 * class creates.
 */
package com.evdavex.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.evdavex.GameObjects.Container;
import com.evdavex.GameObjects.Element;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.Screens.GameColors;
import com.evdavex.Screens.GameDimensions;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class GameRenderer {
    /**
     * Within a tremble second, idle movable elements shrink once the fraction of the second passes
     * this value; at 0.95 s they are drawn at 95% of their size.
     */
    static final float tremleTreshold = 0.90f;
    /**
     * Above this fraction of a second the blink alpha equals the fraction itself, so it rises from
     * 0.6 back toward 1.
     */
    static final float tintUpstreamTreshold = 0.6f;
    /**
     * Between this value and the upstream threshold the alpha falls from 1 to 0.6; at or below it
     * the alpha stays at full.
     */
    static final float tintDownstreamTreshold = 0.2f;
    static final int tintFullColor = 1;
    /**
     * Trembling happens only in seconds whose whole part is a multiple of this value: runTime 6.95
     * qualifies, but 7.95 does not.
     */
    static final int trembleTimeSeconds = 3;
    /**
     * Arrow rotations in degrees; the switch in renderContainerArrows matches the stack and FIFO
     * values, plus a literal 90.
     */
    static final int stackArrowRotation = 180;
    static final int fifoArrowRotation = 0;
    static final int arrayArrowRotation = 270;


    private Batch batcher;
    private ShapeRenderer shapeRenderer;
    private Texture backgroundTexture;

    private BitmapFont descFont;
    private GameColors gameColors = new GameColors();

    private GameWorld gameWorld;
    /**
     * Reused on every frame to collect elements that are in motion, so they can be drawn after all
     * the others; it is cleared at the start of renderElements.
     */
    private List<Element> delayedRenderElements = new LinkedList<Element>();

    public GameRenderer(GameWorld world, Stage stage) {
        gameWorld = world;
        this.batcher = stage.getBatch();
        this.batcher.setProjectionMatrix(stage.getViewport().getCamera().combined);
        this.shapeRenderer = new ShapeRenderer();
        // The shape renderer gets a copy of the camera matrix, reset to an orthographic view that
        // spans the whole game size, so the stage camera's own matrix is left untouched.
        Matrix4 matrix = stage.getViewport().getCamera().combined.cpy();
        matrix.setToOrtho2D(0f, 0f, GameDimensions.getGameWidth(), GameDimensions.getGameHeight());
        this.shapeRenderer.setProjectionMatrix(matrix);
        // The font and background texture are created here and owned by this class, which is why
        // dispose must release them.
        descFont = new BitmapFont(Gdx.files.internal("data/genericWhiteFont.fnt"), Gdx.files.internal("data/genericWhiteFont.png"), false);
        descFont.setScale(.8f);
        backgroundTexture = new Texture(Gdx.files.internal("data/ForestQuest/backgroundGrass.jpg"));

    }

    public void render(float runTime) {
        // The clear colour fills any area that the later draws do not cover.
        Gdx.gl.glClearColor(gameColors.getScreenBarsColor().r, gameColors.getScreenBarsColor().g, gameColors.getScreenBarsColor().b, gameColors.getScreenBarsColor().a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The steps run back to front, so each one paints over the ones before it; changing their
        // order changes what ends up visible.
        this.batcher.begin();
        renderBackground();
        renderCaptions();
        renderContainers(runTime);
        renderElements(runTime);
        this.batcher.end();
    }

    private void renderBackground() {
        this.batcher.setColor(gameColors.getStandard());
        // The background is drawn at its native texture size from the origin, without scaling.
        this.batcher.draw(backgroundTexture, 0f, 0f, backgroundTexture.getWidth(), backgroundTexture.getHeight(), 0, 0,
                backgroundTexture.getWidth(), backgroundTexture.getHeight(), false, false);

        batcher.draw(AssetLoader.board, GameDimensions.getPlayableContainerStartXPosition(), GameDimensions.getContainerYMargin(), GameDimensions.getPlayableContainersXSize(), GameDimensions.getContainerYSize());
        // In timer mode the generator's board is drawn 20 units wider.
        int generatorXSize = gameWorld.timerModeLevel() ? GameDimensions.getGeneratorBackgroundXSize() + 20 : GameDimensions.getGeneratorBackgroundXSize();
        batcher.draw(AssetLoader.boardLight, GameDimensions.getGeneratorBackgroundXPosition(), GameDimensions.getContainerYMargin(), generatorXSize, GameDimensions.getContainerYSize());
    }

    private void renderCaptionsBackground() {
        batcher.draw(AssetLoader.levelInfo, GameDimensions.getLevelNumXPosition(), GameDimensions.getDescYPosition(),
                GameDimensions.getInfoWidth(), GameDimensions.getInfoHeight());
        batcher.draw(AssetLoader.scoreInfo, GameDimensions.getScoreXPosition(), GameDimensions.getDescYPosition(),
                GameDimensions.getInfoWidth(), GameDimensions.getInfoHeight());
        batcher.draw(AssetLoader.nextInfo, GameDimensions.getLevelScoreXPosition(), GameDimensions.getDescYPosition(),
                GameDimensions.getInfoWidth(), GameDimensions.getInfoHeight());
    }

    private void renderCaptionsText() {
        // Each number is drawn 150 units to the right of its panel's left edge. One line height is
        // added to y because BitmapFont draws text downward from the given y.
        int xPositionOffsetForText = 150;
        int yPositionOffsetForText = (int) descFont.getLineHeight();

        descFont.setColor(gameColors.getFont());
        descFont.draw(batcher, String.valueOf(gameWorld.getLevel().getNumber()), GameDimensions.getLevelNumXPosition() + xPositionOffsetForText,
                GameDimensions.getDescYPosition() + yPositionOffsetForText);
        descFont.draw(batcher, String.valueOf(gameWorld.getScore().getScore()), GameDimensions.getScoreXPosition() + xPositionOffsetForText,
                GameDimensions.getDescYPosition() + yPositionOffsetForText);
        descFont.draw(batcher, String.valueOf(gameWorld.getScoreNeeded()), GameDimensions.getLevelScoreXPosition() + xPositionOffsetForText,
                GameDimensions.getDescYPosition() + yPositionOffsetForText);
    }

    private void renderCaptions() {
        renderCaptionsBackground();
        renderCaptionsText();
    }

    /**
     * The final container is one basket image, placed at its cell-0 position and stretched over
     * its whole depth.
     */
    private void renderFinalContainer() {
        this.batcher.draw(AssetLoader.finalBasket, gameWorld.getFinalContainer().getX(0), gameWorld.getFinalContainer().getY(0),
                GameDimensions.getSquareXSize(), GameDimensions.getSquareYSize() * gameWorld.getFinalContainer().getDepth());

    }

    private void renderContainers(float runTime) {
        float runTimeFractional = runTime % 1;

        renderFinalContainer();
        // Blinking is drawn for every container, including the final one. Arrows and cell frames
        // are skipped for the final container because renderFinalContainer has already drawn it.
        // Blink rectangles come before a container's cell images, so those images paint over them.
        for (Container container : gameWorld.getContainers()) {
            renderContainerCellBlinking(container, runTimeFractional);
            if (container != gameWorld.getFinalContainer()) {
                if (container.hasArrows()) {
                    renderContainerArrows(container);
                }
                renderContainerCells(container);
            }
        }
    }

    /**
     * Shapes cannot be drawn while the batch is open. The batch is therefore ended first, which
     * flushes everything queued so far, and then reopened afterwards. The rectangle is inset by 25
     * units on every side of the cell.
     */
    private void drawBlinkingRect(Container container, int cellNum, float tintColor) {
        if (this.batcher.isDrawing()) {
            this.batcher.end();
        }

        // gl_blend tells the GPU to mix transparent colors together for a nicely blended color.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // tintColor is used as the alpha, so with this blend function it acts as the opacity of
        // the blink colour.
        this.shapeRenderer.setColor(gameColors.getBlinking().r, gameColors.getBlinking().g, gameColors.getBlinking().b, tintColor);
        this.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        this.shapeRenderer.rect(container.getX(cellNum) + 25, container.getY(cellNum) + 25, GameDimensions.getSquareXSize() - 50, GameDimensions.getSquareYSize() - 50);
        this.shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);

        if (!this.batcher.isDrawing()) {
            this.batcher.begin();
        }
    }

    private void renderContainerCellBlinking(Container container, float runTimeFractional) {

        for (int i = 0; i < container.getDepth(); i++) {
            if (container.cellBlinks(i)) {
                // Alpha trace: a fraction of 0.1 gives 1, 0.4 gives 1 - 0.2 = 0.8, and exactly 0.6
                // takes the middle branch and gives 0.6. A fraction of 0.9 gives 0.6 + 0.3 = 0.9,
                // so the opacity dips and then recovers once every second.
                float tintColor = tintFullColor;
                if (runTimeFractional > tintUpstreamTreshold) {
                    tintColor = tintUpstreamTreshold + (runTimeFractional - tintUpstreamTreshold);
                } else if (runTimeFractional > tintDownstreamTreshold) {
                    tintColor = tintFullColor - (runTimeFractional - tintDownstreamTreshold);
                }
                drawBlinkingRect(container, i, tintColor);
            }
        }
    }

    /**
     * The bottom texture goes at cell 0, middle textures at cells 1 to depth-2, and the top
     * texture at depth-1. With a depth of 2 no middle is drawn; with a depth of 1 the bottom and
     * top share cell 0.
     */
    private void renderContainerCells(Container container) {
        this.batcher.setColor(gameColors.getStandard());
        this.batcher.draw(AssetLoader.basicContainerBottom, container.getX(0), container.getY(0),
                GameDimensions.getSquareXSize(), GameDimensions.getSquareYSize());
        for (int i = 1; i < container.getDepth() - 1; i++) {
            this.batcher.draw(AssetLoader.basicContainerMiddle, container.getX(i), container.getY(i),
                    GameDimensions.getSquareXSize(), GameDimensions.getSquareYSize());

        }
        this.batcher.draw(AssetLoader.basicContainerTop, container.getX(container.getDepth() - 1),
                container.getY(container.getDepth() - 1), GameDimensions.getSquareXSize(), GameDimensions.getSquareYSize());
    }

    private void renderContainerArrows(Container container) {
        this.batcher.setColor(gameColors.getStandard());
        float scaleFactor = 0.8f;
        int xSize = (int) (GameDimensions.getSquareXSize() * scaleFactor);
        // The arrow height keeps the region's aspect ratio. A square 100 wide gives an xSize of
        // 80, and with a 40x20 region that gives a ySize of 80*20/40 = 40.
        int ySize = (int) ((float) xSize * AssetLoader.arrow.getRegionHeight() / AssetLoader.arrow.getRegionWidth());
        int xOffset = 0;
        int yOffset = 0;
        // Each draw rotates the arrow about its bottom-left corner (origin 0,0), which swings the
        // image out of place; the offsets shift it back and centre it. Rotation 180 places the
        // arrow just past a depth-tall column measured from cell 0, and rotation 0 places it just
        // below cell 0. Any other rotation, such as 270, keeps zero offsets.
        switch (container.getArrowsRotation()) {
            case 90:
                xOffset = GameDimensions.getSquareXSize() + ySize;/* extra for rotation */
                yOffset = (GameDimensions.getSquareYSize() - xSize) / 2;/* to keep centered */
                break;
            case stackArrowRotation:
                yOffset = (container.getDepth() * GameDimensions.getSquareYSize()) + ySize;/* extra for rotation */
                xOffset = GameDimensions.getSquareXSize() - ((GameDimensions.getSquareXSize() - xSize) / 2);/* to keep centered */
                break;
            case fifoArrowRotation:
                yOffset = -ySize;
                xOffset = (GameDimensions.getSquareXSize() - xSize) / 2;
                break;
        }
        // With rotation 90 an arrow is drawn beside every cell.
        for (int i = 0; i < container.getDepth(); i++) {
            this.batcher.draw(container.getArrowTexture(), container.getX(i) + xOffset, container.getY(i) + yOffset, 0, 0, xSize, ySize, 1, 1, container.getArrowsRotation());
            if (container.getArrowsRotation() == fifoArrowRotation || container.getArrowsRotation() == stackArrowRotation) {/* if fifo or lifo we draw only one arrow */
                break;
            }
        }

    }

    /**
     * Only immovable elements get a jar, centred in their parent square; for movable elements this
     * method draws nothing. It leaves the batch colour set to the jar colour, and drawElement
     * resets it.
     */
    private void drawElementJar(Element element) {
        this.batcher.setColor(gameColors.getJar());

        TextureRegion texture = AssetLoader.jarClosed;
        if (!element.getMovable()) {
            // Centring example: a square 100 wide with a jar 80 wide puts the jar 10 units in from
            // the square's edge.
            int xPos = (int) (element.getParentSquareX() + ((float) GameDimensions.getSquareXSize() - GameDimensions.getJarXSize()) / 2);
            int yPos = (int) (element.getParentSquareY() + ((float) GameDimensions.getSquareYSize() - GameDimensions.getJarYSize()) / 2);
            this.batcher.draw(texture, xPos, yPos, GameDimensions.getJarXSize(), GameDimensions.getJarYSize());
        }
    }

    private void renderElements(float runTime) {
        float runTimeFractional = runTime % 1;
        Iterator<Element> elementsIt = gameWorld.getElements().getElementsIterator();
        // Trace for runTime 6.95: (int)(6.95 % 3) is 0, so this is a tremble second. The fraction
        // 0.95 is at least 0.9, so an element 100 wide is drawn 95 wide and shifted right by
        // (100-95)/2 = 2 to stay centred.
        boolean trembleTimeElapsed = ((int) (runTime % trembleTimeSeconds)) == 0;
        int x_size = (runTimeFractional < tremleTreshold) ? GameDimensions.getElementXSize() : (int) (GameDimensions.getElementXSize() * runTimeFractional);
        int y_size = (runTimeFractional < tremleTreshold) ? GameDimensions.getElementYSize() : (int) (GameDimensions.getElementYSize() * runTimeFractional);

        delayedRenderElements.clear();
        while (elementsIt.hasNext()) {
            Element element = elementsIt.next();
            // The jar is queued before its element, so the element appears on top of it.
            drawElementJar(element);
            // Moving elements skip the tremble and are deferred. Idle immovable elements, and any
            // element outside a tremble moment, are drawn at full size.
            if (trembleTimeElapsed && element.getMovable() && !element.getMoving()) {
                int xPos = element.getX() + (GameDimensions.getElementXSize() - x_size) / 2;
                int yPos = element.getY() + (GameDimensions.getElementYSize() - y_size) / 2;
                drawElement(element, xPos, yPos, x_size, y_size);
            } else if (element.getMoving()) {
                delayedRenderElements.add(element);
            } else {
                drawElement(element);
            }
        }

        for (Element delayedElement : delayedRenderElements) {//Elements that move are rendered last to ensure they are always on top of others
            drawElement(delayedElement);
        }
    }

    /**
     * Draws at the element's own position and at the full element size.
     */
    private void drawElement(Element element) {
        drawElement(element, element.getX(), element.getY(), GameDimensions.getElementXSize(), GameDimensions.getElementYSize());
    }

    /**
     * The badge is half the element's size, centred horizontally in the upper half. A 100x100
     * element at (0,0) gets a 50x50 badge at (25,50). Only multipliers 2 and 3 get a badge.
     */
    private void drawElementMultipliers(Element element, int xPos, int yPos, int xSize, int ySize) {
        this.batcher.setColor(gameColors.getStandard());
        int halfXSize = xSize / 2;
        int halfYSize = ySize / 2;
        int xDrawPos = xPos + halfXSize / 2;
        int yDrawPos = yPos + halfYSize;
        if (element.getScoreMultiplier() == 2) {
            this.batcher.draw(AssetLoader.multiply2x, xDrawPos, yDrawPos, halfXSize, halfYSize);
        } else if (element.getScoreMultiplier() == 3) {
            this.batcher.draw(AssetLoader.multiply3x, xDrawPos, yDrawPos, halfXSize, halfYSize);
        }
    }

    /**
     * The texture is chosen by element.getColor().getIterator() and fitted into the box while
     * keeping its aspect ratio: the shorter side shrinks and is centred. A 50x100 region in a
     * 100x100 box is drawn 50 wide and shifted 25 to the right. The multiplier badge uses the
     * unshrunk box.
     */
    private void drawElement(Element element, int xPos, int yPos, int xSize, int ySize) {
        this.batcher.setColor(gameColors.getStandard());
        TextureAtlas.AtlasRegion texture = AssetLoader.elementTextures.get(element.getColor().getIterator());
        if (texture.getRegionHeight() >= texture.getRegionWidth()) {
            float scaleFactor = (float) texture.getRegionWidth() / texture.getRegionHeight();
            int xSizeScaled = ((int) (xSize * scaleFactor));
            int xPosScaled = xPos + (xSize - xSizeScaled) / 2;
            this.batcher.draw(texture, xPosScaled, yPos, xSizeScaled, ySize);
        } else {
            float scaleFactor = (float) texture.getRegionHeight() / texture.getRegionWidth();
            int ySizeScaled = ((int) (ySize * scaleFactor));
            int yPosScaled = yPos + (ySize - ySizeScaled) / 2;
            this.batcher.draw(texture, xPos, yPosScaled, xSize, ySizeScaled);
        }
        drawElementMultipliers(element, xPos, yPos, xSize, ySize);
    }

    /**
     * Only objects created by this class are released; the batch comes from the stage and is not
     * disposed here.
     */
    public void dispose() {
        shapeRenderer.dispose();
        descFont.dispose();
        backgroundTexture.dispose();
    }
}
