package com.a.c.f.e.a.b;

import com.a.a.c.SpriteRenderer;

/**
 * One guided step run by ItemManager: while it is current, activate() and update() run each tick
 * and setRenderer() hands it the renderer; it stays current until isActive() turns false.
 */
public abstract class ItemStep {

	public abstract boolean isActive();

	public abstract void activate();

	public void update(final float dt) {
	}

	public void setRenderer(final SpriteRenderer renderer) {
	}
}
