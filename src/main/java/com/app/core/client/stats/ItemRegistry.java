package com.app.core.client.stats;

/**
 * The defaults a StatsRecord starts from; the record only holds it.
 */
public final class ItemRegistry {
}
