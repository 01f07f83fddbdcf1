/*
 * Owns a Box2D World and drives the lifecycle of Collidable components, grouped by their Entity in
 * fixturesByEntity. Callers queue changes with addEntity, removeEntity, removeFixture or by
 * appending to fixtures, and flush applies them in a fixed order. step then starts newly added
 * components, steps the physics, runs the fixed-step and per-frame updates, and rebuilds the draw
 * list that render, renderOverlay and postRender walk. Bodies made through createBody are mapped
 * back to their owner so getFixture can find them.
 */
package com.game.engine.physics;

import com.a.a.b.Collidable;
import com.a.a.b.Entity;
import com.a.a.b.PhysicsBody;
import com.a.a.b.Status;
import com.a.a.b.ContactRouter;
import com.a.a.b.b.maxFixedFrameTime;

import com.game.engine.core.scene.Scene;
import com.game.engine.physics.state.Category;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.OrderedMap;

import java.util.Comparator;

public final class PhysicsWorld implements Disposable
{
	private final maxFixedFrameTime settings = new maxFixedFrameTime();
	private final World world;
	private final Box2DDebugRenderer debugRenderer;
	private boolean paused;

	public final World getWorld()
	{
		return world;
	}

	public final Box2DDebugRenderer getDebugRenderer()
	{
		return debugRenderer;
	}

	public PhysicsWorld()
	{
		// Zero gravity; the second World argument lets idle bodies sleep.
		this( new World( new Vector2( 0f, 0f ), true ) );
	}

	public PhysicsWorld( World world )
	{
		this.world = world;
		debugRenderer = new Box2DDebugRenderer();
		// Awake shapes in the debug view are drawn black at 20% opacity.
		debugRenderer.SHAPE_AWAKE.set( new Color( 0, 0, 0, 0.2f ) );
		// The contact router gets a back reference to this world and is kept in a final field.
		this.world.setContactListener( contactListener = new ContactRouter( this ) );
	}

	/**
	 * Maps each Box2D body made through createBody to the PhysicsBody that asked for it;
	 * getFixture scans it.
	 */
	final OrderedMap<Body, PhysicsBody> entityByBody = new OrderedMap<Body, PhysicsBody>();
	final ContactRouter contactListener;

