/*
 * Builds a new button item drawn with the stats screen's renderer whenever the pool has no freed
 * one.
 */
package com.a.c.f.e.a.a.a;

import com.badlogic.gdx.utils.Pool;

final class SecondObjectPool extends Pool {
	private StatsScreen owner;
	SecondObjectPool(StatsScreen owner)
	{
		this.owner = owner;
	}

    @Override
    protected final Object newObject()
    {
        return this.owner.new ButtonItem(this.owner.getRenderer());
    }

}
