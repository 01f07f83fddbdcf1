package com.game.client.screens.hud.panels.dialogs.tabs;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.game.client.screens.hud.Direction;

/**
 * HUD dialog placed at (x, y) by its alignment, hidden until shown: hide() runs as it turns visible,
 * layoutTabs() draws its background under its children, and close() takes it away through hideTree()
 * (a dialog with tabs animates out there; the others vanish at once).
 */
public class StyledGroup extends ParentFirstVisibilityActor {
    protected final Direction direction;

    public StyledGroup(SpriteRenderer renderer, Direction direction, float x, float y, int alignment, float width, float height) {
        super(renderer);
        this.direction = direction;
        // Size is set before position because the alignment point is worked out from width and
        // height. With Align.center, a 400 x 200 dialog at (960, 540) gets its corner at (760,
        // 440).
        setSize(width, height);
        setPosition(x, y, alignment);
        // The parent's setVisible is called directly, so a subclass override of setVisible does
        // not run during construction.
        super.setVisible(false);
    }

    protected boolean isTabsEnabled() {
        return false;
    }

    protected void layoutTabs() {
    }

    @Override
    public void hide() {
        // Brings the dialog above its siblings so that it draws over them.
        toFront();
    }

    public void hideTree() {
        setVisible(false);
    }

    public void close() {
        // Both paths hide the dialog here. A subclass that enables tabs and overrides hideTree
        // gets its own way out.
        if (isTabsEnabled()) {
            hideTree();
        } else {
            setVisible(false);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // This runs before the children are drawn, so whatever it draws lies under them.
        layoutTabs();
        super.draw(batch, parentAlpha);
    }
}
