package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.badlogic.gdx.utils.Align;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.game.text.ItemButton;

/** The two item slots of a pair (clicking one opens the item dialog for its item), its inventory and its reset button. */
public final class SlotPair extends ParentFirstVisibilityActor {
    ItemButton leftSlot, rightSlot;
    private final InventoryPanel inventory;

    public SlotPair(SpriteRenderer renderer) {
        super(renderer);
        add(leftSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        leftSlot.addListener(new ShowDialogClickListener(this));
        add(rightSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        rightSlot.addListener(new ShowOptionsClickListener(this));
        // row() puts the inventory under the two slots, and colspan(2) lets it span both columns.
        row();
        add(inventory = new InventoryPanel(this.renderer, InventoryPanel.Mode.DEFAULT)).colspan(2);
        // Setting the filter lists the bag at once, through that filter.
        inventory.setFilter(new CodeFilter(this));
        // The pair's reset button (ResetClickListener).
        final ContrastTextButton resetButton = new StyledButton(this, "", this.renderer);
        row();
        add(resetButton).size(169f, 63f).colspan(2);
        resetButton.addListener(new ResetClickListener(this));
        // pack() runs before setPosition, so the centring uses the final size, reset button
        // included.
        pack();
        setPosition(960f, 540f, Align.center);
    }
}
