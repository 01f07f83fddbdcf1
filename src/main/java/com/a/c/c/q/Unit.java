/*
 * Describes a unit type and keeps a static registry keyed by id, from which registered units are
 * looked up.
 */
package com.a.c.c.q;

import com.badlogic.gdx.utils.ObjectMap;

public final class Unit {
/**
 * Shared by all callers; registering a second unit with the same id replaces the earlier entry.
 */
private static ObjectMap<Integer, Unit> registry = new ObjectMap<>();
/**
 * Returns null for an id never registered or removed by clearRegistry.
 */
public static Unit get(int id) { return registry.get(id); }
public static void register(Unit unit) { registry.put(unit.id, unit); }
public static void clearRegistry() { registry.clear(); }
public int id;
public String name;
public String description;
public boolean stackable;
public boolean consumable;
private int rank;
public String texture;
public String icon;
public float scale;
public Unit(int id, String name, String description, boolean stackable, boolean consumable, int rank, String texture, String icon, float scale) { this.id = id; this.name = name; this.description = description; this.stackable = stackable; this.consumable = consumable; this.rank = rank; this.texture = texture; this.icon = icon; this.scale = scale; }
/** The skin the unit's view wears. */
public String label;
}
