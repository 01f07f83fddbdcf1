/*
 * Defines a pooled physics object for weapon projectiles. obtain takes an instance from a shared
 * pool and places it at the given point, while free and freeAll hand instances back to that pool.
 * Each instance builds its controller and seeker around itself and holds its own animation, which
 * advances on every update. Fluent setters record a name, a flag, an owner and a body actor.
 */
package com.game.play.world.level.objects.weapons.projectile;

import com.badlogic.gdx.utils.Array;
import com.a.a.a.a.PhysicsComponent;
import com.a.a.b.EntityType;
import com.a.a.b.Limits;
import com.a.a.a.c.Stage;
import com.game.play.world.level.objects.weapons.projectile.parts.Controller;
import com.a.c.f.a.b.b.a.a.SeekerActor;
import com.esotericsoftware.spine.SkeletonData;
import com.game.core.world.entity.model.unit.parts.Animator;

public final class Projectile extends PhysicsComponent {
    // Projectiles currently handed out; all of them go back to the pool in freeAll()
    static final Array<Projectile> ACTIVE;
    /**
     * Shared by every projectile; obtain casts what it returns to Projectile.
     */
    private static final ProjectileClosure POOL;
    private PhysicsComponent bodyActor;
    private String name;
    private boolean flagged;
    private PhysicsComponent owner;
    public Controller controller = new Controller(this);
    private SeekerActor seeker = new SeekerActor(this);
    /** The projectile's look in flight. */
    public final Animator animator = new Animator(new SkeletonData());
    
    static {
        ACTIVE = new Array<Projectile>();
        POOL = new ProjectileClosure();
    }
    
    public static Projectile obtain(final float x, final float y) {
        final Projectile projectile;
        (projectile = (Projectile) POOL.obtain()).moveTo(x, y);
        return projectile;
    }
    
    public static void free(final Projectile projectile) {
        POOL.free(projectile);
    }
    
    public static void freeAll() {
        for (final Projectile projectile : Projectile.ACTIVE) {
            POOL.free(projectile);
        }
        // Clearing after the loop keeps a later freeAll from returning the same instances to the
        // pool a second time.
        Projectile.ACTIVE.clear();
    }
    
    public Projectile(final Stage registry) {
        super(registry, EntityType.OBJECT);
        // Density is set in the constructor, not in onCreate.
        this.setDensity(6.5E6f);
    }
    
    @Override
    protected final void onCreate() {
        // Direction goes back to Limits.DEFAULT on each create.
        setDirection(Limits.DEFAULT);
    }
    
    @Override
    protected final void onDestroy() {
    }

    @Override
    protected final void onUpdate(float delta) {
        // The animation advances by the same delta the update receives.
        animator.update(delta);
    }
    
    /**
     * Setters return this so calls chain, as in obtain(x, y).setName(n).setOwner(o).
     */
    public final Projectile setName(final String name) {
        this.name = name;
        return this;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final Projectile setBodyActor(final PhysicsComponent bodyActor) {
        this.bodyActor = bodyActor;
        return this;
    }
    
    public final PhysicsComponent getBodyActor() {
        return this.bodyActor;
    }
    
    public final Projectile setFlagged(final boolean flagged) {
        this.flagged = flagged;
        return this;
    }
    
    public final boolean isFlagged() {
        return this.flagged;
    }
    
    public final Projectile setOwner(final PhysicsComponent owner) {
        this.owner = owner;
        return this;
    }
    
    public final PhysicsComponent getOwner() {
        return this.owner;
    }
}
