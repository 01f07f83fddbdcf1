package com.a.c.f.a.a;

import com.a.a.c.SpriteRenderer;
import com.a.a.g.PooledPair;
import com.a.c.g.SkeletonCache;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;

/**
 * A skeleton entity: a component of a world entity with its own skeleton (shape) and animation
 * (current), stepped and drawn by {@link #act(float)} each time the world renders it. A skeleton
 * still loading is taken up on a later frame.
 */
public abstract class Entity extends com.a.a.b.Collidable {
    protected Pose current;
    protected Shape shape;
    protected SpriteRenderer renderer;
    /** Whether the entity takes part in contacts. */
    protected boolean collisionsEnabled = true;
    public boolean sensor2 = true;
    private String name;
    private float scale;
    private SkeletonCache.Options options;
    private String[] skins;
    private String animation;
    private boolean loop;
    private float speed = 1f;

    /**
     * The skeleton and animation stay null until initialize names a skeleton and the load
     * succeeds.
     */
    public Entity(com.a.a.b.Entity entity) {
        super(entity);
    }

    /** Names the skeleton, its scale (percent), its load options and the skins it wears. */
    public final void initialize(String name, float scale, SkeletonCache.Options options, String[] skins) {
        this.name = name;
        this.scale = scale;
        this.options = options;
        this.skins = skins;
        shape = null;
        current = null;
        // A load that is not ready yet is retried each frame from onFixtureEvent.
        obtain();
    }

    /** Plays an animation on track 0 at the given speed, looped or once. */
    public final void configure(String animation, boolean loop, float speed) {
        // Stored either way; with no skeleton yet, obtain starts it once the load succeeds.
        this.animation = animation;
        this.loop = loop;
        this.speed = speed;
        if (current != null) {
            start();
        }
    }

    /** Caps the speed the animation plays at. */
    public final void setMaxSpeed(float maxSpeed) {
        speed = Math.min(speed, maxSpeed);
        if (current != null) {
            current.setTimeScale(speed);
        }
    }

    public final void setSensor2(boolean sensor2) {
        this.sensor2 = sensor2;
    }

    /** True once the skeleton has loaded and stands in the world. */
    public final boolean isOnGround() {
        return shape != null;
    }

    /** Turns the skeleton to the given angle, in degrees. */
    public final void setRotation(float degrees) {
        if (shape != null) {
            shape.getRootBone().setRotation(degrees);
        }
    }

    @Override
    public final void render(SpriteRenderer renderer) {
        onFixtureEvent(renderer);
    }

    /** Draws the entity with the renderer: the frame's step and drawing run in act. */
    public void onFixtureEvent(SpriteRenderer renderer) {
        // With no name this never draws; otherwise the load is tried again every frame until it
        // succeeds.
        if (shape == null && !obtain()) {
            return;
        }
        this.renderer = renderer;
        act(Gdx.graphics.getDeltaTime());
    }

    /** Steps the animation, poses the skeleton at the entity's position and draws it. */
    protected void act(float delta) {
        // The order matters: the state steps, poses the skeleton, then the skeleton is placed and
        // its world transform built, so bones follow this frame's position before drawing.
        if (current != null && shape != null) {
            current.update(delta);
            current.onFixtureEvent(shape);
            shape.update(delta);
            Vector2 position = getEntity().getPosition();
            shape.setPosition(position.x, position.y);
            shape.onFixtureEvent(com.a.b.a.Settings.world.gravity);
            renderer.draw(shape, true);
        }
    }

    private boolean obtain() {
        PooledPair<Skeleton, AnimationState> loaded;
        if (name == null || (loaded = SkeletonCache.load(name, scale, options.batch)) == null) {
            return false;
        }
        // Only the SkeletonData is kept; the loaded pair goes straight back to SkeletonCache, and
        // the entity builds its own skeleton and state from the data.
        SkeletonData data = loaded.first.getData();
        SkeletonCache.release(loaded);
        shape = new Shape(data);
        // Skins go on in order and each setSkin replaces the last, so the last known skin wins;
        // null or unknown names are skipped.
        for (String skin : skins) {
            if (skin != null && data.findSkin(skin) != null) {
                shape.setSkin(skin);
            }
        }
        // After the skins, so the slots show the chosen skin's attachments.
        shape.setSlotsToSetupPose();
        current = new Pose(data);
        if (animation != null) {
            start();
        }
        return true;
    }

    private void start() {
        // The speed applies even when the skeleton lacks the animation; then track 0 stays empty.
        current.setTimeScale(speed);
        if (shape.getData().findAnimation(animation) != null) {
            current.setAnimation(0, animation, loop);
        }
    }

    /** The entity's animation. */
    public static final class Pose extends AnimationState {
        public Pose(SkeletonData data) {
            super(new AnimationStateData(data));
        }

        /** Applies the animation to the skeleton. */
        public void onFixtureEvent(Skeleton skeleton) {
            apply(skeleton);
        }
    }

    /** The entity's skeleton. */
    public static final class Shape extends Skeleton {
        public Shape(SkeletonData data) {
            super(data);
        }

        /** Poses the bones; the skeleton has no physics of its own, so the world's gravity does not bend them. */
        public void onFixtureEvent(Vector2 gravity) {
            updateWorldTransform();
        }
    }
}
