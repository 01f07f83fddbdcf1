/*
 * Holds a byte kind, a filled flag and the unit it refers to.
 */
package com.a.c.c.q;

public final class Drop {
public byte kind;               
public boolean filled;          
public Unit unit;               
}
