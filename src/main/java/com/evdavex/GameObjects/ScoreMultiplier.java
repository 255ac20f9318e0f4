/*
 * Picks a score multiplier at random by weight, using a cumulative table built once in the static
 * block. With weights 50, 3 and 1, the table is [49, 52, 53]. Draws 0 to 49 give x1, 50 to 52 give
 * x2, and 53 gives x3, out of 54 values.
 */
package com.evdavex.GameObjects;

import java.util.Arrays;
import java.util.Random;

public enum ScoreMultiplier {
    x1 (1, Probability.NORMAL),
    x2 (2, Probability.LOW),
    x3 (3, Probability.VERY_LOW);

    private static class Probability {
        public static final int NORMAL = 50;
        public static final int LOW = 3;
        public static final int VERY_LOW = 1;
    }

    private static final ScoreMultiplier[] values = values();
    private int multiplier = 0;
    private int probability = 0;


    ScoreMultiplier(int multi, int prob) {
        multiplier = multi;
        probability = prob;
    }

    private static final Random random = new Random();
    private static final int[] cumulativeProbability = new int[ScoreMultiplier.values.length];
    private static final int cumulativeProbabilitySum;
    static {
        // Starting at -1 makes each entry the last draw value that maps to that constant, so an
        // exact binarySearch hit selects it directly.
        int sum = -1;
        for (int i = 0 ; i < values.length ; ++i)
        {
            sum += values[i].probability;
            cumulativeProbability[i] = sum;
        }
        cumulativeProbabilitySum = sum;
    }

    public static ScoreMultiplier randomScoreMultiplier() {
        // Cumulative values start at -1, so the highest reachable value is the sum itself
        int randomNum = random.nextInt(cumulativeProbabilitySum + 1);
        int index = Arrays.binarySearch(cumulativeProbability, randomNum);
        // On a miss, binarySearch returns -(insertion point)-1. Example: draw 50 returns -2,
        // giving index 1, which is x2.
        if (index < 0) {
            index = Math.abs(index) - 1;
        }
        return values[index];
    }

    public int toInt() {
        return multiplier;
    }
}
