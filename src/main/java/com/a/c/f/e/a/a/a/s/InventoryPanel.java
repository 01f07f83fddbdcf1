package com.a.c.f.e.a.a.a.s;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.CaptionLabel;
import com.game.common.events.EventBus;

/** Inventory panel whose pooled item slots open the item menu when clicked; its message line answers the licence check. */
public final class InventoryPanel extends ParentFirstVisibilityActor {
    /** The renderer the pooled slots are built with. */
    final SpriteRenderer group;
    final ButtonPool slots = new ButtonPool(this);
    private final CaptionLabel message;
    private final com.badlogic.gdx.scenes.scene2d.ui.Table grid = new com.badlogic.gdx.scenes.scene2d.ui.Table();

    public InventoryPanel(SpriteRenderer renderer) {
        super(renderer);
        group = renderer;
        message = new CaptionLabel(renderer);
        // The line stays hidden until showMessage is called with shown set.
        message.setVisible(false);
        add(message).row();
        add(grid);
        // The checker is given this panel, which lets the check's answer reach the message line.
        EventBus.register(new LicenseChecker(this));
    }

    /** Runs as the panel is shown: hands the slots back to the pool and lists the player's bag, four to a row. */
    @Override
    protected void hide() {
        // The grid is rebuilt from the current bag on every call.
        com.game.text.ItemButton.list(grid, slots, com.game.client.MainGame.state.items);
    }

    /** Sets the message line's text and whether it shows. */
    void showMessage(String text, boolean shown) {
        // Text is set even while hidden, so it is already in place if the line is shown later.
        message.setText(text);
        message.setVisible(shown);
    }
}
