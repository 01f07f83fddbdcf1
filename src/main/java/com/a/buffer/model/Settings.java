/*
 * Plain holder pairing an int id with four byte values, each limited to -128..127.
 */
package com.a.buffer.model;

public final class Settings {
	public int id;
	public byte mode;
	public byte level;
	public byte depth;
	public byte count;

	public Settings(int id, byte mode, byte level, byte depth, byte count) {
		this.id = id;
		this.mode = mode;
		this.level = level;
		this.depth = depth;
		this.count = count;
	}
}
