package com.app.core.client.stats;

/**
 * The registry entry a StatsRecord points at; the record only holds it.
 */
public final class RegistryEntry {
}
