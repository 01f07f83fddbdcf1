/*
 * Builds a new actor bound to the owner's base whenever the pool has no freed one to hand out.
 */
package com.a.c.f.e.a.a.a;

import com.badlogic.gdx.utils.Pool;

final class ObjectPool extends Pool {
	private ActorG owner;
	
	ObjectPool(ActorG owner)
	{
		this.owner = owner;
	}

    @Override
    protected final Object newObject()
    {
        return this.owner.new ParentFirstVisibilityActor(this.owner.base);
    }
}
