/*
 * Mutable record grouping slots and buckets with a priority, a long since value and a ready flag.
 */
package com.a.c.c.v.a;

public final class Lane {
	public int priority;
	public com.badlogic.gdx.utils.Array<Slot> slots;
	public long since;
	public com.badlogic.gdx.utils.Array<Bucket> buckets;
	public boolean ready;

	public Lane() {
		slots = new com.badlogic.gdx.utils.Array<>();
		buckets = new com.badlogic.gdx.utils.Array<>();
	}
}
