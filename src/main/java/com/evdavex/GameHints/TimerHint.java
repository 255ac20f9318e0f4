/*
 * Shows the abundant-source hint: a 165 by 280 picture on the left, then a red heading and two
 * gray warning lines to its right. The constructor loads the picture into a texture this hint
 * owns, and dispose frees it. Coordinates are panel units mapped through the hint's position,
 * origin and scale.
 */
package com.evdavex.GameHints;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.evdavex.Screens.GameColors;

public class TimerHint extends Hint{

	private Texture texture;
	
	public TimerHint(HintCloseListener listener)
	{
		super(listener);
		
		texture = new Texture(Gdx.files.internal("data/ForestQuest/timerHint.png"));
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		drawHintTitle(batch);
		drawTimerHint(batch);
	}
	
	public void drawTimerHint(Batch batch)
	{
		// The picture is 280 units tall, so this puts its top at the line position.
		int yPosition = getLinePosition() - 280;
		// The heading sits at three quarters of the panel height; the body lines follow one and
		// two line spacings below it.
		int textYPosition = (int) (3 * getHeight() / 4);
		
		batch.draw(texture, getX() + (getOriginX() + 20) * getScaleX(),  getY() + (getOriginY() + yPosition) * getScaleY(), 165 * getScaleX(), 280 * getScaleY());
		font.setColor(new GameColors().getIndianRed());
		font.drawMultiLine(batch, "Abundant source", getX() + (getOriginX() + 225) * getScaleX(), getY() + (getOriginY() + textYPosition) * getScaleY());
		
		// Only the two body lines use this smaller scale, and the font keeps it afterwards.
		font.setScale(0.8f  * getScaleX());
		
		font.setColor(new GameColors().getDarkSlateGray());
		font.drawMultiLine(batch, "Produces items very fast.", getX() + (getOriginX() + 225) * getScaleX(), getY() + (getOriginY() + textYPosition - getLineSpacing()) * getScaleY());
		font.drawMultiLine(batch, "Don't let it get full !!", getX() + (getOriginX() + 225) * getScaleX(), getY() + (getOriginY() + textYPosition - getLineSpacing() * 2) * getScaleY());
	}
	
	@Override
	public void dispose()
	{
		// Frees the texture created in the constructor.
		texture.dispose();
	}
}
