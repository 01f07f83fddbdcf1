package com.game.logic.world.entities.objects.enemies.units;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.EntityType;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.SkeletonData;
import com.game.core.world.entity.model.unit.parts.Animator;
import com.game.logic.world.entities.objects.enemies.units.behaviors.FollowBehavior;
import com.game.logic.world.entities.objects.sensors.SensorBody;

/** An enemy that follows a body (an actor or a sensor body) with its FollowBehavior, turned to the way it goes. */
public class Enemy extends PhysicsComponent {
    /** What kind of body the enemy follows. */
    public enum BodyType {
        ACTOR, SENSOR
    }

    /** The enemy's look. */
    public final View name = new View();
    private PhysicsComponent body;

    public Enemy(Stage stage) {
        super(stage, EntityType.OBJECT);
        // Runs after the field initialisers, so name is already built, but body is still null
        // here.
        new FollowBehavior(this);
    }

    public final Enemy setBody(PhysicsComponent body) {
        this.body = body;
        return this;
    }

    /** The body followed. */
    public final PhysicsComponent getBody() {
        return body;
    }

    public final BodyType getBodyType() {
        // Any body that is not a SensorBody counts as ACTOR, null included.
        return body instanceof SensorBody ? BodyType.SENSOR : BodyType.ACTOR;
    }

    /** Where the enemy is; moving it moves the enemy. */
    public final Vector2 getTarget() {
        return getPosition();
    }

    /** Where an effect on the enemy plays. */
    public final Vector2 getState() {
        // Returns the same live vector as getTarget, so an effect placed with it sees later moves.
        return getPosition();
    }

    @Override
    protected void onUpdate(float delta) {
        // Only the animation advances here; following is left to the behaviour.
        name.animation.update(delta);
    }

    @Override
    protected void onDestroy() {
    }

    /** The enemy's animation, turned by an angle. */
    public static final class View {
        public final Animator animation = new Animator(new SkeletonData());

        public void setAngle(float degrees) {
            final Bone root = animation.skeleton.getRootBone();
            // A skeleton with no bones has no root, and the angle is then ignored.
            if (root != null) {
                root.setRotation(degrees);
            }
        }

        /** The animation playing, "" when none. */
        public String getName() {
            // Reads track 0 only; animations on other tracks are not reported.
            final AnimationState.TrackEntry entry = animation.getCurrent(0);
            final Animation playing = entry == null ? null : entry.getAnimation();
            // No entry and an entry without an animation both give the empty string.
            return playing == null ? "" : playing.getName();
        }

        public void setFixture(String animation, boolean loop, float speed) {
            this.animation.play(animation, loop, speed);
        }
    }
}
