package com.a.c.f.e.a.a.a.s;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.CaptionLabel;
import com.game.common.events.EventBus;
import com.a.c.c.j.Item;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.client.MainGame;
import com.game.text.ItemButton;

/** Inventory panel whose pooled item slots open the item menu when clicked; its message line answers the licence check. */
public final class InventoryPanel extends ParentFirstVisibilityActor {
    /** The renderer the pooled slots are built with. */
    final SpriteRenderer group;
    final ButtonPool slots = new ButtonPool(this);
    private final CaptionLabel message;
    private final Table grid = new Table();

    public InventoryPanel(SpriteRenderer renderer) {
        super(renderer);
        group = renderer;
        message = new CaptionLabel(renderer);
        message.setVisible(false);
        add(message).row();
        add(grid);
        EventBus.register(new LicenseChecker(this));
    }

    /** Runs as the panel is shown: one slot from the pool for each item of the bag, four to a row. */
    @Override
    protected void hide() {
        for (Actor slot : grid.getChildren()) {
            slots.free(slot);
        }
        grid.clearChildren();
        for (Item item : MainGame.state.items) {
            final ItemButton slot = (ItemButton) slots.obtain();
            slot.setItem(item);
            grid.add(slot).size(104f).space(10f);
            if (grid.getChildren().size % 4 == 0) {
                grid.row();
            }
        }
    }

    /** Sets the message line's text and whether it shows. */
    void showMessage(String text, boolean shown) {
        message.setText(text);
        message.setVisible(shown);
    }
}
