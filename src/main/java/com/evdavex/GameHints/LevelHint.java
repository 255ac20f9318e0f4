/*
 * Draws a small hint that shows the level number and the score needed to complete it, both read
 * from the LevelSettings passed in. The level line is drawn in dark green at the panel's line
 * position. The score line is drawn in dark slate gray one line spacing lower. No title is drawn.
 */
package com.evdavex.GameHints;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.evdavex.SOHelpers.LevelSettings;
import com.evdavex.Screens.GameColors;

public class LevelHint extends Hint
{	
	private LevelSettings levelSettings;
	
	public LevelHint(LevelSettings level, HintCloseListener listener)
	{
		super(listener);
		
		setSmallHintBounds();
		levelSettings = level;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);		
		drawLevelInfo(batch);
	}
	
	private void drawLevelInfo(Batch batch)
	{
		font.setColor(new GameColors().getDarkGreen());
		// The level label is indented 220 panel units and the longer score label below it 70, both
		// then scaled.
		font.draw(batch, "Level " + Integer.toString(levelSettings.getNumber()), getX() + (getOriginX() + 220) * getScaleX(), getY() + (getOriginY() + getLinePosition()) * getScaleY());
		
		font.setColor(new GameColors().getDarkSlateGray());
		font.draw(batch, "Score to complete: " + Integer.toString(levelSettings.getScore()), getX() + (getOriginX() + 70) * getScaleX() , getY() + (getOriginY() + getLinePosition() - getLineSpacing()) * getScaleY());
	}
}
