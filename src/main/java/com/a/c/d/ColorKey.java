/*
 * Pairs a float time with a libGDX Color and an enabled flag, all held in public mutable fields.
 */
package com.a.c.d;

import com.badlogic.gdx.graphics.Color;

public final class ColorKey {
	public float time;
	public Color color;
	public boolean enabled;
	public ColorKey(float time, Color color, boolean enabled) {
		this.time = time;
		// Keeps the caller's Color reference, so later changes to that object show here.
		this.color = color;
		this.enabled = enabled;
	}
}
