package com.app.core.common;

/**
 * The names an item registry entry carries; its one user only creates it, so it holds nothing yet.
 */
public final class ItemNames {
}
