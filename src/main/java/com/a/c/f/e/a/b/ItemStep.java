package com.a.c.f.e.a.b;

import com.a.a.c.SpriteRenderer;

/**
 * One guided step run by ItemManager: while it is current, activate() and update() run each tick
 * and setRenderer() draws its pointer (AnchoredLayer) over its anchor; it stays current until isActive() turns false.
 */
public abstract class ItemStep extends com.game.client.ui.layer.overlay.anchored.AnchoredLayer {

	/** A step draws its pointer over the control it sets as its anchor; it is made with no host. */
	protected ItemStep() {
		super(null);
	}

	public abstract boolean isActive();

	public abstract void activate();

	/**
	 * This only draws the pointer with the renderer it is given. No reference to that renderer is
	 * kept between calls.
	 */
	public void setRenderer(final SpriteRenderer renderer) {
		draw(renderer);
	}
}
