package com.a.c.f.e.a.a.a.s;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.CaptionLabel;
import com.game.common.events.EventBus;

/** Inventory panel whose pooled item slots open the item menu when clicked; its message line answers the licence check. */
final class InventoryPanel extends ParentFirstVisibilityActor {
    /** The renderer the pooled slots are built with. */
    final SpriteRenderer group;
    final ButtonPool slots = new ButtonPool(this);
    private final CaptionLabel message;

    InventoryPanel(SpriteRenderer renderer) {
        super(renderer);
        group = renderer;
        message = new CaptionLabel(renderer);
        message.setVisible(false);
        add(message).row();
        EventBus.register(new LicenseChecker(this));
    }

    /** Sets the message line's text and whether it shows. */
    void showMessage(String text, boolean shown) {
        message.setText(text);
        message.setVisible(shown);
    }
}
