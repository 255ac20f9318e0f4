/*
 * Hint pop-up for the array basket. On top of the base board it draws the title, an illustration
 * at the left, and a red heading with two smaller lines of text at the right. The texture is
 * loaded in the constructor and freed in dispose, which the base class calls when the hint is
 * tapped closed.
 */
package com.evdavex.GameHints;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.evdavex.Screens.GameColors;

public class ArrayHint extends Hint{
    private Texture texture;

    public ArrayHint(HintCloseListener hintCloseListener) {
        super(hintCloseListener);
        this.texture = new Texture(Gdx.files.internal("data/ForestQuest/arrayHint.png"));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        drawHintTitle(batch);
        drawArrayHint(batch);
    }

    public void drawArrayHint(Batch batch){
        int y1stLine = getLinePosition();
        // The 280-unit-tall image is placed so that its top edge meets the first text line.
        int yHintImage = y1stLine - 280;
        int yText = (int) (getHeight() * 3 / 4);

        // Every offset and size is multiplied by the current scale, so the image follows the
        // pop-up grow and shrink animation.
        batch.draw(texture, getX() + (getOriginX() + 20) * getScaleX(), getY() +(getOriginY() + yHintImage ) * getScaleY(), getScaleX() * 165, getScaleY() * 280);
        font.setColor(new GameColors().getIndianRed());

        font.drawMultiLine(batch, "   Array basket", getX() + ((getOriginX() + 225) * getScaleX()), getY() + (getOriginY() + yText) * getScaleY());
        font.setColor(new GameColors().getDarkSlateGray());
        // Shrinking after the heading makes only the two body lines smaller; the base draw resets
        // the font scale each frame.
        font.setScale(0.8f * getScaleX());
        font.drawMultiLine(batch, "An item can be taken", getX() + ((getOriginX() + 225) * getScaleX()), getY() + (getOriginY() + yText - getLineSpacing()) * getScaleY());
        font.drawMultiLine(batch, "    from ANY cell", getX() + ((getOriginX() + 225) * getScaleX()), getY() + (getOriginY() + yText - 2 * getLineSpacing()) * getScaleY());
    }

    @Override
    public void dispose() {
        this.texture.dispose();
    }
}
