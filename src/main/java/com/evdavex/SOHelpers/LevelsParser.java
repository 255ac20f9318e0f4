/*
 * Loads level definitions once, when the class is first initialised, from an XML asset into a
 * static list that every instance shares. Each level element becomes a LevelSettings with its
 * number, score and hint list, an optional generator timer, and one container entry per container
 * child, in document order. Instances only expose that list and its size.
 */
package com.evdavex.SOHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.evdavex.GameHints.LevelHintType;
import com.evdavex.GameObjects.Container;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LevelsParser {
    /**
     * Filled only by the static initialiser; getLevels returns this same list, so changes made
     * through it are seen by all instances.
     */
    private static final ArrayList<LevelSettings> levels = new ArrayList<LevelSettings>();

    static {
        parseXml("data/levels.xml");
    }

    private static List<LevelHintType> parseLevelHints(XmlReader.Element level) {
        // A missing hint attribute gives a one-entry NONE list; a value such as "a;b" gives two
        // entries.
        String[] strings = level.get("hint", "NONE").split(";");
        List<LevelHintType> hints = new ArrayList<LevelHintType>();
        for (String str : strings) {
            try {
                // Matched case-insensitively against the constant names; unknown or empty tokens
                // become NONE, so there is one entry per token.
                hints.add(LevelHintType.valueOf(str.toUpperCase()));
            } catch (IllegalArgumentException e) {
                hints.add(LevelHintType.NONE);
            }
        }
        return hints;
    }

    private static void parseXml(String file) {
        XmlReader xml = new XmlReader();
        XmlReader.Element root;
        try {
            root = xml.parse(Gdx.files.internal(file));
            Iterator<XmlReader.Element> levelIt = root.getChildrenByName("level").iterator();
            while (levelIt.hasNext()) {
                XmlReader.Element level = levelIt.next();
                LevelSettings setting = new LevelSettings(level.getIntAttribute("number"), level.getIntAttribute("score"), parseLevelHints(level));
                // With timerMode true but no timerValue, 0 is passed as the timer value.
                if (level.getBooleanAttribute("timerMode", false)) {
                    setting.setGeneratorContainerTimerMode(level.getIntAttribute("timerValue", 0));
                }

                Iterator<XmlReader.Element> containerIt = level.getChildrenByName("container").iterator();
                while (containerIt.hasNext()) {
                    XmlReader.Element container = containerIt.next();
                    String containerType = container.getAttribute("type");
                    int containerSize = container.getIntAttribute("size");
                    // type and size are required; prefill defaults to 0.
                    int prefillLevel = container.getIntAttribute("prefill", 0);

                    Container.Type type;
                    if (containerType.equals("generator"))
                        type = Container.Type.GENERATOR;
                    else if (containerType.equals("fifo"))
                        type = Container.Type.FIFO;
                    else if (containerType.equals("stack"))
                        type = Container.Type.STACK;
                    else if (containerType.equals("array"))
                        type = Container.Type.ARRAY;
                    else if (containerType.equals("final"))
                        type = Container.Type.FINAL;
                    else {
                        // An unknown type stops the whole parse: this level is dropped, no later
                        // level is read, and levels added earlier stay in the list.
                        throw new ParseException("Unrecognised container type", 0);
                    }

                    setting.addContainer(type, containerSize, prefillLevel);
                }
                levels.add(setting);
            }
        } catch (IOException e) {
            // Errors are only printed, so class loading still succeeds and callers may get fewer
            // levels, or none.
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<LevelSettings> getLevels() {
        return levels;
    }

    public int getLevelsNumber() {
        return levels.size();
    }
}
