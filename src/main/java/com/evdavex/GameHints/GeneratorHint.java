/*
 * Hint pop-up for the source, which produces items. It draws the base board and title, a taller
 * illustration at the left, a red heading, and three reduced-size lines saying items come from the
 * bottom. The image texture is freed in dispose once the hint is tapped closed.
 */
package com.evdavex.GameHints;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.evdavex.Screens.GameColors;

public class GeneratorHint extends Hint{
    private Texture texture;

    public GeneratorHint(HintCloseListener hintCloseListener) {
        super(hintCloseListener);
        this.texture = new Texture(Gdx.files.internal("data/ForestQuest/generatorHint.png"));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        drawHintTitle(batch);
        drawGeneratorHint(batch);
    }

    public void drawGeneratorHint(Batch batch){
        int y1stLine = getLinePosition();
        // This picture is 300 units tall rather than 280, so it starts 300 below the first text
        // line.
        int yHintImage = y1stLine - 300;
        int yText = (int) (getHeight() * 3 / 4);

        // The wider image pushes the text column to x offset 220; all values follow the current
        // scale.
        batch.draw(texture, getX() + (getOriginX() + 20) * getScaleX(), getY() +(getOriginY() + yHintImage ) * getScaleY(), getScaleX() * 160, getScaleY() * 300);
        font.setColor(new GameColors().getIndianRed());
        font.drawMultiLine(batch, "     Source", getX() + ((getOriginX() + 220) * getScaleX()), getY() + (getOriginY() + yText) * getScaleY());
        // The font shrinks only after the heading; the base draw sets it back to the actor scale
        // on the next frame.
        font.setScale(0.8f * getScaleX());
        font.setColor(new GameColors().getDarkSlateGray());
        font.drawMultiLine(batch, "Produces items.", getX() + ((getOriginX() + 220) * getScaleX()), getY() + (getOriginY() + yText - getLineSpacing()) * getScaleY());
        font.drawMultiLine(batch, "An item can be taken", getX() + (getOriginX() + 220) * getScaleX(), getY() + (getOriginY() + yText - 2 * getLineSpacing()) * getScaleY());
        font.drawMultiLine(batch, "from the BOTTOM", getX() + (getOriginX() + 220) * getScaleX(), getY() + (getOriginY() + yText - 3 * getLineSpacing()) * getScaleY());
    }

    @Override
    public void dispose() {
        this.texture.dispose();
    }
}
