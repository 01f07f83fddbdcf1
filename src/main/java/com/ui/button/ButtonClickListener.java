/*
 * On a click, opens the HUD's item menu for the clicked entry's slot item with a cancel option and
 * an item-pool option, anchoring the menu to the entry actor.
 */
package com.ui.button;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener
{
    private ButtonPanel.ButtonEntry actor;
    private ButtonPanel panel;
    
    ButtonClickListener(ButtonPanel.ButtonEntry actor, ButtonPanel panel) 
    { 
        this.actor = actor; 
        this.panel = panel;
    }
    
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Open the item menu for this entry
        ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        // The item is read at click time, so the menu shows what the slot holds now rather than
        // what it held when the listener was built.
        Item item = actor.slot.getItem();
        ItemMenu.Option[] options = new ItemMenu.Option[0x2f20 ^ (int)(-6340245488452751582L)];
        options[(int)(-3335267646961599125L) ^ 0x3d6b] = MenuOptions.cancel;
        options[0x2391 ^ 0x2390] = MenuOptions.itemPool;
        
        menu.show(actor, item, null, options);
    }
}
