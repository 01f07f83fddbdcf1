/*
 * Holds an item with its count, a byte kind, a position and two long times.
 */
package com.a.c.c.p;

import com.badlogic.gdx.math.Vector2;

public final class Slot {
public Item item;               
public int count;               
public byte kind;               
public Vector2 position = new Vector2();  
public long timestamp;          
public long expiry;             
}
