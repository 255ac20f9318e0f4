/*
 * Draws a hint panel with two rows. The first row shows element texture 3 over a closed jar beside
 * text saying the item can't be moved; the second shows the same texture alone beside text saying
 * it can be moved. draw lets the base Hint paint first, then adds the title and the two rows. Each
 * position is worked out in unscaled panel units below getLinePosition(). It is then mapped to the
 * screen as getX() + (getOriginX() + local) * getScaleX(), and the same way for y.
 */
package com.evdavex.GameHints;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.Screens.GameColors;
import com.evdavex.Screens.GameDimensions;

public class JarHint extends Hint {
	
	public JarHint(HintCloseListener listener)
	{
		super(listener);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		drawHintTitle(batch);
		drawElementInJarInfo(batch);
		drawElementInfo(batch);
	}
	
	private void drawElementInJarInfo(Batch batch)
	{
		// BACKGROUND
	    int yPosition = getLinePosition() -  20 - GameDimensions.getElementYSize();
		int xPosition = 20;
		
		// TEXT
		int textXPosition = GameDimensions.getElementXSize() + 50;
		// The text starts 30 units right of the icon's right edge (icon at 20, text at width +
		// 50), and its y is the icon's vertical middle.
		int textYPosition = yPosition + GameDimensions.getElementYSize() / 2;
		
		// DRAW INFORMATIVE TEXT
		font.setColor(new GameColors().getDarkSlateGray());
		font.setScale(0.9f * getScaleX());
		
		// The jar is drawn first, so the element texture drawn next at the same rectangle lands on
		// top of it.
		batch.draw(AssetLoader.jarClosed, getX() + (getOriginX() + xPosition) * getScaleX(), getY() + (getOriginY() + yPosition) * getScaleY(), GameDimensions.getElementXSize() * getScaleX(), GameDimensions.getElementYSize() * getScaleY());
		batch.draw(AssetLoader.elementTextures.get(3), getX() + (getOriginX() + xPosition) * getScaleX(), getY() + (getOriginY() + yPosition) * getScaleY(), GameDimensions.getElementXSize() * getScaleX(), GameDimensions.getElementYSize() * getScaleY());
		font.drawMultiLine(batch, "An item CAN'T be moved", getX() + (getOriginX() + textXPosition) * getScaleX(), getY() + (getOriginY() + textYPosition) * getScaleY());
	}
	
	private void drawElementInfo(Batch batch)
	{
		// BACKGROUND
	    int yPosition = getLinePosition() -  40 - GameDimensions.getElementYSize() * 2;
		int xPosition = 20;
		
		// TEXT
		int textXPosition = GameDimensions.getElementXSize() + 50;
		int textYPosition = yPosition + GameDimensions.getElementYSize() / 2;
		
		// DRAW INFORMATIVE TEXT
		font.setColor(new GameColors().getDarkSlateGray());
		font.setScale(0.9f * getScaleX());
		
		batch.draw(AssetLoader.elementTextures.get(3), getX() + (getOriginX() + xPosition) * getScaleX(), getY() + (getOriginY() + yPosition) * getScaleY(), GameDimensions.getElementXSize() * getScaleX(), GameDimensions.getElementYSize() * getScaleY());
		font.drawMultiLine(batch, "An item CAN be moved", getX() + (getOriginX() + textXPosition) * getScaleX(), getY() + (getOriginY() + textYPosition) * getScaleY());
	}
}
