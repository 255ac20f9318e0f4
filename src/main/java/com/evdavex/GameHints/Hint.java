/*
 * Base pop-up actor for hints. It grows from 0.1 to full scale over one second and draws a board,
 * a blinking "Tap to continue" line and a squirrel, while subclasses add a title and content.
 * Tapping shrinks it over 0.1 s, then notifies the close listener, calls dispose for subclass
 * resources, frees the font and removes the actor from its stage. Every position is multiplied by
 * the current scale, so the content follows the animation.
 */
package com.evdavex.GameHints;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.Screens.GameColors;
import com.evdavex.Screens.GameDimensions;

public class Hint extends Actor {

    /**
     * Flipped about every half second in act to alternate the color of the tap prompt.
     */
    private boolean tapToContColorFlag = false;
    private float cumulativeTime = 0;

    private final int yLineSpacing = 60;
    /**
     * Baseline of the title line, 20 units below the top edge, set by whichever bounds method ran
     * last.
     */
    private int yText1stLine = 0;

    private final float initialScale = 0.1f;
    private final float fullScale = 1f;
    private final float popUpTimeS = 1f;
    private final float closeDownTimeS = 0.1f;

    protected BitmapFont font;

    public Hint(HintCloseListener hintCloseListener) {
        this.font = new BitmapFont(Gdx.files.internal("data/genericWhiteFont.fnt"),
                Gdx.files.internal("data/genericWhiteFont.png"), false);
        font.setScale(1);

        setLargeHintBounds();
        setScale(initialScale);
        addAction(Actions.scaleTo(fullScale, fullScale, popUpTimeS));

        makeHintTapable(hintCloseListener);
    }

    protected void setLargeHintBounds(){
        // Centers the hint in the game area, e.g. game width 800 and hint width 640 give x = 80.
        setBounds((GameDimensions.getGameWidth() - GameDimensions.getHintWidth()) / 2,
                (GameDimensions.getGameHeight() - GameDimensions.getHintHeigth()) / 2,
                GameDimensions.getHintWidth(),
                GameDimensions.getHintHeigth());
        this.yText1stLine = (int) (getHeight() - 20);
    }

    protected void setSmallHintBounds(){
        setBounds((GameDimensions.getGameWidth() - GameDimensions.getHintWidthSmall()) / 2,
                (GameDimensions.getGameHeight() - GameDimensions.getHintHeigthSmall()) / 2,
                GameDimensions.getHintWidthSmall(),
                GameDimensions.getHintHeigthSmall());
        this.yText1stLine = (int) (getHeight() - 20);
    }

    protected int getLinePosition(){
        return this.yText1stLine;
    }

    protected int getLineSpacing(){
        return this.yLineSpacing;
    }

    protected void drawHintTitle(Batch batch) {
        // draw Hint text
        font.setColor(new GameColors().getDarkGreen());
        font.draw(batch, "Hint", getX() + (getOriginX() + (getWidth() / 2) - 20) * getScaleX(), getY() + yText1stLine * getScaleY());
    }

    /**
     * The closing work runs as an action after the shrink inside a sequence, so the listener is
     * notified and resources freed only once the shrink animation completes.
     */
    private void makeHintTapable(final HintCloseListener hintCloseListener) {
        addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Action completeAction = new Action() {
                    public boolean act(float delta) {
                        hintCloseListener.notifyHintClosed();
                        // The subclass hook runs before the shared font is disposed and the actor
                        // leaves the stage.
                        Hint.this.dispose();
                        font.dispose();
                        Hint.this.remove();
                        // Returning true marks the action finished.
                        return true;
                    }
                };
                Hint.this.addAction(Actions.sequence(Actions.scaleTo(initialScale, initialScale, closeDownTimeS), completeAction));
            }
        });
    }

    @Override
    public void act(float delta) {
        cumulativeTime += delta;
        // The counter resets each time more than half a second has built up, so the flag flips
        // roughly twice a second, e.g. about every 31 frames at 60 fps.
        if(cumulativeTime % 1 > 0.5f){
            tapToContColorFlag = !tapToContColorFlag;
            cumulativeTime = 0f;
        }
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // set the font - important when the action is active
        font.setScale(getScaleX(), getScaleY());
        // draw the image
        batch.draw(AssetLoader.boardLightBig, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        drawTapToContinueInfo(batch);
        drawSquirrel(batch);
    }

    private void drawTapToContinueInfo(Batch batch){
        // draw "tap to continue" text
        Color initialColor = font.getColor();
        if(tapToContColorFlag) {
            font.setColor(Color.BLACK);
        } else {
            font.setColor(new GameColors().getIndianRed());
        }
        font.draw(batch, "Tap to continue", getX() + (getOriginX() + 150) * getScaleX(), getY() + (getOriginY() + 60) * getScaleY());
        font.setColor(initialColor);
    }

    private void drawSquirrel(Batch batch){
        TextureRegion squirrel = AssetLoader.squirrel;
        // The squirrel sits at fixed offsets from the lower-left corner, 105 by 120 units before
        // scaling.
        batch.draw(squirrel, getX() + (515 * getScaleX()), getY() + (30 * getScaleY()), this.getOriginX(), this.getOriginY(), 105, 120, getScaleX(), getScaleY(), getRotation());
    }

    /**
     * Called once by the close action before removal; subclasses free their textures here.
     */
    protected void dispose() {
        // to override in child classes if needed
    }
}
