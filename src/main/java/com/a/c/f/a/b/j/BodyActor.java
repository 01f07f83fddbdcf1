package com.a.c.f.a.b.j;

import com.a.c.c.t.Metrics;
import com.a.c.c.t.Table;
import com.a.c.f.a.a.a.FloatingText;
import com.a.c.f.a.a.b.Kind;
import com.a.c.f.a.a.b.Layers;
import com.a.c.f.a.a.b.Scaler;
import com.a.c.f.a.a.b.Stage;
import com.a.c.f.a.a.b.Timer;
import com.a.c.f.a.a.b.Tracker;
import com.a.c.f.a.b.j.a.Animator;
import com.a.c.f.a.b.j.a.Chaser;
import com.a.c.f.a.b.j.a.Controller;
import com.a.c.f.a.b.j.a.Emitter;
import com.a.c.f.a.b.j.a.Navigator;
import com.a.c.f.a.b.j.a.Pursuit;
import com.a.c.f.a.b.j.a.Sprite;
import com.game.core.input.KeyInput;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class BodyActor extends com.a.c.f.a.b.Body implements com.a.c.f.a.b.Entity, com.app.engine.scene.node.Fixture, com.game.engine.core.entity.Entity, com.game.core.world.actors.WorldActor, com.game.core.world.actors.Actor {

	private static BodyActor instance;

	private boolean enabled;

	public Table body;

	public Metrics metrics;

	public com.a.a.b.PhysicsBody physicsBody;

	private com.a.a.b.a.b.CapsuleBody capsule;

	public Navigator navigator;

	public Animator animator;

	public Sprite sprite;

	public Emitter emitter;

	public Emitter secondEmitter;

	public Stage stage;

	public Tracker tracker;

	public com.a.c.f.a.a.b.Meter meter;

	public com.a.c.f.a.a.b.Gauge gauge;

	public Scaler scaler;

	public Kind kind;

	public Timer timer;

	private Layers layers;

	public com.a.c.f.a.a.b.Indicator indicator;

	public com.game.core.view.scene.entity.actor.effect.Overlay overlay;

	public Attachment attachment;

	public com.a.c.f.a.a.EffectGroup effects;

	private com.a.c.f.a.a.Marker marker;

	public com.a.c.f.a.b.j.a.Hitbox hitbox;

	private com.a.c.f.a.b.j.a.Motion motion;

	public Chaser chaser;

	public com.a.c.f.a.b.j.a.Wander wander;

	public Controller controller;

	public com.a.c.f.a.b.j.a.Fixtures fixtures;

	public com.a.c.f.a.b.j.a.Steering steering;

	public Pursuit pursuit;

	public boolean visible;

	public final Vector2 position = new Vector2();

	private Rectangle bounds = new Rectangle();

	public boolean leftHeld;

	/** The scene options this body is in; with dragEnabled a drag pans the world camera (DragInputHandler). */
	public final SceneRef sceneRef = new SceneRef();

	public static final class SceneRef {
		public boolean dragEnabled;
	}
	
	public static BodyActor getInstance() {
		return instance;
	}

	/**
	 * The singleton is replaced before the helpers are built, because each helper receives the new
	 * instance. Helpers that already exist are kept, so calling this again does not recreate them.
	 */
	public static void setInstance(BodyActor instance) {
		BodyActor.instance = instance;
		
		// Every instance set here starts with sensors enabled, whatever its previous value.
		instance.enabled = true;
		
		if (BodyActor.instance.chaser == null) {
			BodyActor.instance.chaser = new Chaser(BodyActor.instance);
		}
		if (BodyActor.instance.motion == null) {
			BodyActor.instance.motion = new com.a.c.f.a.b.j.a.Motion(BodyActor.instance);
		}
		if (BodyActor.instance.wander == null) {
			BodyActor.instance.wander = new com.a.c.f.a.b.j.a.Wander(BodyActor.instance);
		}
		if (BodyActor.instance.controller == null) {
			BodyActor.instance.controller = new Controller(BodyActor.instance);
		}
		if (BodyActor.instance.fixtures == null) {
			BodyActor.instance.fixtures = new com.a.c.f.a.b.j.a.Fixtures(BodyActor.instance);
		}
		if (BodyActor.instance.steering == null) {
			BodyActor.instance.steering = new com.a.c.f.a.b.j.a.Steering(BodyActor.instance);
		}
		if (BodyActor.instance.pursuit == null) {
			BodyActor.instance.pursuit = new Pursuit(BodyActor.instance);
		}
		if (BodyActor.instance.contactListener == null) {
			BodyActor.instance.contactListener = new com.a.c.f.a.b.j.a.ChaserContactListener(BodyActor.instance);
		}
		// The player's own body parts: its push, the target the server instructs, its collider view, its chaser.
		if (BodyActor.instance.bodyTracker == null) {
			BodyActor.instance.bodyTracker = new com.a.c.f.a.b.j.a.BodyTracker(BodyActor.instance);
		}
		if (BodyActor.instance.targetListener == null) {
			BodyActor.instance.targetListener = new com.a.c.f.a.b.j.a.ChaserCollisionListener(BodyActor.instance);
		}
		if (BodyActor.instance.motionController == null) {
			BodyActor.instance.motionController = new com.a.c.f.a.b.j.a.PlayerMotionController(BodyActor.instance);
		}
		if (BodyActor.instance.chaserEntity == null) {
			BodyActor.instance.chaserEntity = new com.a.c.f.a.b.j.a.ChaserEntity(BodyActor.instance);
		}
		// The effects drawn on the player's body, hidden until their trigger shows them.
		if (BodyActor.instance.triggerEffect == null) {
			BodyActor.instance.triggerEffect = new com.a.c.f.a.b.j.a.TriggerEffect(BodyActor.instance);
			BodyActor.instance.effectView = new com.game.client.world.actor.view.effect.EffectView(BodyActor.instance);
			BodyActor.instance.chaserParticles = new com.game.core.screens.play.world.chaser.effects.ChaserParticles(BodyActor.instance);
		}
	}

	/** The player's body effects: the trigger effect (trigger()), the hit view (show()) and the particles rising over the chaser (spawn(sprite id)). */
	public com.a.c.f.a.b.j.a.TriggerEffect triggerEffect;
	public com.game.client.world.actor.view.effect.EffectView effectView;
	public com.game.core.screens.play.world.chaser.effects.ChaserParticles chaserParticles;

	public void setBounds(float x, float y, float width, float height) {
		// Position is the rectangle's centre: x 10, y 20, width 40, height 60 gives (30, 50).
		position.set(x + width / 2, y + height / 2);
		bounds.set(x, y, width, height);
		visible = true;
	}

	/**
	 * The index, velocity and angle arguments are not read. The velocity always starts at zero.
	 */
	public BodyActor(final com.a.a.a.c.Stage entity, final int index, final float
            velocity, final float angle) {
		super(entity, 0, com.a.a.b.EntityType.DEFAULT);
		body = new Table(this);
		metrics = new Metrics();
		setVelocity(0f, 0f);
		setDensity(6000000f);
	}

	@Override
	protected void onReset() {
		// The emitters are created in onCreate, so a reset before that point would dereference
		// null.
		emitter.setEmitting(false);
		secondEmitter.setEmitting(false);
	}

	@Override
	protected void onCreate() {
		super.onCreate();
        // The physics bodies and all components are built here rather than in the constructor,
        // because they need getWorld.
        physicsBody = new com.a.a.b.PhysicsBody(com.a.a.b.BodyTypeCode.NONE, getEntity())
                .setOffset(getPosition());
        // The capsule is centred 75 units up, which is half of the 150 length, so its base sits at
        // the body origin.
        capsule = new com.a.a.b.a.b.CapsuleBody(new Vector2(0.0F, 75.0F),
                70.0F, 150f,
                getEntity());
        capsule.setMaterial(new com.a.a.b.a.b.Material(0f, 0f, 0f));
        // The body's collision group: it meets the world's plain fixtures and categories 0x8 and 0x10, not other bodies.
        capsule.setFilter(com.a.c.b.CollisionFilters.filterB);
        navigator = new Navigator(this);
        animator = new Animator(this);
        sprite = new Sprite(this);
        emitter = new Emitter(this);
        secondEmitter = new Emitter(this);
        stage = new Stage(this);
        tracker = new Tracker(this);
        meter = new com.a.c.f.a.a.b.Meter(this);
        gauge = new com.a.c.f.a.a.b.Gauge(this);
        scaler = new Scaler(this);
        kind = new Kind(this);
        timer = new Timer(this);
        layers = new Layers(this);
        indicator = new com.a.c.f.a.a.b.Indicator(this);
        overlay = new com.game.core.view.scene.entity.actor.effect.Overlay(this);
        attachment = new Attachment(this);
        effects = new com.a.c.f.a.a.EffectGroup(this);
        // The effects are added to the group in this order.
        effects.add(new FloatingText(this));
        effects.add(new com.a.c.f.a.a.a.Glow(this));
        effects.add(new com.a.c.f.a.a.a.Blink(this));
        effects.add(new com.a.c.f.a.a.a.Shake(this));
        effects.add(new com.a.c.f.a.a.a.Fade(this));
        // What is shown over the body, stacked up from its top: its name, its health bar, its skeleton badge.
        overheads = new com.app.game.ui.menu.widget.VerticalLayout(this);
        overheads.addActor(nameLabel = new com.a.c.f.a.a.a.EncryptedTextLabel(this));
        overheads.addActor(healthBar = new com.game.app.screens.battle.actors.hud.HealthBarActor(this));
        overheads.addActor(new com.a.c.f.a.a.a.BodyControlledActor(this));
        // A countdown and a hint over the body, shown only while it counts down or has a hint.
        overheads.addActor(countdownActor = new com.a.c.f.a.a.a.CountdownActor(countdown));
        countdownActor.setActive(false);
        overheads.addActor(hintActor = new com.a.c.f.a.a.a.HintActor(hint));
        hintActor.setActive(false);
        // The two skeleton effects at its layer.
        skeletonEffect = new com.a.c.f.a.a.b.SecureSettings(this);
        secondSkeletonEffect = new com.game.core.entities.physics.bodies.animated.AnimatedEntity(this);
        marker = new com.a.c.f.a.a.Marker(getEntity());
        hitbox = new com.a.c.f.a.b.j.a.Hitbox(this);
        new com.a.c.f.a.a.range(getEntity());
        new com.a.c.f.a.b.j.a.Spawner(getEntity());
        // The product engine on its entity: its state's action (ResourceResolver) plays its animation on the engine's skeleton view.
        new com.app.modules.product.binding.action.builtin.state.ResourceResolver(new com.app.modules.product.binding.engine.impl.ProductEngine(getEntity()));
        // The body's labelled handle (its own handle switched off until asked for) and its physics listener that overlaps nothing.
        rotationHandle = new com.app.core.scene.components.handles.RotationHandleLabel(getEntity(), info.name);
        new com.a.a.b.a.c.enabled(getEntity());
        // The icon drawn over the body once its label names one, and the view of its skeleton model.
        icon = new com.a.c.f.a.b.f.a.EntityCollisionListener(this);
        new com.game.client.world.entity.component.view.skeleton.SkeletonViewComponent(getEntity());
        tint = new com.a.c.f.a.a.RenderComponent(getEntity());
	}

	/** The tint the body is drawn in (its phase effect fades and colours it). */
	public com.a.c.f.a.a.RenderComponent tint;

	public com.a.c.f.a.b.f.a.EntityCollisionListener icon;

	/** What the body counts down to and the hint it shows (the server's messages fill them), and the actors over it that show them. */
	public final com.a.c.f.a.b.a.ActorRenderer countdown = new com.a.c.f.a.b.a.ActorRenderer();
	public final com.a.c.f.a.b.i.ActorHandler hint = new com.a.c.f.a.b.i.ActorHandler();
	public com.a.c.f.a.a.a.CountdownActor countdownActor;
	public com.a.c.f.a.a.a.HintActor hintActor;

	/** Counts down over the body to endTime with the given texts; null hides the countdown. */
	public void showCountdown(com.a.c.f.a.b.a.ActorRenderer.Renderer texts, long endTime) {
		countdown.timer.renderer = texts;
		countdown.timer.endTime = endTime;
		countdownActor.setActive(texts != null);
	}

	/** Shows the hint over the body; null hides it. */
	public void showHint(com.a.c.f.a.b.i.ActorHandler.Hint shown) {
		hint.hint = shown;
		hintActor.setActive(shown != null);
	}

	/** The timed effects shown on the body (TimedEntry: the body, how long in ms, the value it announces): made when the
	 * server's message starts one, restarted by the next start while it runs. */
	public com.app.game.entity.types.common.effects.TimedEffect timedEffect;
	public com.game.client.world.entity.behavior.effect.IntensityBinding intensityEffect;
	public com.a.c.f.a.a.b.CipherWorker countEffect;

	public void startTimedEffect(int millis) {
		if (timedEffect == null) timedEffect = new com.app.game.entity.types.common.effects.TimedEffect(new com.a.c.f.a.b.TimedEntry(getEntity(), millis, 0));
		else timedEffect.setLevel(millis);
	}

	public void startIntensityEffect(int millis) {
		if (intensityEffect == null) intensityEffect = new com.game.client.world.entity.behavior.effect.IntensityBinding(new com.a.c.f.a.b.TimedEntry(getEntity(), millis, 0));
		else intensityEffect.setIntensity(millis);
	}

	public com.a.c.f.a.a.b.phase phaseEffect;

	public void startPhaseEffect(int millis) {
		if (phaseEffect == null) phaseEffect = new com.a.c.f.a.a.b.phase(new com.a.c.f.a.b.TimedEntry(getEntity(), millis, 0));
		else phaseEffect.setPhase(millis);
	}

	public void startCountEffect(int millis, int value) {
		if (countEffect == null) countEffect = new com.a.c.f.a.a.b.CipherWorker(new com.a.c.f.a.b.TimedEntry(getEntity(), millis, value));
		else countEffect.activate(millis);
	}

	public com.app.core.scene.components.handles.RotationHandleLabel rotationHandle;

	@Override
	protected void onFixtureEvent() {
		// Only the first fixture event moves INITIAL to READY, and later events leave the state
		// alone.
		if (getState() == com.a.a.b.BodyState.INITIAL) {
			setState(com.a.a.b.BodyState.READY);
		}
		if (enabled) {
			physicsBody.getBody().setType(BodyDef.BodyType.DynamicBody);
		}
		// The sensor flag is the inverse of enabled, so a disabled actor passes through bodies
		// instead of colliding.
		setSensor(!enabled);
	}

    @Override
    protected boolean shouldCollide(final com.a.a.b.BodyState kind,
                                    final com.a.a.b.BodyState other) {
		// Against a DYNAMIC body, contact happens only when this side is a sensor. Every other
		// pairing always collides.
		switch (other) {
		case DYNAMIC:
			if (!kind.sensor) {
				return false;
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void onCollide(final com.a.c.f.a.b.Body entity, long health,
                          long hit, final boolean sensor) {
		// Once timeLeft has reached zero, further collisions are ignored entirely, including the
		// call to the superclass handler.
		if (isFinished()) {
			return;
		}
		super.onCollide(entity, health, hit, sensor);
		body.timeLeft = health;
		// A negative health value is clamped to zero, so isFinished stays true and timeLeft never
		// drops below zero.
		if (this.body.timeLeft < 0) {
			this.body.timeLeft = 0;
		}
		// While time is left, only a positive hit switches the state to DYNAMIC. When time has run
		// out, the actor becomes STATIC and onUpdate resets its trackers, meters and emitters.
		if (isAlive()) {
			if (hit > 0) {
				setState(com.a.a.b.BodyState.DYNAMIC);
				return;
			}
		} else {
			setState(com.a.a.b.BodyState.STATIC);
			onUpdate();
		}
	}

	@Override
	public boolean isFinished() {
		return body.timeLeft <= 0;
	}

	@Override
	public boolean isAlive() {
		return body.timeLeft > 0;
	}

	@Override
	public float getFraction() {
		if (body == null) {
			return 0;
		}
		// Integer division is avoided by the cast: timeLeft 30 over total 120 gives 0.25. A total
		// of zero yields NaN or infinity.
		return (float) (body.timeLeft) / body.total;
	}

	@Override
	protected void update(float dt) {
		// The effect layer runs first; an effect whose animation has ended goes back to the pool.
		for (int i = particles.size - 1; i >= 0; i--) {
			if (particles.get(i).update(dt)) com.game.core.view.scene.entity.actor.effect.Particle.instances.free(particles.removeIndex(i));
		}
		// The chaser is retargeted only when the actor is visible and at least 1.5 units from the
		// stored centre, which keeps it from steering at a point it already occupies.
		if (visible && chaser != null && getPosition().dst(position) >= 1.5f) {
            chaser.setTarget(position, null);
		}
		KeyInput.update();

		if (KeyInput.isKeyJustPressed(Input.Keys.K)) {
			boolean sensorState = enabled;
		}
		KeyInput.update();

		if (KeyInput.isKeyJustPressed(Input.Keys.L)) {
			boolean sensorState = enabled;
		}
		KeyInput.update();
		KeyInput.isKeyJustPressed(Input.Keys.M);
		flagHolder.animator.update(dt);
		itemRefresher.animator.update(dt);
		if (entityState != null && entityState.behavior() != null) {
			entityState.behavior().setDensity(this, dt);
		}
		if (flag != null && flag.action() != null) {
			flag.action().applyDensity(this, dt);
		}
		if (tag != null && tag.action() != null) {
			tag.action().steerNear(this, dt);
		}
		if (actorState != null && actorState.dispatcher() != null) actorState.dispatcher().onTouch(this, dt);
		if (actorState != null && actorState.handler() != null) actorState.handler().applyScaled(this, dt);
		if (actorState != null && actorState.pool() != null) actorState.pool().applyFlag(this, dt);
	}

	public boolean isSensorEnabled() {
		return enabled;
	}

	public void setSensorEnabled(boolean sensorState) {
		enabled = sensorState;
	}

	@Override
	protected void onBodyCreated(com.a.a.b.PhysicsBody event) {
	}

	public String getLabel() {
		if (body != null) {
			return body.label;
		}
		return "";
	}

	@Override
	public float getHealth() {
		// The reported health is the sprite's height, and it is zero until the sprite exists.
		if (sprite != null) {
			return sprite.getHeight();
		}
		return 0;
	}

	@Override
	public float getWidth() {
		if (sprite != null) {
			return sprite.getWidth();
		}
		return 0;
	}

	@Override
	public boolean containsPoint(Vector2 point) {
		if (sprite != null && sprite.contains(point)) {
			return true;
		}
		return false;
	}

	public boolean isPointerInside() {
		if (body != null && body.status == 8) {
			return true;
		}
		return false;
	}

	public boolean isPlayerMoving() {
		if (body != null && body.status == 9) {
			return true;
		}
		return false;
	}

	// Hides the actor while sensors are off, otherwise only fades the sprite.
	public void setTimeLeft(boolean leftHeld) {
        this.leftHeld = leftHeld;
		if (!enabled) {
			effects.setVisible(!this.leftHeld);
			sprite.setVisible(!this.leftHeld);
			marker.setVisible(!this.leftHeld);
		} else {
			sprite.setColor(1f, 1f, 1f,
					this.leftHeld ? 0.2f :
							1f);
		}
	}

	@Override
	public void onUpdate() {
		if (stage != null) {
			stage.reset();
		}

		if (tracker != null) {
			tracker.reset();
		}

		if (meter != null) {
			meter.reset();
		}

		if (gauge != null) {
			gauge.reset();
		}

		if (scaler != null) {
			scaler.reset();
		}

		if (emitter != null) {
			emitter.setEmitting(false);
		}

		if (secondEmitter != null) {
			secondEmitter.setEmitting(false);
		}

		// Unlike the components above, body is not null-checked here.
		body.visible = false;
	}

	@Override
	protected void onRemoved() {
	}


	/** The id a factory hands this actor out under (Instance.create / get). */
	public int index;

	public void setIndex(int index) {
		this.index = index;
	}

	/** Who the actor stands for, as its name label shows it; id -1 while nobody is set. */
	public final Info info = new Info();

	public static final class Info {
		public int id = -1;
		public String name = "";
		public String avatar = "";
		/** The skin the actor, its hit effects and what it throws wear. */
		public String label;
	}

	/** Whom the actor's handlers hand its contacts to. */
	public com.a.a.b.Listeners listener;

	public void addListener(com.a.a.b.Listeners listener) {
		this.listener = listener;
	}

	public void setListener(com.a.a.b.Listeners listener) {
		this.listener = listener;
	}

	/** The actor's body animation; the handlers name it flagHolder, refresher, animation, widget. */
	public final com.a.c.f.a.b.j.a.AnimationLayer flagHolder = new com.a.c.f.a.b.j.a.AnimationLayer();
	public final com.a.c.f.a.b.j.a.AnimationLayer refresher = flagHolder;
	public final com.a.c.f.a.b.j.a.AnimationLayer animation = flagHolder;
	public final com.a.c.f.a.b.j.a.AnimationLayer widget = flagHolder;

	{
		// The body animation's events go to the behaviours the actor is in.
		flagHolder.animator.addListener(new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
			@Override
			public void event(com.esotericsoftware.spine.AnimationState.TrackEntry entry, com.esotericsoftware.spine.Event event) {
				if (actorState != null && actorState.behavior() != null) {
					actorState.behavior().onFixtureEvent(BodyActor.this, event.getData().getName());
				}
				if (actorState != null && actorState.dispatcher() != null) actorState.dispatcher().onTagged(BodyActor.this, event.getData().getName());
				if (actorState != null && actorState.handler() != null) actorState.handler().apply(BodyActor.this, event.getData().getName());
				if (actorState != null && actorState.pool() != null) actorState.pool().processEntries(BodyActor.this, event.getData().getName());
				if (entityState != null && entityState.behavior() != null) {
					entityState.behavior().setupBody(BodyActor.this, event.getData().getName());
				}
				if (flag != null && flag.action() != null) {
					flag.action().handleEvent(BodyActor.this, event.getData().getName());
				}
				if (tag != null && tag.action() != null) {
					tag.action().applyTag(BodyActor.this, event.getData().getName());
				}
			}
		});
	}

	/** The layer drawn over the actor while it strikes (its overlay, the item it holds up); the handlers name it itemRefresher, wrapper, sound, part, sensorHolder, state, item. */
	public final com.game.play.world.actors.entities.physics.bodies.Body itemRefresher = new com.game.play.world.actors.entities.physics.bodies.Body();
	public final com.a.c.f.a.b.j.a.AnimationLayer wrapper = itemRefresher;
	public final com.a.c.f.a.b.j.a.AnimationLayer sound = itemRefresher;
	public final com.a.c.f.a.b.j.a.AnimationLayer part = itemRefresher;
	public final com.game.play.world.actors.entities.physics.bodies.Body sensorHolder = itemRefresher;
	public final com.a.c.f.a.b.j.a.AnimationLayer state = itemRefresher;
	public final com.a.c.f.a.b.j.a.Item item = itemRefresher;

	/** The skin the actor, its hit effects and what it throws wear; the handlers name it definition, config, skin, source. */
	public final Skin definition = new Skin();
	public final Skin config = definition;
	public final Skin skin = definition;
	public final Skin source = definition;

	public static final class Skin {
		public String name;
		/** What the item panel shows for the body: its price, its icon's name; category 10 is left out of the list. */
		public int price;
		public String icon;
		public int category;
	}

	/** Whether the body is pinned in place; the item panel leaves pinned bodies out of its list. */
	public boolean pinned;

	public boolean isPinned() {
		return pinned;
	}

	/** Whom the actor's attack is aimed at; cleared once the hit is thrown. */
	public final Slot slot = new Slot();

	public static final class Slot {
		public Object pendingFixture;
	}

	/** Whom the actor's throw is aimed at; cleared once it is thrown. */
	public final Link link = new Link();

	public static final class Link {
		public Object owner;
	}

	/** The flag the actor is set to; LAUNCH stands for an action it runs (Flags.action()). */
	public com.game.core.engine.Flags flag;

	public void setFlag(com.game.core.engine.Flags flag) {
		if (this.flag != null && this.flag.action() != null) {
			this.flag.action().toggleVisible(this);
		}
		this.flag = flag;
		if (flag.action() != null) {
			flag.action().reset(this);
		}
	}

	/** Whom the actor strikes, and what it holds to throw. */
	public final Shape shape = new Shape();

	public final class Shape {
		public com.a.c.f.a.b.Entity body;
		/** Whom the actor's SMASH lands on, and whether its hit is still to come. */
		public com.a.c.f.a.b.Entity particle;
		public boolean isSensor;
		/** Whom the actor's strike lands on, all at once. */
		public final com.badlogic.gdx.utils.Array<com.a.c.f.a.b.Entity> list = new com.badlogic.gdx.utils.Array<>();

		/** The pieces the actor throws off itself, one a strike. */
		public final com.badlogic.gdx.utils.Array<Object> parts = new com.badlogic.gdx.utils.Array<>();

		/** How far the actor's body animation has run, from 0 to 1. */
		public float getRatio(int track) {
			return flagHolder.getProgress(track);
		}

		/** Plays the named animation on the actor's body. */
		public void applyFlag(String name, boolean loop, float speed) {
			flagHolder.play(name, loop, speed);
		}
	}

	/** The behaviour the actor is in, by its key (ActorState.behavior(); DEFAULT stands for none). */
	public com.app.engine.state.ActorState actorState;

	public void setState(com.app.engine.state.ActorState state) {
		if (actorState != null && actorState.dispatcher() != null) actorState.dispatcher().applyFlag(this);
		if (actorState != null && actorState.handler() != null) actorState.handler().decryptAndApply(this);
		if (actorState != null && actorState.pool() != null) actorState.pool().applyDefault(this);
		if (actorState != null && actorState.behavior() != null) {
			actorState.behavior().onPaint(this);
		}
		this.actorState = state;
		if (state.behavior() != null) {
			state.behavior().onUpdate(this);
		}
		// The handlers (Dispatcher, Handler, Pool) a state stands for: the old one's left, the new one's entered.
		if (state.dispatcher() != null) state.dispatcher().onRelease(this);
		if (state.handler() != null) state.handler().applyDefault(this);
		if (state.pool() != null) state.pool().refresh(this);
	}

	/** The entity behaviour the actor is in, by its key (EntityState.behavior(); DEFAULT stands for none). */
	public com.game.engine.state.EntityState entityState;

	@Override
	public void setState(com.game.engine.state.EntityState state) {
		if (entityState != null && entityState.behavior() != null) {
			entityState.behavior().resetState(this);
		}
		this.entityState = state;
		if (state.behavior() != null) {
			state.behavior().setupSensor(this);
		}
	}

	/** The tag the actor is marked with; SPAWN stands for an action it runs (Tags.action()). */
	public com.game.core.engine.Tags tag;

	public void setTag(com.game.core.engine.Tags tag) {
		if (this.tag != null && this.tag.action() != null) {
			this.tag.action().clearTag(this);
		}
		this.tag = tag;
		if (tag.action() != null) {
			tag.action().disableWidget(this);
		}
	}

	/** Where the actor stands. */
	public Vector2 getBody() {
		return getPosition();
	}

	@Override
	public com.a.a.b.FixtureType getType() {
		return com.a.a.b.FixtureType.ACTOR;
	}

	/** How the actor is shown. */
	public com.a.a.b.FixtureMode mode;

	/** mode: which icon a skill button shows (-1: a two-icon skill's second icon, the others' first). */
	public final Settings settings = new Settings();

	public static final class Settings {
		public int mode;
	}

	/** The stats the target frame shows while this body is selected; null when it has none. */
	public ActorStats stats;

	public static BodyActor current() {
		return instance;
	}

	public int getTypeId() {
		return info.id;
	}

	public com.app.engine.world.SelectionKind getKind() {
		return com.app.engine.world.SelectionKind.BODY;
	}

	public com.a.a.b.FixtureMode getMode() {
		return mode;
	}

	public void setMode(com.a.a.b.FixtureMode mode) {
		this.mode = mode;
	}

	public String getName() {
		return info.name;
	}

	/** Where the actor's hit effects and what it throws start from. */
	public Vector2 getFilter() {
		return getPosition();
	}

	public Vector2 position() {
		return getFilter();
	}

	/** A strike's target that is an actor stands UP. */
	@Override
	public com.a.a.b.Direction state() {
		return com.a.a.b.Direction.UP;
	}

	/** The state an event of the actor's SMASH animation puts it in. */
	public com.a.a.b.Actions action;

	public void applyState(com.a.a.b.Actions action) {
		this.action = action;
	}

	/** What the actor's handlers log about it: its name and where it stands. */
	public String getDebugInfo() {
		return info.name + " " + getPosition();
	}

	/** The actor's effect layer: effects put in it run until their animation ends. */
	public final com.badlogic.gdx.utils.Array<com.game.core.view.scene.entity.actor.effect.Particle> particles = new com.badlogic.gdx.utils.Array<>();

	/** While true the actor's chaser entity does not steer it. */
	public boolean paused;

	/** The skeleton entity that has the actor's attention; a chaser entity that takes it over switches its sensor off. */
	public com.a.c.f.a.a.Entity owner;

	/** Where the actor stands, which its chaser entity steers it from. */
	public Vector2 getTargetPosition() {
		return getPosition();
	}

	/** The middle of the actor's body. */
	public Vector2 getCenter() {
		return getOrigin();
	}

	/** The player's body's push, the target the server instructs it, its collider view and its chaser; made by setInstance. */
	public com.a.c.f.a.b.j.a.BodyTracker bodyTracker;
	public com.a.c.f.a.b.j.a.ChaserCollisionListener targetListener;
	public com.a.c.f.a.b.j.a.PlayerMotionController motionController;
	public com.a.c.f.a.b.j.a.ChaserEntity chaserEntity;

	/** The actors shown over the body (its name label and health bar among them); made with the body. */
	public com.app.game.ui.menu.widget.VerticalLayout overheads;
	public com.a.c.f.a.a.a.EncryptedTextLabel nameLabel;
	public com.game.app.screens.battle.actors.hud.HealthBarActor healthBar;

	/** The skeleton effects drawn at the body's layer, hidden until played (SecureSettings.reset plays its own at half height); made with the body. */
	public com.a.c.f.a.a.b.SecureSettings skeletonEffect;
	public com.game.core.entities.physics.bodies.animated.AnimatedEntity secondSkeletonEffect;

	/** Sends the owner id of the objects the player's body touches; made by setInstance. */
	public com.a.c.f.a.b.j.a.ChaserContactListener contactListener;

	/** While its sensor is enabled, flipped objects of its running category are sent, not handed to sensorListener. */
	public final Clock clock = new Clock();

	public static final class Clock {
		public boolean sensorEnabled;
		public int running;

		public boolean isSensorEnabled() {
			return sensorEnabled;
		}

		/** The category the clock runs for. */
		public int isRunning() {
			return running;
		}
	}

	/** With filterEnabled, flipped objects of targetCategory are sent, not handed to sensorListener. */
	public boolean filterEnabled;
	public int targetCategory;

	/** Holds the flipped object the actor touches; a contact that ends clears it. */
	public final SensorListener sensorListener = new SensorListener();

	public static final class SensorListener {
		public com.a.c.f.a.b.e.FixtureData data;

		public void handleFixtureData(com.a.c.f.a.b.e.FixtureData data) {
			this.data = data;
		}
	}

	/** enabled: the actor sends nothing for what it touches; highlighted: read by its collider view (PlayerMotionController). */
	public final Flags flags = new Flags();

	public static final class Flags {
		public boolean enabled;
		public boolean highlighted;
	}

	/** The collider skeleton the actor shows in verbose mode: its name and area; ready asks the view to load it. */
	public final Visual visual = new Visual();

	public static final class Visual {
		public boolean ready;
		public String collider;
		public final Rectangle bounds = new Rectangle();
	}

	/** Whether the actor's body is awake in the physics world. */
	public boolean isAwake() {
		return physicsBody != null && physicsBody.getBody() != null && physicsBody.getBody().isAwake();
	}
}
