/*
 * Defines a page item whose parts (a controller, a renderer, a scene, a range bound to the sprite
 * renderer and a group of three buttons) are built in onCreate. Width, height and hit testing are
 * passed to the renderer, which is null until onCreate runs. onReset restores the default
 * collision listener, and onShow turns the scene on.
 */
package com.game.app.screen.page.item.detail;

import com.a.c.c.f.PageRecord;
import com.game.app.screen.page.Page;
import com.game.app.screen.page.control.item.detail.DetailController;
import com.game.app.screen.page.item.BaseItem;
import com.game.app.screen.page.item.detail.part.DetailRenderer;
import com.game.app.screen.page.item.detail.part.scene;
import com.game.app.screen.page.widget.ButtonGroup;
import com.game.app.screen.page.widget.range;
import com.game.app.screen.page.widget.button.ActionButton;
import com.a.c.f.a.a.a.HoverButton;
import com.game.app.screen.page.widget.button.PanelButton;
import com.a.a.c.SpriteRenderer;
import com.a.a.b.CollisionListener;
import com.game.engine.types.InputKeys;
import com.badlogic.gdx.math.Vector2;

public final class DetailItem extends BaseItem {
    public PageRecord pageRecord = new PageRecord();
    private DetailController controller;
    public DetailRenderer renderer;
    public scene scene;
    private ButtonGroup offset;

    public DetailItem(Page page, int pageIndex) {
        super(page, 0x6410 ^ (int) -556351638114114544L, InputKeys.keyCodes);
        setDensity(5E06F);
    }

    @Override
    protected final void onCreate() {
        // Base setup runs before any part is built with a reference to this item.
        super.onCreate();
        this.controller = new DetailController(this);
        this.renderer = new DetailRenderer(this);
        this.scene = new scene(this);
        // Constructed only for its side effects on the sprite renderer
        new range(getSpriteRenderer());
        // Buttons join the group in this order: action, hover, then panel.
        this.offset = new ButtonGroup(this);
        this.offset.add(new ActionButton(this));
        this.offset.add(new HoverButton(this));
        this.offset.add(new PanelButton(this));
    }

    @Override
    protected final void onFixtureEvent(SpriteRenderer spriteRenderer) {
    }

    @Override
    protected final void onReset() {
        // Replaces any collision listener set earlier with the shared default.
        setCollisionListener(CollisionListener.defaultListener);
    }

    @Override
    protected final void onShow() {
        // The XOR expression evaluates to true, so each show enables the scene.
        this.scene.enabled = (0x6130 ^ 0x6131) != 0;
    }

    @Override
    public final float getWidth() {
        // Before onCreate the renderer is null, so the reported size is 0 by 0.
        if (this.renderer != null) {
            return this.renderer.getWidth();
        }
        return 0.0f;
    }

    @Override
    public final float getHeight() {
        if (this.renderer != null) {
            return this.renderer.getHeight();
        }
        return 0.0f;
    }

    @Override
    public final boolean containsPoint(Vector2 point) {
        // The null check runs first, so a point tested before creation gives false instead of
        // throwing; the first XOR evaluates to true and the second to false.
        if (this.renderer != null && this.renderer.containsPoint(point)) {
            return (0x53b8 ^ 0x53b9) != 0;
        }
        return (0xc50 ^ 0xc50) != 0;
    }

    @Override
    protected final void onDispose() {
    }
}
