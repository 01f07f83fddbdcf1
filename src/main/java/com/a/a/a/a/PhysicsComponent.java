/*
 * Wraps a game entity in a world stage and exposes its position, velocity, facing, sensor state
 * and scene through a single object, guarding most reads against a destroyed entity. Construction
 * builds the entity and its contact listener. moveTo derives velocity from each jump in position.
 * destroy removes the entity from the world at once but clears the references only in a runnable
 * posted to the application loop. Subclasses supply onDestroy and may override the no-op hooks,
 * canStep and the size getters.
 */
package com.a.a.a.a;

import com.a.a.a.c.Stage;
import com.a.a.b.PhysicsBody;
import com.a.a.b.Limits;
import com.a.a.b.Entity;
import com.game.engine.core.scene.Scene;
import com.a.a.b.EntityType;
import com.a.a.b.a.a.ContactHandler;
import com.a.a.b.a.b.offset;
import com.a.a.b.a.b.CapsuleBody;
import com.game.engine.ecs.component.physics.CircleEntity;
import com.game.engine.ecs.component.physics.BoxEntity;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;

import java.util.Iterator;

public abstract class PhysicsComponent {
	private ContactListenerAdapter listener;

	private boolean sensor;

	private Stage stage;

	/**
	 * Set only inside the runnable posted by destroy, so it still reads false between the destroy
	 * call and that runnable running.
	 */
	private boolean destroyed;

	private Entity entity;
	/**
	 * Reused by getOrigin on every call, so callers holding an earlier result see it overwritten.
	 */
	private final Vector2 origin;
	private int layer;

	public PhysicsComponent(Stage stage) {
		this(stage, EntityType.BOX);
	}

	public PhysicsComponent(Stage stage, EntityType kind) {
		this(0, stage, kind);
	}

	/**
	 * The shorter constructors default to layer 0 and kind BOX. A ContactHandler is built only for
	 * CIRCLE, EDGE and POLYGON, with the entity and the kind's enum name.
	 */
	public PhysicsComponent(int layer, Stage stage, EntityType kind) {
		this.origin = new Vector2();
		this.layer = layer;
		this.stage = stage;
		this.entity = new Entity(this, this.stage.getWorld());
		this.entity.setKind(kind);
		this.listener = new ContactListenerAdapter(this, this.entity);

		switch (kind) {
			case CIRCLE:
			case EDGE:
			case POLYGON:
				new ContactHandler(this.entity, kind.name());
				break;
			default:
				break;
		}
	}

	public final void setLayer(int layer) {
		this.layer = layer;
	}

	public final int getLayer() {
		return layer;
	}

	public final Entity getEntity() {
		return entity;
	}

	public final EntityType getShapeKind() {
		// Falls back to BOX once destroy has cleared the entity.
		return this.entity == null ? EntityType.BOX : this.entity.getKind();
	}

	public final Stage getStage() {
		return stage;
	}

	/**
	 * Empty hooks let a subclass override only the ones it needs.
	 */
	protected void onCreate() {
	}

	protected void onStart() {
	}

	protected void onUpdate(float delta) {
	}

	protected void onDraw() {
	}

	protected void onReset() {
	}

	protected void onFixtureEvent(SpriteRenderer batch) {
	}

	public final PhysicsComponent setDensity(float density) {
		this.listener.setDrawOrder(density);
		return this;
	}

	public final void setLocation(Scene location) {
		if (this.entity == null) {
			return;
		}
		// canStep may veto the change, in which case the entity keeps its current scene.
		if (canStep(getLocation(), location)) {
			this.entity.setScene(location);
		}
	}

	/**
	 * The default allows every scene change; override it to refuse some transitions.
	 */
	protected boolean canStep(Scene current, Scene next) {
		return true;
	}

	public final Scene getLocation() {
		return this.entity != null ? this.entity.getScene() : null;
	}

	public final Limits getDirection() {
		return this.entity != null ? this.entity.getParent() : Limits.RIGHT;
	}

	public final void setDirection(Limits direction) {
		if (this.entity != null) {
			this.entity.setParent(direction);
		}
	}

	public final PhysicsComponent setPosition(float x, float y) {
		this.entity.getPosition().set(x, y);
		return this;
	}

	public final Vector2 getPosition() {
		if (this.entity == null) {
			return Vector2.Zero;
		}
		return this.entity.getPosition();
	}

	public final Vector2 getVelocity() {
		if (this.entity == null) {
			return Vector2.Zero;
		}
		return this.entity.getDelta();
	}

