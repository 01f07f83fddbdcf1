/*
 * Mutable timer entry; the registry matches entries by id and formats time plus offset.
 */
package com.a.c.c.u;

public final class Timer {
	public int id;
	public String label;
	public long time;
	public int offset;

	public Timer(int id, String label, long time, int offset) {
		this.id = id;
		this.label = label;
		this.time = time;
		this.offset = offset;
	}
}
