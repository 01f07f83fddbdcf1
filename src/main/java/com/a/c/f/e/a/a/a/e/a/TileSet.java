package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.badlogic.gdx.utils.Align;
import com.game.text.ItemButton;

/** The two buttons of a tile set, clicking one opens the item dialog for its item, over the bag's items for tiles (ButtonStateCheck). */
public final class TileSet extends ParentFirstVisibilityActor {
    ItemButton firstButton, tileButton;
    private final InventoryPanel inventory;

    public TileSet(SpriteRenderer renderer) {
        super(renderer);
        add(firstButton = new ItemButton(this.renderer)).size(104f).space(10f);
        firstButton.addListener(new ButtonClickOne(this));
        add(tileButton = new ItemButton(this.renderer)).size(104f).space(10f);
        tileButton.addListener(new ButtonClickTwo(this));
        row();
        add(inventory = new InventoryPanel(this.renderer, InventoryPanel.Mode.DEFAULT)).colspan(2);
        // setFilter refills the grid at once, so only the bag items that ButtonStateCheck accepts
        // are listed.
        inventory.setFilter(new ButtonStateCheck(this));
        // Packed before centring at 960, 540, so the panel's final size is used.
        pack();
        setPosition(960f, 540f, Align.center);
    }
}
