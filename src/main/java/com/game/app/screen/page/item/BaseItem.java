package com.game.app.screen.page.item;

import com.a.a.b.CollisionListener;
import com.a.a.c.SpriteRenderer;
import com.a.c.f.a.b.a.Button;
import com.game.app.screen.page.Page;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

/**
 * An item of a page: a button on the page's layer that answers to its keys. Created, shown, reset
 * and disposed through the hooks below; drawn with the page's renderer.
 */
public abstract class BaseItem extends Button {
    protected final Page page;
    /**
     * Kept as given, not copied, so changes to the caller's array show here.
     */
    public final int[] keys;
    /** Where the item is drawn among the others (higher is later). */
    public float drawOrder;
    private CollisionListener collisionListener;

    protected BaseItem(Page page, int layer, int[] keys) {
        super(layer);
        this.page = page;
        this.keys = keys;
    }

    /**
     * Sets drawOrder; a higher value is drawn later.
     */
    public final void setDensity(float drawOrder) {
        this.drawOrder = drawOrder;
    }

    public final SpriteRenderer getSpriteRenderer() {
        return page.renderer;
    }

    public final void setCollisionListener(CollisionListener listener) {
        collisionListener = listener;
    }

    /**
     * These public calls are final; subclasses change what happens only through the on hooks.
     */
    public final void create() {
        onCreate();
    }

    public final void show() {
        onShow();
    }

    public final void reset() {
        onReset();
    }

    public final void dispose() {
        onDispose();
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onReset() {
    }

    protected void onDispose() {
    }

    protected void onFixtureEvent(SpriteRenderer renderer) {
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draws nothing itself; batch and parentAlpha are not passed on, and onFixtureEvent gets
        // the page's renderer.
        onFixtureEvent(getSpriteRenderer());
    }

    /**
     * No point is inside unless a subclass overrides this.
     */
    public boolean containsPoint(Vector2 point) {
        return false;
    }
}
