package com.obvedex.legacy.expenses.utils;

public final class NumberUtils {
    /**
     * Amounts closer than this count as equal, so rounding noise such as 0.1 + 0.2 - 0.3 is zero.
     */
    private static final double EPSILON = 0.000001;

    private NumberUtils() {
        //empty constructor
    }

    public static boolean equals(double first, double second) {
        return Math.abs(first - second) < EPSILON;
    }

    public static boolean greaterThanZero(double value) {
        return value > 0 && !equals(value, 0.0);
    }
}