	public final Vector2 getOrigin() {
		// With position (4, 1) and height 2 this gives (4, 2); the base getHeight returns 0, so
		// the origin equals the position.
		return this.origin.set(getPosition()).add(0.0F, getHeight() / 2.0F);
	}

	public final PhysicsComponent setActive(boolean active) {
		// Writes to the entity only when the flag would actually change.
		if (this.entity.isSensor() == active) {
			return this;
		}
		this.entity.setSensor(active);
		return this;
	}

	public final boolean isActive() {
		return this.entity.isSensor();
	}

	public final void destroy() {
		// The entity leaves the world immediately, while destroyed, onDestroy and the null
		// references wait for the posted runnable; methods that skip the null check must not be
		// called after that point.
		this.stage.getWorld().removeEntity(this.entity);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public final void run() {
				PhysicsComponent.this.destroyed = true;
				PhysicsComponent.this.onDestroy();
				PhysicsComponent.this.stage = null;
				PhysicsComponent.this.entity = null;
				PhysicsComponent.this.listener = null;
			}
		});
	}

	public final void moveTo(float x, float y) {
		if (this.entity == null) {
			return;
		}
		PhysicsBody bodyComponent = this.entity.getBody();
		// velocity is derived from the displacement over the last frame
		if ((bodyComponent != null) && (bodyComponent.getBody() != null)) {
			// Velocity must be computed before the move, or the displacement would read zero. From
			// (2, 3) to (5, 3) with a delta time of 0.5, velocity becomes (6, 0). The body is
			// teleported and keeps its current angle.
			getVelocity().set(x, y).sub(getPosition().x, getPosition().y).scl(1.0F / Gdx.graphics.getDeltaTime());
			bodyComponent.getBody().setTransform(x, y, bodyComponent.getBody().getAngle());
			return;
		}
		getVelocity().set(x, y).sub(getPosition().x, getPosition().y).scl(1.0F / Gdx.graphics.getDeltaTime());
		getPosition().set(x, y);
	}

	public void moveTo(Vector2 location) {
		moveTo(location.x, location.y);
	}

	public boolean containsPoint(Vector2 location) {
		// Checks the four component types in this order and stops at the first hit; an entity with
		// none of them yields false.
		Iterator iterator = this.entity.getComponents(CapsuleBody.class).iterator();
		while (iterator.hasNext()) {
			CapsuleBody hitTester = (CapsuleBody) iterator.next();
			if (hitTester.containsPoint(location)) {
				return true;
			}
		}

		iterator = this.entity.getComponents(CircleEntity.class).iterator();
		while (iterator.hasNext()) {
			CircleEntity touchable = (CircleEntity) iterator.next();
			if (touchable.containsPoint(location)) {
				return true;
			}
		}

		iterator = this.entity.getComponents(offset.class).iterator();
		while (iterator.hasNext()) {
			offset collidable = (offset) iterator.next();
			if (collidable.containsPoint(location)) {
				return true;
			}
		}

		iterator = this.entity.getComponents(BoxEntity.class).iterator();
		while (iterator.hasNext()) {
			BoxEntity textComponent = (BoxEntity) iterator.next();
			if (textComponent.containsPoint(location)) {
				return true;
			}
		}

		return false;
	}

	public float getWidth() {
		return 0.0F;
	}

	public float getHeight() {
		return 0.0F;
	}

	public final float getAngle() {
		return this.entity.getBody() != null ? this.entity.getBody().getBody().getAngle() : 0.0F;
	}

	public final boolean isDestroyed() {
		return this.destroyed;
	}

	public final float distanceTo(PhysicsComponent target) {
		if (target == null) {
			return 0.0F;
		}
		return getPosition().dst(target.getPosition());
	}

	public final void setSensor(boolean sensor) {
		// The cached flag is updated only when a body exists, so a call made before the body
		// exists is attempted again on the next call.
		if (this.sensor == sensor) {
			return;
		}
		PhysicsBody bodyComponent = this.entity.getBody();
		if (bodyComponent != null) {
			Iterator fixtures = bodyComponent.getBody().getFixtureList().iterator();
			while (fixtures.hasNext()) {
				Fixture fixture = (Fixture) fixtures.next();
				fixture.setSensor(sensor);
			}
			this.sensor = sensor;
		}
	}

	public final void faceTowards(Vector2 target) {
		Vector2 sourcePosition = getPosition();
		float dx = target.x - sourcePosition.x;
		// A target straight above or below leaves the facing unchanged. A target with dx = 3 faces
		// RIGHT, and one with dx = -3 faces LEFT.
		if (dx == 0.0F) {
			return;
		}
		setDirection(dx > 0.0F ? Limits.RIGHT : Limits.LEFT);
	}

	protected abstract void onDestroy();
}
