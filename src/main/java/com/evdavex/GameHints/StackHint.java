/*
 * Shows the stack-basket hint: a 130 by 280 picture on the left, then a red heading and two gray
 * lines of text to its right. The constructor loads the picture into a texture this hint owns, and
 * dispose releases it, so dispose must follow use. All coordinates are panel units mapped through
 * the hint's position, origin and scale.
 */
package com.evdavex.GameHints;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.evdavex.Screens.GameColors;

public class StackHint extends Hint{
	
	private Texture texture;
	
	public StackHint(HintCloseListener listener)
	{
		super(listener);
		
		texture = new Texture(Gdx.files.internal("data/ForestQuest/stackHint.png"));
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		drawHintTitle(batch);
		drawStackHint(batch);
	}
	
	public void drawStackHint(Batch batch)
	{
		// The picture is 280 units tall, so placing its bottom 280 below the line makes its top
		// meet the line.
		int yPosition = getLinePosition() -  280;
		// The text column starts at three quarters of the panel height, truncated to an int.
		int textYPosition = (int) (3 * getHeight() / 4);
		
		batch.draw(texture, getX() + (getOriginX() + 20) * getScaleX(),  getY() + (getOriginY() + yPosition) * getScaleY(), 130 * getScaleX(), 280 * getScaleY());
		font.setColor(new GameColors().getIndianRed());
		font.drawMultiLine(batch, "   Stack basket", getX() + (getOriginX() + 190) * getScaleX(), getY() + (getOriginY() + textYPosition) * getScaleY());
		
		// The scale is changed after the heading, so only the two body lines are shrunk; the
		// change stays on the shared font after this method returns.
		font.setScale(0.8f  * getScaleX());
		
		font.setColor(new GameColors().getDarkSlateGray());
		font.drawMultiLine(batch, "An item can be taken", getX() + (getOriginX() + 190) * getScaleX(), getY() + (getOriginY() + textYPosition - getLineSpacing()) * getScaleY());
		font.drawMultiLine(batch, "only from the TOP ", getX() + (getOriginX() + 190) * getScaleX(), getY() + (getOriginY() + textYPosition - getLineSpacing() * 2) * getScaleY());
	}
	
	@Override
	public void dispose()
	{
		// Frees the texture loaded in the constructor.
		texture.dispose();
	}
}
