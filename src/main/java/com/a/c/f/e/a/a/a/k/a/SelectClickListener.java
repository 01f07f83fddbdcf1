package com.a.c.f.e.a.a.a.k.a;

import com.a.c.Game;
import com.a.c.f.e.a.a.a.Registry;
import com.a.c.f.e.a.a.a.j.ItemCatalog;
import com.a.c.f.e.a.a.a.k.a.Dialogues.DialogueWindow;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SelectClickListener extends ClickListener {

    private DialogueWindow owner;

    SelectClickListener (DialogueWindow owner) {
        this.owner = owner;
    }

    @Override
    public void clicked (InputEvent event, float x, float y) {
        // Reads the selected button at click time, so it must be set on the owner before a click
        // arrives or the call fails on null.
        ItemCatalog catalog = Game.instance.getRegistry().pools.get(ItemCatalog.class);
        // Opens the catalog with slot preselected, offering slot or the empty option.
        catalog.setup(owner.selectedButton, owner.selectedButton.getItem(),
                Registry.slot, new ItemCatalog.OptionItem[] { Registry.slot, Registry.emptyOption });
    }
}
