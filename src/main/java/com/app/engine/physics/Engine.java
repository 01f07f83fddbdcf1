package com.app.engine.physics;

import com.a.a.a.c.Stage;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Disposable;
import com.game.engine.physics.PhysicsWorld;

/**
 * The engine of the screens that show the world: the project's world of entities and components (PhysicsWorld)
 * on the given Box2D world, and the Stage game objects are made in from then on. Each frame it applies the queued
 * additions and removals and steps; it draws the components in two passes.
 */
public final class Engine implements Disposable {
    private final PhysicsWorld physics;
    private SpriteRenderer renderer;

    public Engine(final World world) {
        this.physics = new PhysicsWorld(world);
        // The Stage is not kept here; it is only made on the world.
        new Stage(physics);
    }

    public World getWorld() {
        return physics.getWorld();
    }

    public void step(final float delta) {
        // Queued additions and removals go in first, so new entities take part in this step.
        physics.flush();
        physics.step(delta);
    }

    /** The components' own drawing. */
    public void drawBackground(final SpriteRenderer renderer) {
        physics.render(renderer);
    }

    /** The components drawn over the others (those that use the post-render pass). */
    public void drawEntities(final SpriteRenderer renderer) {
        physics.postRender(renderer);
        // Keeps the renderer so that renderOverlay draws with the same one.
        this.renderer = renderer;
    }

    /** Drawn after the sprite batch, with the renderer the entities were drawn with: the components' own drawing outside the batch. */
    public void renderOverlay() {
        // Skipped until drawEntities has run at least once.
        if (renderer != null) {
            physics.renderOverlay(renderer);
        }
    }

    @Override
    public void dispose() {
        // Disposes the project's world held here.
        physics.dispose();
    }
}
