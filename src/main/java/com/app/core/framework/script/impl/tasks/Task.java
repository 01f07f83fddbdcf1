package com.app.core.framework.script.impl.tasks;

import com.a.c.f.e.a.b.ItemStep;
import com.app.core.framework.module.Module;
import com.app.core.framework.script.impl.ui.widgets.PoolWidget;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Scripted task: while canExecute() holds, getBody() picks what it works on: a row of the pool
 * widget (rowPool, destroyed) or a value of the game's rows (selection).
 */
public abstract class Task extends ItemStep {
	protected final Module context;
	protected PoolWidget rowPool;
	protected Actor destroyed;
	/**
	 * value is -1 until something is picked, and the same Selection object is reused.
	 */
	protected final Selection selection = new Selection();

	public Task(final Module context) {
		this.context = context;
	}

	/** Picks what the task works on from what is showing now. */
	protected abstract void getBody();

	/** True while this task applies. */
	public abstract boolean canExecute();

	@Override
	public boolean isActive() {
		// canExecute is asked again on every check. Nothing is cached.
		return canExecute();
	}

	@Override
	public void activate() {
		// Every activation picks again from what is showing now, which may replace an earlier
		// pick.
		getBody();
	}

	/** The value picked; -1 while none is. */
	public static final class Selection {
		public int value = -1;

		public void set(final int value) {
			this.value = value;
		}
	}
}
