/*
 * Builds the hint pop-ups a level asks for, one per entry of the level's hint list and in that
 * list's order. Every hint gets the same close listener. Only the level hint also receives the
 * level settings.
 */
package com.evdavex.GameHints;

import com.evdavex.SOHelpers.LevelSettings;

import java.util.LinkedList;
import java.util.List;

public class HintFactory {

    public static List<Hint> getHint(LevelSettings level, HintCloseListener listener){
        List<Hint> hints = new LinkedList<Hint>();
        // Repeated types give repeated hints, and an empty list gives an empty result; each hint
        // loads its resources as it is built.
        for(LevelHintType hintType: level.getHints()){
            switch(hintType){
                case LEVEL:
                    hints.add(new LevelHint(level, listener));
                    break;
                case FINAL:
                    hints.add(new FinalContainerHint(listener));
                    break;
                case JOKER:
                    hints.add(new JokerHint(listener));
                    break;
                case STACK:
                    hints.add(new StackHint(listener));
                    break;
                case GENERATOR:
                    hints.add(new GeneratorHint(listener));
                    break;
                case TIMER:
                    hints.add(new TimerHint(listener));
                    break;
                case FIFO:
                    hints.add(new FifoHint(listener));
                    break;
                case ARRAY:
                    hints.add(new ArrayHint(listener));
                    break;
                case JAR:
                    hints.add(new JarHint(listener));
                    break;
                // Types without a case here add nothing.
                default:
                    break;
            }
        }

        return hints;
    }
}
