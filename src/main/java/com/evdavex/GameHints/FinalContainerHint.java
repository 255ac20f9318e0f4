/*
 * Hint pop-up for the final container. It draws the base board and title, an illustration at the
 * left, and four reduced-size lines at the right: two red lines describing the basket and two dark
 * lines telling the player to collect one kind of item to score. The image texture is freed in
 * dispose when the hint closes.
 */
package com.evdavex.GameHints;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.evdavex.Screens.GameColors;

public class FinalContainerHint extends Hint{
    private Texture texture;

    public FinalContainerHint(HintCloseListener hintCloseListener) {
        super(hintCloseListener);
        this.texture = new Texture(Gdx.files.internal("data/ForestQuest/finalHint.png"));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        drawHintTitle(batch);
        drawFinalContainerHint(batch);
    }

    public void drawFinalContainerHint(Batch batch){
        int y1stLine = getLinePosition();
        // The 280-unit picture hangs down from the first text line.
        int yHintImage = y1stLine - 280;
        int yText = (int) (getHeight() * 3 / 4);

        batch.draw(texture, getX() + (getOriginX() + 20) * getScaleX(), getY() +(getOriginY() + yHintImage ) * getScaleY(), getScaleX() * 130, getScaleY() * 280);
        // Unlike the other hints, the smaller size is set before the first line, so all four lines
        // share it.
        font.setScale(0.8f * getScaleX());
        font.setColor(new GameColors().getIndianRed());
        font.drawMultiLine(batch, "Squirrel's basket with", getX() + ((getOriginX() + 190) * getScaleX()), getY() + (getOriginY() + yText) * getScaleY());
        // Each following line sits one line spacing (60 units) lower, scaled with the actor.
        font.drawMultiLine(batch, "supplies for the winter.", getX() + ((getOriginX() + 190) * getScaleX()), getY() + (getOriginY() + yText- getLineSpacing()) * getScaleY());
        font.setColor(new GameColors().getDarkSlateGray());
        font.drawMultiLine(batch, "Collect items of one kind.", getX() + ((getOriginX() + 190) * getScaleX()), getY() + (getOriginY() + yText - 2 * getLineSpacing()) * getScaleY());
        font.drawMultiLine(batch, "     to SCORE !!!", getX() + ((getOriginX() + 190) * getScaleX()), getY() + (getOriginY() + yText- 3 * getLineSpacing()) * getScaleY());

    }

    @Override
    public void dispose() {
        this.texture.dispose();
    }
}
