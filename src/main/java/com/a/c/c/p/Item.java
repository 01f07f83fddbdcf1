package com.a.c.c.p;

import com.badlogic.gdx.utils.ObjectMap;

public final class Item {
/**
 * Static and shared by all callers, keyed by id; register replaces any earlier item with the same
 * id.
 */
private static ObjectMap<Integer, Item> registry = new ObjectMap<>();
/**
 * Returns null for an id never registered or after clearRegistry.
 */
public static Item get(int id) { return registry.get(id); }
public static void register(Item item)  { registry.put(item.id, item); }
public static void clearRegistry()      { registry.clear(); }
public int id;
public String name;
public int tier;
public int maxStack;
public String description;
public float weight;
public Text[] labels;
/**
 * Stores the labels array as given, so later changes by the caller show through here.
 */
public Item(int id, String name, int tier, int maxStack, String description, float weight, Text[] labels) { this.id = id; this.name = name; this.tier = tier; this.maxStack = maxStack; this.description = description; this.weight = weight; this.labels = labels; }
public static final class Text {
public String key;              
public String label;            
public float width;             
public boolean visible;         
public Text(String key, String label, float width, boolean visible) { this.key = key; this.label = label; this.width = width; this.visible = visible; }
}
/** A world fixture's record: an item with no entry of the registry. */
public Item() { }
/** The fixture's health (progress) out of its full health. */
public long progress, maxProgress;
/** The fixture's body record and renderer while it lives. */
public Body body;
public com.a.a.c.SpriteRenderer renderer;
}
