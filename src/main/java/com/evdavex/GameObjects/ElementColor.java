package com.evdavex.GameObjects;

import java.util.Arrays;
import java.util.Random;

/**
 *
 * When adding new element type to the list below, make sure the values
 * of 'iterator' follow the series 0, 1, 2, 3, 4 and so on, with no gaps.
 * Same for the 'type_X' naming scheme, follow the increasing type counter.
 * Reason for this is that randomCollor(int) uses the iterator as an index into values().
 */
public enum ElementColor {
    joker (0, Probability.VERY_LOW),
    type_1 (1, Probability.NORMAL),
    type_2 (2, Probability.NORMAL),
    type_3 (3, Probability.NORMAL),
    type_4 (4, Probability.NORMAL),
    type_5 (5, Probability.NORMAL),
    type_6 (6, Probability.NORMAL),
    type_7 (7, Probability.NORMAL),
    type_8 (8, Probability.NORMAL);

    private static class Probability {
        public static final int VERY_LOW = 5;
        public static final int NORMAL = 20;
    }

    private static final ElementColor[] values = values();
    public static final int count = values.length;

    private int iterator = 0;
    private int probability = 0;

    ElementColor(int iter, int prob) {
        iterator = iter;
        probability = prob;
    }

    public int getIterator() {
        return iterator;
    }

    private static final Random random = new Random();
    /**
     * This reads values.length, so it must stay declared after values. The static block needs both
     * arrays to be filled first.
     */
    private static final int[] cumulativeProbability = new int[ElementColor.values.length];
    private static final int cumulativeProbabilitySum;
    static {
        // The sum starts at -1 so each entry is the inclusive upper bound of its bucket within
        // 0..total-1. The weights 5, 20, 20... give 4, 24, 44... up to 164, so nextInt(165) covers
        // every bucket.
        int sum = -1;
        for (int i = 0 ; i < values.length ; ++i)
        {
            sum += values[i].probability;
            cumulativeProbability[i] = sum;
        }
        cumulativeProbabilitySum = sum;
    }

    public static ElementColor randomCollor() {
        // Cumulative values start at -1, so the highest reachable value is the sum itself
        int randomNum = random.nextInt(cumulativeProbabilitySum + 1);
        // A miss returns -(insertion point)-1. The insertion point is the first bound above
        // randomNum, which is the chosen bucket. For example, 10 lands in type_1.
        int index = Arrays.binarySearch(cumulativeProbability, randomNum);
        if (index < 0) {
            index = Math.abs(index) - 1;
        }
        return values[index];
    }

    public static ElementColor randomCollor (int elementTypesCount) {
        ElementColor color;
        // Draws are retried until the iterator is at most elementTypesCount, so joker and
        // type_1..type_N stay reachable. A negative count never ends the loop.
        do {
            color = randomCollor();
        }
        while (color.getIterator() > elementTypesCount);
        return values[color.getIterator()];
    }
}