	public final void step( float deltaTime )
	{
		// start fixtures that were added since the last step
		for( int iN = 0; iN < fixturesByEntity.orderedKeys().size; iN++ )
		{
			Entity pN;
			// Only components on entities whose isSensor() is true are started; a component in
			// ADDED state gets its fixtures and its onStart call, then moves to ACTIVE so later
			// steps skip it.
			if( ( pN = fixturesByEntity.orderedKeys().get( iN ) ).isSensor() )
			{
				Array<Collidable> f;
				for( int iF = 0; iF < ( f = fixturesByEntity.get( pN ) ).size; iF++ )
				{
					Collidable pF;
					if( ( pF = f.get( iF ) ).getCategory() == Category.ADDED )
					{
						pF.createFixtures();
						pF.onStart();
						pF.setCategory( Category.ACTIVE );
					}
				}
			}
		}

		for( int iN = 0; iN < fixturesByEntity.orderedKeys().size; iN++ )
		{
			Entity pN;
			// Dirty entities have their component list re-sorted by z index, which sets the order
			// of every later update loop in this step.
			if( ( pN = fixturesByEntity.orderedKeys().get( iN ) ).isDirty() )
			{
				Array<Collidable> f;
				( f = fixturesByEntity.get( pN ) ).sort( entityOrder );
			}
		}

		if( ! paused )
		{
			// The physics step is capped at 1/30 s, so a 0.1 s frame advances Box2D by about 0.033
			// s.
			world.step( Math.min( 1f / 30f, deltaTime ), settings.getVelocityIterations(), settings.getPositionIterations() );

			// fixed-step updates driven by the accumulated frame time
			float frameTime = Math.min( deltaTime, settings.getMaxFixedFrameTime() );
			accumulator += frameTime;
			// Each pass consumes one time step; with a time step of 1/60 s and a 0.04 s frame
			// under the cap, the loop runs twice and leaves about 0.0067 s for the next frame.
			while( accumulator >= settings.getTimeStep() )
			{
				float stepTime = settings.getTimeStep();
				for( int iN = 0; iN < fixturesByEntity.orderedKeys().size; iN++ )
				{
					Entity pN;
					if( ( pN = fixturesByEntity.orderedKeys().get( iN ) ).isSensor() )
					{
						Array<Collidable> f;
						for( int iF = 0; iF < ( f = fixturesByEntity.get( pN ) ).size; iF++ )
						{
							Collidable pF;
							( pF = f.get( iF ) ).update();
						}
					}
				}
				// Called once per fixed-step pass, after every component's fixed update.
				contactListener.updateBodies();
				accumulator -= stepTime;
			}

			if( settings.isInterpolateMovement() )
			{
				// alpha is the leftover fraction of a time step, from 0 up to just under 1; in the
				// example above it is about 0.4.
				float alpha = accumulator / settings.getTimeStep();
				world.getBodies( bodiesBuffer );
				for( int i = 0; i < bodiesBuffer.size; i++ )
				{
					Body b;
					if( ( b = bodiesBuffer.get( i ) ).getType() != BodyDef.BodyType.StaticBody )
					{
						Vector2 position;
						float angle;
						b.setTransform( ( ( position = b.getPosition() ).x ) * ( 1f - alpha ) + ( position.x ) * ( alpha ), ( position.y ) * ( 1f - alpha ) + ( position.y ) * ( alpha ), ( angle = b.getAngle() ) * ( 1f - alpha ) + angle * alpha );
					}
				}
			}

			for( int iN = 0; iN < fixturesByEntity.orderedKeys().size; iN++ )
			{
				Entity pN;
				if( ( pN = fixturesByEntity.orderedKeys().get( iN ) ).isSensor() )
				{
					// The entity's own delta update runs before its components' per-frame updates.
					pN.updateDelta( deltaTime );
					Array<Collidable> f;
					for( int iF = 0; iF < ( f = fixturesByEntity.get( pN ) ).size; iF++ )
					{
						Collidable pF;
						Scene scene;
						// fixtures of a suspended scene are not updated
						if( ( pF = f.get( iF ) ).isActive() && ( ( scene = pF.getEntity().getScene() ) == null || ! scene.isSuspended() ) )
						{
							pF.update( deltaTime );
						}
					}
				}
			}

			for( int iN = 0; iN < fixturesByEntity.orderedKeys().size; iN++ )
			{
				Entity pN;
				if( ( pN = fixturesByEntity.orderedKeys().get( iN ) ).isSensor() )
				{
					Array<Collidable> f;
					for( int iF = 0; iF < ( f = fixturesByEntity.get( pN ) ).size; iF++ )
					{
						Collidable pF;
						if( ( pF = f.get( iF ) ).isActive() )
						{
							// Runs in a separate pass, so each lateUpdate comes after every
							// component's update of this frame.
							pF.lateUpdate( deltaTime );
						}
					}
				}
			}
		}

		// rebuild the draw list when fixtures were added, removed or reordered
		if( dirty2 )
		{
			dirty2 = false;
			// The draw list takes every component, inactive ones included, sorted by draw order;
			// the render passes filter it. It is rebuilt even while paused.
			entities.clear();
			for( int iN = 0; iN < fixturesByEntity.orderedKeys().size; iN++ )
			{
				Entity pN = fixturesByEntity.orderedKeys().get( iN );
				Array<Collidable> f;
				for( int iF = 0; iF < ( f = fixturesByEntity.get( pN ) ).size; iF++ )
				{
					entities.add( f.get( iF ) );
				}
			}
			entities.sort( fixtureOrder );
		}
	}

