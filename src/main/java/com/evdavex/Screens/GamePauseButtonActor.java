/*
 * Pause toggle at the fixed pause position: a click asks the GamePauser to switch state, and as a
 * GamePausedListener it shows the reported pause state through the button's checked look. Its
 * skin, built from a JSON style and an atlas, is disposed when it leaves its stage.
 */
package com.evdavex.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evdavex.GameWorld.GamePausedListener;
import com.evdavex.GameWorld.GamePauser;

public class GamePauseButtonActor extends Group implements GamePausedListener {
    private Button button;
    private Skin skin;

    public GamePauseButtonActor(final GamePauser gamePauser) {
        setPosition(GameDimensions.getPauseButtonXPosition(), GameDimensions.getPauseButtonYPosition());
        // No reference to the atlas is kept here; the skin is the only handle to it.
        skin = new Skin(Gdx.files.internal("data/pauseButton.json"), new TextureAtlas(Gdx.files.internal("data/ForestQuest/pauseButton.atlas"), false));
        button = new Button(skin);
        button.setSize(GameDimensions.getPauseButtonXSize(), GameDimensions.getPauseButtonYSize());
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The Button also flips its own checked state on click; gamePaused overwrites it
                // with the state actually reported.
                gamePauser.toggleState();
            }
        });
        addActor(button);
    }

    @Override
    public void gamePaused(boolean isPaused) {
        button.setChecked(isPaused);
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
