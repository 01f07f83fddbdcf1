/*
 * Pool that builds inventory list buttons in the list's button style, each with its own click
 * listener and joined to one shared group.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

// Creates item buttons that all share one button group
final class ItemListPool extends Pool {
    private ButtonGroup<Button> group = new ButtonGroup<>();
    private InventoryScreen
            .ItemList owner;
    ItemListPool(InventoryScreen
            .ItemList owner) {
        this.owner = owner;
    }
    @Override
    protected final Object newObject() {
        ItemButton item;
        (item = new ItemButton(
                this.owner.buttonStyle))
                .addListener(new ButtonClickListener(this, item));
        // Runs only for a new button, because obtain hands back freed buttons without calling
        // newObject, so each button joins the group once.
        this.group.add(item);
        return item;
    }
}
