package com.game.client.play.world.objects.actors.units;

import com.a.a.a.c.Stage;
import com.game.client.play.world.objects.actors.units.control.Mover;
import com.game.client.play.world.objects.actors.units.control.UnitController;
import com.a.a.b.Limits;
import com.a.a.b.EntityType;
import com.a.a.a.a.PhysicsComponent;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.SkeletonData;
import com.game.core.state.StateId;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.game.core.world.entity.model.unit.parts.Animator;
import com.game.logic.ai.fsm.state.ActorState;

public final class Unit extends PhysicsComponent {
    static final Array<Unit> instances = new Array<>();

    private static final QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure factory = new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure();

    private PhysicsComponent body;

    public UnitController helper = new UnitController(this);

    private Mover mover = new Mover(this);

    public static Unit create(float x, float y) {
        Unit unit = (Unit) factory.obtain();
        unit.moveTo(x, y);
        return unit;
    }

    public static void register(Unit unit) {
        factory.free(unit);
    }

    public Unit(Stage world) {
        super(world, EntityType.UNIT);
        setDensity(6500000.0f);
    }

    @Override
    protected final void onReset() {
        setDirection(Limits.DEFAULT);
    }

    public final Unit withBody(PhysicsComponent newBody) {
        this.body = newBody;
        return this;
    }

    public final PhysicsComponent getBodyRef() {
        return this.body;
    }

    @Override
    protected final void onDestroy() {
    }

    public final Animator animation = new Animator(new SkeletonData());

    public final Combat combat = new Combat();

    /** The unit's effect layer: effects attached to it run until their animation ends. */
    public final Array<Particle> effects = new Array<>();

    private ActorState state;

    {
        animation.addListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void complete(AnimationState.TrackEntry entry) {
                if (state != null) {
                    state.onAnimationComplete(Unit.this, entry.getAnimation().getName());
                }
            }
        });
    }

    /** Leaves the current state and enters the one the key stands for. */
    public final void setState(StateId id) {
        if (state != null) {
            state.exit(this);
        }
        state = id.state();
        if (state != null) {
            state.enter(this);
        }
    }

    public final ActorState getState() {
        return state;
    }

    @Override
    protected final void onUpdate(float delta) {
        if (state != null) {
            state.update(this, delta);
        }
        animation.update(delta);
        for (int i = effects.size - 1; i >= 0; i--) {
            if (effects.get(i).update(delta)) {
                Particle.instances.free(effects.removeIndex(i));
            }
        }
    }

    /** Who the unit's attack is aimed at; cleared once the hit lands. */
    public static final class Combat {
        public PhysicsComponent target;

        /** The strike shakes the camera once, when this is set. */
        public boolean shakePending;

        /** The unit's skin: its look, its hit effects and its projectiles wear it. */
        public String hitSkin;
    }

    /** Whether the unit is taken up with something (nothing in the tree sets it yet). */
    public boolean busy;

    public final boolean isBusy() {
        return busy;
    }

    /** The way the unit faces as it moves. */
    public com.game.engine.motion.Facing facing = com.game.engine.motion.Facing.NEUTRAL;

    public final void setFacing(com.game.engine.motion.Facing facing) {
        this.facing = facing;
    }

    /** The time now, in milliseconds, as the unit's memory notes it. */
    public final long getTimestamp() {
        return com.badlogic.gdx.utils.TimeUtils.millis();
    }

    /** What the unit hands out when it spawns, the first next. */
    public final Inventory inventory = new Inventory();

    public static final class Inventory {
        public final Array<com.a.c.c.j.Item> items = new Array<>();
    }

    /** The skeleton drawn over the unit while it strikes. */
    public final com.a.c.f.a.a.Fixture overlay = new com.a.c.f.a.a.Fixture(getEntity());

    /** The unit's own skeleton, drawn at its layer. */
    public final com.game.client.play.world.objects.actors.characters.parts.StringDecryptor skeleton = new com.game.client.play.world.objects.actors.characters.parts.StringDecryptor(this);

    /** The unit's walk along the ground, turning back at ledges and obstacles; runs while active. */
    public final com.game.world.level.content.objects.actor.behavior.GroundSensor walker = new com.game.world.level.content.objects.actor.behavior.GroundSensor(this);
}
