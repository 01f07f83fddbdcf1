/*
 * A destructible HOIST fixture whose health is kept in item.progress. onCreate builds its
 * components and rope, then registers contact and sensor handlers on an event dispatcher. Health
 * changes drive the state: damage while progress stays positive plays the hurt effect and requests
 * HURT, which canChangeState refuses unless the current state is interruptible. Progress reaching
 * zero requests DEAD and resets the sprite, shadow, sound, effect and health bar. Anchor position
 * and point hit-testing are delegated to the rope.
 */
package com.a.c.f.a.b.g;

import com.a.a.b.EntityType;
import com.a.a.b.State;
import com.a.a.c.GameEvent;
import com.a.c.c.p.Body;
import com.a.c.c.p.Item;
import com.a.c.f.a.World;
import com.a.c.f.a.a.BodyAttachment;
import com.a.c.f.a.a.EventDispatcher;
import com.a.c.f.a.a.a.ContactHandler;
import com.a.c.f.a.a.a.SensorHandler;
import com.a.c.f.a.a.b.CollisionComponent;
import com.a.c.f.a.a.b.EffectComponent;
import com.a.c.f.a.a.b.HealthBarComponent;
import com.a.c.f.a.a.b.InputComponent;
import com.a.c.f.a.a.b.PhysicsComponent;
import com.a.c.f.a.a.b.ShadowComponent;
import com.a.c.f.a.a.b.SoundComponent;
import com.a.c.f.a.a.b.SpriteComponent;
import com.game.core.view.scene.entity.actor.effect.AnimationComponent;
import com.a.c.f.a.b.Fixture;
import com.a.c.f.a.b.g.a.HurtEffect;
import com.a.c.f.a.b.g.a.Rope;
import com.a.c.f.a.c.a.b.AiController;
import com.badlogic.gdx.math.Vector2;

public final class Hoist
extends Fixture
{
	public Item item = new Item();
	public Body body = new Body();
	private AiController aiController;
	public Rope rope;
	public SpriteComponent sprite;
	public ShadowComponent shadow;
	public SoundComponent sound;
	public EffectComponent effect;
	public HealthBarComponent healthBar;
	public PhysicsComponent physics;
	public CollisionComponent collision;
	private InputComponent input;
	public AnimationComponent animation;
	public HurtEffect hurtEffect;
	private EventDispatcher dispatcher;

	public Hoist(World world, int variant, float x, float y)
	{
		super(world, 0, EntityType.HOIST);

		setOrigin(0.0F, 0.0F);
		setDensity(5.5E06F);
	}

	@Override
	protected final void onCreate()
	{
		super.onCreate();

		hurtEffect = new HurtEffect(this);
		aiController = new AiController(this);
		rope = new Rope(this);
		sprite = new SpriteComponent(this);
		shadow = new ShadowComponent(this);
		sound = new SoundComponent(this);
		effect = new EffectComponent(this);
		healthBar = new HealthBarComponent(this);
		physics = new PhysicsComponent(this);
		collision = new CollisionComponent(this);
		input = new InputComponent(this);
		animation = new AnimationComponent(this);

		// The attachment is built for the body and not kept in a field.
		new BodyAttachment(getBody());

		dispatcher = new EventDispatcher(this);
		// Contact handling is registered before sensor handling.
		dispatcher.addHandler(new ContactHandler(this));
		dispatcher.addHandler(new SensorHandler(this));
	}

	@Override
	protected final void initState()
	{
		setState(State.IDLE);
	}

	@Override
	protected final boolean canChangeState(final State from, final State to)
	{
		// entering HURT requires the current state to be interruptible
		switch (to)
		{
		case HURT:
			// For example, a HURT request from a state whose interruptible flag is false returns
			// false here; every other target state is allowed.
			if (!from.interruptible)
			{
				return false;
			}
			break;

		default:
			break;
		}
		return true;
	}

	@Override
	public final void onHealthChanged(final Fixture source, final long health, final long damage, final boolean notify)
	{
		// Once progress is at or below zero, later health changes stop here, so this method never
		// re-enters HURT or repeats the DEAD reset.
		if (isDead())
		{
			return;
		}
		super.onHealthChanged(source, health, damage, notify);
		item.progress = health;
		// Negative health is clamped, so health -30 stores 0, which makes isDead true and the
		// health fraction 0.
		if (item.progress < 0L)
		{
			item.progress = 0L;
		}
		// isReady is the exact complement of isDead, so the else branch runs when this change has
		// just brought progress to zero.
		if (isReady())
		{
			// Zero or negative damage only updates progress and leaves the state unchanged.
			if (damage > 0L)
			{
				hurtEffect.play();
				setState(State.HURT);
				return;
			}
		}
		else
		{
			setState(State.DEAD);
			onReset();
		}
	}

	@Override
	public final boolean isDead()
	{
		if (item.progress <= 0L)
		{
			return true;
		}
		return false;
	}

	@Override
	public final boolean isReady()
	{
		if (item.progress > 0L)
		{
			return true;
		}
		return false;
	}

	@Override
	public final float getHealthFraction()
	{
		if (item == null)
		{
			return 0.0F;
		}
		// The cast to float happens before dividing, so progress 40 of 100 gives 0.4 rather than
		// integer 0.
		return (float) item.progress / item.maxProgress;
	}

	@Override
	protected final void onEvent(final GameEvent event)
	{}

	@Override
	public final float getAnchorX()
	{
		// Before onCreate creates the rope, the anchor falls back to 0,0.
		if (rope != null)
		{
			return rope.getX();
		}
		return 0.0F;
	}

	@Override
	public final float getAnchorY()
	{
		if (rope != null)
		{
			return rope.getY();
		}
		return 0.0F;
	}

	@Override
	public final boolean containsPoint(final Vector2 vector)
	{
		// Only the rope is hit-tested, so this is false until onCreate has run.
		if (rope != null && rope.contains(vector))
		{
			return true;
		}

		return false;
	}

	@Override
	public final void onReset()
	{
		// The null checks let onReset run safely before onCreate has built the components.
		if (sprite != null)
		{
			sprite.reset();
		}
		if (shadow != null)
		{
			shadow.reset();
		}
		if (sound != null)
		{
			sound.reset();
		}
		if (effect != null)
		{
			effect.reset();
		}
		if (healthBar != null)
		{
			healthBar.reset();
		}
	}

	@Override
	protected final void dispose()
	{
		// After this, item is null and getHealthFraction returns 0.
		if (item != null)
		{
			item.body = null;
			item.renderer = null;
			item = null;
		}
		hurtEffect = null;
		dispatcher = null;
	}
}
