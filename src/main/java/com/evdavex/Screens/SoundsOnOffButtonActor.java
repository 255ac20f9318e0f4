package com.evdavex.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evdavex.SOHelpers.OnOffSwitchable;

/**
 * Class displays on screen button that toggles sounds on and off.
 */
public class SoundsOnOffButtonActor extends Group {
    private Button button;
    private Skin skin;
    /**
     * The button sits 90 units from the right edge. At 70 units wide, that leaves a 20-unit
     * margin.
     */
    private final int xPos = GameDimensions.getGameWidth() - 90;
    private final int yPos = 0;
    private final int size = 70;

    /**
     * Public constructor.
     * 
     * @param gameSounds
     *            Instance of {@link OnOffSwitchable} that models game sounds on and off states.
     */
    public SoundsOnOffButtonActor(final OnOffSwitchable gameSounds) {
        setPosition(xPos, yPos);
        boolean textureFlipOnLoad = false;
        skin = new Skin(Gdx.files.internal("data/musicButton.json"), new TextureAtlas(
                Gdx.files.internal("data/ForestQuest/musicButton.atlas"), textureFlipOnLoad));
        button = new Button(skin);
        button.setSize(size, size);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Checked means sound is off. The button's own click handling toggles the state
                // before this listener runs, so isChecked() already holds the new value.
                if (button.isChecked()) {
                    gameSounds.off();
                } else {
                    gameSounds.on();
                }
            }
        });
        // setChecked fires a change event, not a click, so syncing the initial state does not call
        // on() or off().
        button.setChecked(!gameSounds.isOn());
        addActor(button);
    }

    /**
     * Leaving the stage, by removal or by the screen disposing it, releases what this actor loaded.
     */
    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        if (stage == null) {
            skin.dispose();
        }
    }
}
