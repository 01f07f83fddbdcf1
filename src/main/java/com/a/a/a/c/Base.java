/*
 * Turns a stage screen into a host for a list of components: subclasses supply create and update
 * and register components with add, and the base runs each component's step, render and release
 * from the screen's layout, post-render and dispose calls. Each time the screen is shown, input is
 * routed to the stage first and then to the screen itself.
 */
package com.a.a.a.c;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.game.client.ui.screens.StageScreen;
import com.game.core.world.actors.Component;

/**
 * A stage screen made of components: create() runs on the first show, then each frame update(delta) and
 * every component's update, and after the stage the screen's render and every component's draw.
 */
public abstract class Base extends StageScreen {
    private final Array<Component> components = new Array<>();
    /**
     * Set on the first show, so create() runs once even though show() runs again each time the
     * screen returns.
     */
    private boolean created;

    public final void add(final Component component) {
        components.add(component);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(new InputMultiplexer(getStage(), this));
        if (!created) {
            created = true;
            create();
        }
        onShow();
    }

    @Override
    public void hide() {
        onHide();
    }

    @Override
    protected void updateLayout(final float delta) {
        update(delta);
        for (final Component component : components) {
            component.step(delta);
        }
    }

    @Override
    protected void postRender(final SpriteRenderer renderer, final float delta) {
        render(renderer, delta);
        for (final Component component : components) {
            // beginHud and endBatch wrap each component's render on its own, so every component
            // starts a fresh HUD batch.
            renderer.beginHud();
            component.render(renderer);
            renderer.endBatch();
        }
    }

    @Override
    public void dispose() {
        // Components are released before onDispose, so a subclass's own cleanup runs after every
        // component has been released.
        for (final Component component : components) {
            component.release();
        }
        onDispose();
    }

    protected abstract void create();

    protected abstract void update(float delta);

    protected void render(final SpriteRenderer renderer, final float delta) {
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    protected void onDispose() {
    }
}
