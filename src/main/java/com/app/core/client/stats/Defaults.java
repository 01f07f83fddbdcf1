package com.app.core.client.stats;

/**
 * Starting values of a StatsRecord.
 */
final class Defaults {
    /**
     * This is a compile-time constant, so its users inline the value.
     */
    static final int INITIAL_VALUE = 0;
}
