/*
 * A scene2d actor that draws one Element. In the constructor it copies the element's position, its
 * colour's texture and its score multiplier, so later changes to the Element are not shown. It
 * ignores touches and takes its size from GameDimensions. When drawn it resets the batch colour,
 * draws the element texture, and overlays the 2x or 3x badge when the multiplier matches.
 */
package com.evdavex.GameObjects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.Screens.GameColors;
import com.evdavex.Screens.GameDimensions;

public class ElementActor extends Actor {

	private TextureRegion textureRegion;
	private TextureRegion multiply2x;
	private TextureRegion multiply3x;
	
	private int scoreMultiplier;
	private GameColors gameColors;
	
    public ElementActor(Element element) 
    {
    	setPosition(element.getX(), element.getY());
    	// Touch input passes through this actor.
    	setTouchable(Touchable.disabled);
    	setHeight(GameDimensions.getElementYSize());
        setWidth(GameDimensions.getElementXSize());
        
    	// The colour's iterator value is used as the index into the loaded element textures.
    	textureRegion = AssetLoader.elementTextures.get(element.getColor().getIterator());
    	multiply2x = AssetLoader.multiply2x;
    	multiply3x = AssetLoader.multiply3x;
    	scoreMultiplier = element.getScoreMultiplier();
    	gameColors = new GameColors();
    }

    @Override
    public void draw(Batch batch, float alpha) {
    	// The batch colour is reset first so a tint left by earlier drawing does not carry over
    	// onto the element.
    	batch.setColor(gameColors.getStandard());
		batch.draw(textureRegion, getX(), getY(), getWidth() * getScaleX(), getHeight() * getScaleY());
		
		// Any multiplier other than 2 or 3 draws no badge.
		if (scoreMultiplier == 2) {
			batch.draw(multiply2x, getX(), getY(), getWidth() * getScaleX(), getHeight() * getScaleY());
		} else if (scoreMultiplier == 3) {
			batch.draw(multiply3x, getX(), getY(), getWidth() * getScaleX(), getHeight() * getScaleY());
		}
    }
}
