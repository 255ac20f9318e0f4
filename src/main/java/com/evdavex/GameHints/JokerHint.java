/*
 * Draws a small hint, sized by setSmallHintBounds in the constructor, that shows the joker texture
 * (element texture 0) beside a one-line caption under the title. The icon is drawn 30 units taller
 * than a normal element. Its rectangle, like the text, is placed in panel units and then mapped
 * through the hint's position, origin and scale.
 */
package com.evdavex.GameHints;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.Screens.GameColors;
import com.evdavex.Screens.GameDimensions;

public class JokerHint extends Hint{
	
	public JokerHint(HintCloseListener listener)
	{
		super(listener);
		
		setSmallHintBounds();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		drawHintTitle(batch);
		drawJokerInfo(batch);
	}
	
	private void drawJokerInfo(Batch batch)
	{
		// Because the icon is element height + 30 tall, putting its bottom that far below the line
		// makes its top meet the line exactly.
		int yPosition = getLinePosition() -  GameDimensions.getElementYSize() - 30;
		int xPosition = 20;
		
		// TEXT
		int textXPosition = GameDimensions.getElementXSize() + xPosition + 20;
		// The icon's middle is at yPosition + elementHeight / 2 + 15, so this puts the caption 20
		// units above that middle.
		int textYPosition = yPosition + GameDimensions.getElementYSize() / 2 + 35;
		
		// DRAW INFORMATIVE TEXT
		font.setColor(new GameColors().getDarkSlateGray());
		
		TextureRegion texture = AssetLoader.elementTextures.get(0);
		batch.draw(texture, getX() + (getOriginX() + xPosition) * getScaleX(),  getY() + (getOriginY() + yPosition) * getScaleY(), GameDimensions.getElementXSize() * getScaleX(), (GameDimensions.getElementYSize() + 30) * getScaleY());
		font.drawMultiLine(batch, "Joker, a wild card", getX() + (getOriginX() + textXPosition) * getScaleX(), getY() + (getOriginY() + textYPosition) * getScaleY());
	}
}
