/*
 * Holds one container's type, capacity and prefill level. LevelSettings.addContainer creates it,
 * and GameWorld.generateContainer reads it through the getters.
 */
package com.evdavex.SOHelpers;

import com.evdavex.GameObjects.Container;

public class ContainerSettings {
    public Container.Type type;
    public int size;
    private int prefillLevel;

    public ContainerSettings(Container.Type type, int size, int prefillLevel){
        this.type = type;
        this.size =size;
        this.prefillLevel = prefillLevel;
    }

    public Container.Type getType() {
        return type;
    }

    public int getSize() {
        return size;
    }

    public int getPrefillLevel() {
        return prefillLevel;
    }
}
