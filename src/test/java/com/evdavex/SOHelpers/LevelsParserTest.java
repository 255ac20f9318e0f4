/*
 * Checks the shipped level file as parsed into LevelSettings, then reaches the private static hint
 * parser by reflection to test it on small XML elements.
 */
package com.evdavex.SOHelpers;

import com.badlogic.gdx.utils.XmlReader;
import com.evdavex.GameHints.LevelHintType;
import com.evdavex.GameObjects.Container;
import com.evdavex.HeadlessGame;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LevelsParserTest {
    @Before
    public void setUp() {
        HeadlessGame.start();
    }

    @Test
    public void theShippedLevelsStartWithTheGeneratorAndShowEveryHint() {
        List<LevelSettings> levels = new LevelsParser().getLevels();
        Set<LevelHintType> hints = EnumSet.noneOf(LevelHintType.class);
        boolean timerLevel = false;
        // Levels are numbered from 1 in file order; each starts with the generator and holds
        // exactly one final basket.
        for (int i = 0; i < levels.size(); i++) {
            LevelSettings level = levels.get(i);
            assertEquals(i + 1, level.getNumber());
            Iterator<ContainerSettings> containers = level.getContainers();
            assertEquals(Container.Type.GENERATOR, containers.next().getType());
            int finals = 0;
            while (containers.hasNext())
                if (containers.next().getType() == Container.Type.FINAL)
                    finals++;
            assertEquals(1, finals);
            hints.addAll(level.getHints());
            // At least one level must run in timer mode with a positive time.
            timerLevel |= level.isInTimerMode() && level.getTimerValue() > 0;
        }
        // Across all levels, every hint type except NONE is shown.
        assertEquals(EnumSet.complementOf(EnumSet.of(LevelHintType.NONE)), hints);
        assertTrue(timerLevel);
    }

    @Test
    public void hintNamesIgnoreCaseAndUnknownOnesBecomeNone() throws Exception {
        // The method is private and static, so it is opened with setAccessible and invoked on
        // null.
        Method parseLevelHints = LevelsParser.class.getDeclaredMethod("parseLevelHints", XmlReader.Element.class);
        parseLevelHints.setAccessible(true);
        XmlReader xml = new XmlReader();
        // The hint attribute is split on semicolons and its names are read without regard to case;
        // an unknown name becomes NONE in its place, so the order is kept.
        assertEquals(Arrays.asList(LevelHintType.LEVEL, LevelHintType.NONE, LevelHintType.FIFO),
                parseLevelHints.invoke(null, xml.parse("<level hint=\"Level;squirrel;fifo\"/>")));
        // With no hint attribute, the list holds a single NONE.
        assertEquals(Arrays.asList(LevelHintType.NONE), parseLevelHints.invoke(null, xml.parse("<level/>")));
    }
}