	public final void render( SpriteRenderer r )
	{
		final SpriteRenderer renderer = r;
		for( int iE = 0; iE < entities.size; iE++ )
		{
			Collidable f;
			Scene scene;
			// A component is skipped if its entity fails isSensor(), it is inactive or hidden, or
			// its scene is suspended; a component with no scene is drawn.
			if( ( f = entities.get( iE ) ).getEntity().isSensor() && f.isActive() && f.isVisible() && ( ( scene = f.getEntity().getScene() ) == null || ! scene.isSuspended() ) )
			{
				f.render( renderer );
			}
		}
	}

	/** The pass after the sprite batch: each active, visible component draws itself (see Collidable.updateSprite). */
	public final void renderOverlay( SpriteRenderer renderer )
	{
		for( int iE = 0; iE < entities.size; iE++ )
		{
			Collidable f;
			if( ( f = entities.get( iE ) ).getEntity().isSensor() && f.isActive() && f.isVisible() )
			{
				f.updateSprite( renderer );
			}
		}
	}

	public final void postRender( SpriteRenderer r )
	{
		final SpriteRenderer renderer = r;
		for( int iE = 0; iE < entities.size; iE++ )
		{
			Collidable f;
			// Only components that opt in through usesPostRender are visited, and scene suspension
			// is not checked here.
			if( ( f = entities.get( iE ) ).getEntity().isSensor() && f.usesPostRender() && f.isActive() )
			{
				f.postRender( renderer );
			}
		}
	}

	// applies the queued additions and removals of entities and fixtures
	public final void flush()
	{
		// Entities queued by addEntity are registered first with an empty list and marked ACTIVE,
		// so queued components for them can join that list in this same flush.
		for( int iR = 0; iR < removedEntities.size; iR++ )
		{
			Entity pE = removedEntities.get( iR );
			fixturesByEntity.put( pE, new Array<>( ) );
			pE.setStatus( Status.ACTIVE );
			dirty2 = true;
		}

		removedEntities.clear();

		// Each queued component gets its body and the ADDED state, so the next step starts it.
		for( int iF = 0; iF < fixtures.size; iF++ )
		{
			Collidable fixture = fixtures.get( iF );
			fixturesByEntity.get( fixture.getEntity() ).add( fixture );
			fixture.createBody();
			fixture.setCategory( Category.ADDED );
			if( fixture.getEntity().isSensor() )
			{
				fixture.activate();
			}
			dirty2 = true;
			fixture.getEntity().resetDirty();
		}

		fixtures.clear();

		// Entities queued by removeEntity have all their components queued and are marked REMOVED;
		// because the removedFixtures loop runs after this one, those components are torn down in
		// this same flush.
		for( int iE = 0; iE < activeFixtures.size; iE++ )
		{
			Entity pE = activeFixtures.get( iE );
			Array<Collidable> fixtures;
			for( int iF = 0; iF < ( fixtures = fixturesByEntity.get( pE ) ).size; iF++ )
			{
				removeFixture( fixtures.get( iF ) );
			}
			pE.setStatus( Status.REMOVED );
			dirty2 = true;
		}

		activeFixtures.clear();
		for( int iF = 0; iF < removedFixtures.size; iF++ )
		{
			Collidable fixture;
			if( ( fixture = removedFixtures.get( iF ) ).getEntity().isSensor() )
			{
				fixture.deactivate();
			}

			// Marking REMOVED is what the sweep below relies on to drop the component from its
			// list.
			fixture.destroy();
			fixture.setCategory( Category.REMOVED );
			dirty2 = true;
			fixture.getEntity().resetDirty();
		}

		removedFixtures.clear();

		// The sweep runs backwards so removeIndex does not shift entries still to be visited.
		for( int iE = -1 + fixturesByEntity.orderedKeys().size; iE >= 0; iE-- )
		{
			Entity pE = fixturesByEntity.orderedKeys().get( iE );
			Array<Collidable> fixtures;
			for( int iF = -1 + ( fixtures = fixturesByEntity.get( pE ) ).size; iF >= 0; iF-- )
			{
				if( fixtures.get( iF ).getCategory() == Category.REMOVED )
				{
					fixtures.removeIndex( iF );
				}
			}

			if( pE.getStatus() == Status.REMOVED )
			{
				fixturesByEntity.removeIndex( iE );
			}
		}
	}

