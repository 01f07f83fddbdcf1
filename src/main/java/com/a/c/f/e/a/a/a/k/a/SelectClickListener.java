/*
 * Click handler tied to a dialogue window. It opens the HUD's ItemMenu for the window's selected
 * button, offering accept and dismiss.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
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
        ItemMenu catalog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        // selectedButton is read when the click happens, not when the listener is made, so the
        // latest selection is used; a null selection makes getItem() throw.
        catalog.show(owner.selectedButton, owner.selectedButton.getItem(),
                MenuOptions.accept, new ItemMenu.Option[] { MenuOptions.accept, MenuOptions.dismiss });
    }
}
