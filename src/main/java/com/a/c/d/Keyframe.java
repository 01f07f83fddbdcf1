package com.a.c.d;

import com.badlogic.gdx.utils.Array;

public final class Keyframe {
	/*
	 * static functions
	 */
	/**
	 * static function to copy a series of keyframes into another series preserving as many links as possible.
	 * @param from the source keyframes
	 * @param to the destination frames
	 */
	public static void copy(Array<Keyframe> from, Array<Keyframe> to) {
		if(from == null || to == null) return;
		// Missing keyframes are created so that every index below the source size exists in the
		// destination before values are copied.
		int fa = from.size; int ta = to.size;
		if(ta < fa) {
			for(int x = ta; x < fa; x++) to.add(new Keyframe(0, 0, true));			// create missing keyframes
		}
		for(int x = 0; x < fa; x++) {
			Keyframe f = from.get(x); Keyframe t = to.get(x);
			// Only the first copied keyframe has its controls hidden; all later ones are shown.
			t.time = f.time; t.value = f.value; t.visible = x != 0;
			t.outX = f.outX; t.outY = f.outY; t.inX = f.inX; t.inY = f.inY;
		}
		// Surplus keyframes are cut after copying, so the destination ends with exactly the
		// source's size.
		if(ta > fa) to.truncate(fa);		// truncate surplus keyframes
	}
	/*
	 * public values
	 */
	public float time;
	public float value;
	public float outX;
	public float outY;
	public float inX;
	public float inY;
	private	boolean visible;					// is the controls visible
	/*
	 * constructor
	 */
	public Keyframe(float time, float value, boolean visible) {
		this.time = time;
		this.value = value;
		this.visible = visible;
		// Handles start at the key itself, so a new keyframe counts as linear until its handles
		// are moved.
		this.outX = time;
		this.outY = value;
		this.inX = time;
		this.inY = value;
	}
}