	private float accumulator = 0f;
	private final Array<Body> bodiesBuffer = new Array<Body>();

	public final void addEntity( Entity pE )
	{
		// The entity waits in PENDING until the next flush registers it.
		pE.setStatus( Status.PENDING );
		removedEntities.add( pE );
	}

	public final void removeFixture( Collidable pF )
	{
		// The state check makes repeat calls harmless, which matters because flush calls this
		// again for components of entities passed to removeEntity.
		if( pF.getCategory() != Category.REMOVING && pF.getCategory() != Category.REMOVED )
		{
			pF.setCategory( Category.REMOVING );
			removedFixtures.add( pF );
		}
	}

	public final void removeEntity( Entity pE )
	{
		// Guarded the same way; the entity leaves the map at the end of the next flush.
		if( pE.getStatus() != Status.REMOVING && pE.getStatus() != Status.REMOVED )
		{
			pE.setStatus( Status.REMOVING );
			final Array<Collidable> fixtures;
			if( ( fixtures = fixturesByEntity.get( pE ) ) != null )
			{
				for( int iF = 0, l = fixtures.size; iF < l; iF++ )
				{
					removeFixture( fixtures.get( iF ) );
				}
			}

			activeFixtures.add( pE );
		}
	}
	/**
	 * Set when the draw list must be rebuilt at the end of the next step.
	 */
	private boolean dirty2;
	public final OrderedMap<Entity, Array<Collidable>> fixturesByEntity = new OrderedMap<>();
	private Array<Collidable> entities = new Array<Collidable>();

	public final void invalidateDrawOrder()
	{
		dirty2 = true;
	}

	private final Array<Entity> removedEntities = new Array<Entity>(), activeFixtures = new Array<Entity>();

	/**
	 * flush drains this queue; by then each component's entity must already be a key in
	 * fixturesByEntity.
	 */
	public final Array<Collidable> fixtures = new Array<Collidable>();
	private final Array<Collidable> removedFixtures = new Array<Collidable>();

	public final Body createBody( PhysicsBody pE, BodyDef def)
	{
		final Body body;
		entityByBody.put( body = world.createBody( def ), pE );
		return body;
	}

	public final Collidable getFixture( Body body )
	{
		// Linear scan using equals; returns null for a body not made through createBody.
		for( int i = 0, l = entityByBody.orderedKeys().size; i < l; i++ )
		{
			if( entityByBody.orderedKeys().get( i ).equals( body )  )
			{
				return entityByBody.get( entityByBody.orderedKeys().get( i ) );
			}
		}

		return null;
	}

	@Override
	public final void dispose()
	{
		// Disposing the World also frees every body it holds, so no body may be used afterwards.
		world.dispose();
		debugRenderer.dispose();
	}

	private final Comparator entityOrder = new Comparator()
	{
		@Override
		public final int compare( Object pA, Object pB )
		{
			Collidable a, b;
			// Ascending z index, used to order each entity's component list.
			return Float.compare( ( a = ( Collidable ) pA ).getZIndex(), ( b = ( Collidable ) pB ).getZIndex() );
		}
	};

	private final Comparator fixtureOrder = new Comparator()
	{
		@Override
		public final int compare( Object pA, Object pB )
		{
			Collidable a, b;
			// Ascending draw order, used for the whole draw list.
			return Float.compare( ( a = ( Collidable ) pA ).getDrawOrder(), ( b = ( Collidable ) pB ).getDrawOrder() );
		}
	};
}
