/*
 * Plays a short sound for each finished move, each aborted drop and each finished final-container
 * move. A single on/off switch, saved under soundsOn in the shared Preferences store, controls
 * both the sounds and the looping music. The constructor loads all audio, then applies the saved
 * state through on() or off(), which also rewrite and flush the preference. Effects play only
 * while soundsOn is true.
 */
package com.evdavex.SOHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;
import com.evdavex.GameWorld.MoveListener;

/* Simple implementation for playing sounds.
*  It also controls the background music.
 */

public class GameSounds implements MoveListener, OnOffSwitchable, Disposable {
    private String soundsOnSettingName = "soundsOn";
    private Sound beepSound, abortSound, finalMoveEndedSound;
    private Preferences prefs;
    private Music music;
    private boolean soundsOn;

    public GameSounds() {

        beepSound = Gdx.audio.newSound(Gdx.files.internal("data/187024__sounduser__jump2.mp3"));
        abortSound = Gdx.audio.newSound(Gdx.files.internal("data/187025__sounduser__jump1.mp3"));
        finalMoveEndedSound = Gdx.audio.newSound(Gdx.files.internal("data/198877__coinuser__coin-flip.mp3"));
        music = Gdx.audio.newMusic(Gdx.files.internal("data/Marty_Gots_a_Plan.mp3"));
        music.setLooping(true);
        prefs = Gdx.app.getPreferences("Preferences");
        // A missing key reads as true, so sound is on by default.
        soundsOn = prefs.getBoolean(soundsOnSettingName, true);
        // Routing through on() or off() starts or pauses the music right at construction.
        if(soundsOn)
            on();
        else
            off();
    }

    @Override
    public void moveDone() {
        if(soundsOn)
            beepSound.play();
    }

    @Override
    public void moveAborted() {
        if(soundsOn)
            abortSound.play();
    }

    @Override
    public void finalMoveEnded() {
        if(soundsOn)
            finalMoveEndedSound.play();
    }

    @Override
    public void allFinalMovesEnded() {
        //nothing to do here
    }

    @Override
    public void on() {
        soundsOn = true;
        // Calling play after pause resumes the music where it stopped.
        music.play();
        prefs.putBoolean(soundsOnSettingName, true);
        prefs.flush();
    }

    @Override
    public void off() {
        soundsOn = false;
        music.pause();
        prefs.putBoolean(soundsOnSettingName, false);
        prefs.flush();
    }

    @Override
    public boolean isOn() {
        return soundsOn;
    }

    @Override
    public void dispose() {
        beepSound.dispose();
        abortSound.dispose();
        finalMoveEndedSound.dispose();
        music.dispose();
    }
}
