package com.app.client.bot.tasks.ui.steps;

import com.a.c.f.e.a.b.ItemStep;
import com.app.client.bot.core.BotContext;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Bot step: the window it works in (owner) and the control it uses next (target), or the unit
 * it picks (selectedId); onAlphaChanged() moves them as the windows change.
 */
public abstract class Step extends ItemStep {
	protected final BotContext game;
	protected Actor owner;
	protected Actor target;
	protected final Selection selectedId = new Selection();

	public Step(final BotContext game) {
		this.game = game;
	}

	/** Sets owner and target (or selectedId) from what is showing now. */
	protected abstract void onAlphaChanged();

	/** True while this step applies. */
	public abstract boolean canExecute();

	/**
	 * The step counts as active exactly while canExecute holds.
	 */
	@Override
	public boolean isActive() {
		return canExecute();
	}

	/**
	 * Activation only recomputes owner and target; it takes no other action.
	 */
	@Override
	public void activate() {
		onAlphaChanged();
	}

	/** The id picked; -1 while none is. */
	public static final class Selection {
		/**
		 * -1 means nothing is picked; set stores any id without checking it.
		 */
		public int id = -1;

		public void set(final int id) {
			this.id = id;
		}
	}
}
