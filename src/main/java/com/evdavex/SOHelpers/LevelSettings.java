/*
 * Describes one level: its number, score target and hints, the ordered container settings
 * GameWorld builds from, and an optional generator timer. addContainer counts FIFO, STACK and
 * ARRAY entries as playable, the count GameWorld uses to space those containers across the screen.
 */
package com.evdavex.SOHelpers;

import com.evdavex.GameHints.LevelHintType;
import com.evdavex.GameObjects.Container;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LevelSettings {
    private int playableContainersNum;
    private int number;
    private int score;
    private boolean timerMode;
    private int timer;
    private ArrayList<ContainerSettings> containers = new ArrayList<ContainerSettings>();
    private List<LevelHintType> hints;

    public LevelSettings(int number, int score, LevelHintType hint) {
        playableContainersNum = 0;
        timerMode = false;
        timer = 0;
        this.number = number;
        this.score = score;
        hints = new ArrayList<LevelHintType>();
        hints.add(hint);
    }

    /**
     * The counters and timer fields keep their Java defaults (0, false, 0), matching the other
     * constructor. The hints list is kept as passed.
     */
    public LevelSettings(int number, int score, List<LevelHintType> hints) {
        this.number = number;
        this.score = score;
        this.hints = hints;
    }

    /**
     * The order of calls is the order in which containers are built and numbered.
     */
    public void addContainer(Container.Type type, int size, int prefillLevel) {
        containers.add(new ContainerSettings(type, size, prefillLevel));
        if(type == Container.Type.FIFO || type == Container.Type.STACK || type == Container.Type.ARRAY)
            playableContainersNum++;
    }

    public Iterator<ContainerSettings> getContainers() {
        return containers.iterator();
    }

    public int getNumber() {
        return number;
    }

    public int getScore() {
        return score;
    }

    public List<LevelHintType> getHints() {
        return hints;
    }

    public int playableContainersNum() {
        return playableContainersNum;
    }

    /**
     * Turns timer mode on; nothing here turns it off.
     */
    public void setGeneratorContainerTimerMode (int timerValue) {
        timerMode = true;
        timer = timerValue;
    }

    public boolean isInTimerMode() {
        return timerMode;
    }

    public int getTimerValue() {
        return timer;
    }
}
