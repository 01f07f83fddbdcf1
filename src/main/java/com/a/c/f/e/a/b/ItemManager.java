/*
 * Runs a fixed list of steps one at a time. Each frame, if no step is running, it picks the first
 * active step in list order, then activates and advances it until it reports inactive. setRenderer
 * passes a renderer only to whichever step is current, so calls made between steps have no effect.
 */
package com.a.c.f.e.a.b;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.a.Updatable;
import com.a.c.f.e.a.b.a.ButtonStateRefresher;
import com.a.c.f.e.a.b.a.ItemBadge;
import com.a.c.f.e.a.b.a.ItemCollector;
import com.a.c.f.e.a.b.a.ItemDisplay;
import com.a.c.f.e.a.b.a.ToggleVisibilityChain;
import com.app.client.bot.tasks.ui.steps.navigation.NavigationStep;
import com.a.c.f.e.a.b.a.ItemLabel;
import com.a.c.f.e.a.b.a.ButtonVisibilityRefresher;
import com.app.core.framework.script.impl.tasks.pool.PoolTask;
import com.game.app.view.ui.hud.hints.steps.UnitHintStep;
import com.a.c.f.e.a.b.a.ItemTrigger;
import com.a.c.f.e.a.b.a.TabVisibilitySync;
import com.a.c.f.e.a.b.a.ToggleSelector;
import com.a.c.f.e.a.b.a.ToggleVisibilityPair;
import com.badlogic.gdx.utils.Array;

public final class ItemManager {

	private Array<ItemStep> items;
	/**
	 * Null when no step runs. It stays set across frames, so one step keeps control even if an
	 * earlier step turns active.
	 */
	private ItemStep current;

	/**
	 * List order sets priority, because update scans front to back and takes the first active
	 * step.
	 */
	public ItemManager(final Updatable player) {
		this.items = new Array<ItemStep>();
		this.items.add(new ItemBadge(player));
		this.items.add(new ToggleVisibilityPair(player));
		this.items.add(new ToggleSelector(player));
		
		this.items.add(new ButtonStateRefresher(player));
		this.items.add(new ButtonVisibilityRefresher(player));
		this.items.add(new TabVisibilitySync(player));
		
		this.items.add(new ToggleVisibilityChain(player));
		this.items.add(new NavigationStep(player));
		this.items.add(new PoolTask(player));
		this.items.add(new ItemCollector(player));
		
		this.items.add(new ItemLabel(player));
		this.items.add(new ItemDisplay(player));
		this.items.add(new UnitHintStep(player));
		
		this.items.add(new ItemTrigger(player));
		this.items.add(new com.app.client.engine.ui.widgets.base.impl.EncryptedStrings(player));
	}

	public final void update(final float dt) {
		// If a step throws, current is left as it is, so the same step runs again next frame.
		try {
			// pick the first active step when none is running
			if (this.current == null) {
				for (ItemStep item : this.items) {
					if (item.isActive()) {
						this.current = item;
						break;
					}
				}
			}

			if (this.current != null) {
				// activate is called every frame before update, not only when the step is first
				// chosen.
				this.current.activate();
				this.current.update(dt);
				// Clearing current lets the next update rescan the list. No new step is picked
				// within this same call.
				if (!this.current.isActive()) {
					this.current = null;
				}
			}
		} catch (Exception exception) {
		}
	}

	public final void setRenderer(final SpriteRenderer renderer) {
		// With no running step, the renderer is dropped rather than stored.
		if (this.current == null) {
			return;
		}
		this.current.setRenderer(renderer);
	}
}
