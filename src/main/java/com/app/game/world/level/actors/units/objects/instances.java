/*
 * Pooled game entities: obtain takes one from a shared pool and steers it to a point, and free and
 * freeAll hand instances back. Each instance creates its own FleeSteering and SpriteCrypto when
 * constructed, so the first construction also triggers SpriteCrypto's static setup. onReset
 * restores the default body preset, and body and parent are plain fields with chaining setters.
 */
package com.app.game.world.level.actors.units.objects;

import com.app.core.presets.BodyPresets;
import com.app.core.presets.EntityTypes;
import com.app.core.scene.entity.Entity;
import com.app.game.world.level.Level;
import com.a.c.f.a.b.j.BodyActor;
import com.app.render.sprite.crypto.FleeSteering;
import com.app.game.world.level.actors.units.objects.behavior.SpriteCrypto;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public final class instances extends Entity
{
	/**
	 * freeAll returns every entry to the pool and then clears the list.
	 */
	static final Array<instances>                                        allInstances = new Array<>();
	private static final QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure pool = new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure();
	private                                                    BodyActor body;
	private                                                    Entity parent;
	private                                                    FleeSteering steering;
	public SpriteCrypto cipher;
	
	public static instances obtain(float x, float y)
	{
		instances instance;
		(instance = pool.obtain()).steerTo(x, y);
		return instance;
	}
	
	public static void free(instances instance)
	{
		pool.free(instance);
	}
	
	public static void freeAll()
	{
		Iterator iterator = allInstances.iterator();
		while (iterator.hasNext())
		{
			instances instance = (instances) iterator.next();
			pool.free(instance);
		}
		// Clearing after the loop keeps the list from holding instances that are already back in
		// the pool.
		allInstances.clear();
	}
	
	instances(Level game)
	{
		super(game, EntityTypes.DEFAULT);
		setDensity(6500000.0f);
		steering = new FleeSteering(this);
		// SpriteCrypto calls getNode on this, so it is created after the superclass constructor
		// has run.
		cipher = new SpriteCrypto(this);
	}
	
	@Override
	protected final void onReset()
	{
		// A reused instance gets the default body back instead of keeping the previous one.
		setBody(BodyPresets.DEFAULT);
	}
	
	public final instances setBody(BodyActor body)
	{
		this.body = body;
		return this;
	}
	
	public final BodyActor getBody()
	{
		return body;
	}
	
	public final instances setParent(Entity parent)
	{
		this.parent = parent;
		return this;
	}
	
	public final Entity getParent()
	{
		return parent;
	}
	
	@Override
	protected final void onUpdate()
	{
	}
}
