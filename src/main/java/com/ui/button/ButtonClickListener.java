package com.ui.button;

import com.game.client.Game;
import com.a.c.c.j.Item;
import com.game.client.screen.play.view.hud.panels.Items;
import com.game.client.screen.play.view.hud.panels.menu.ItemMenu;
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
        ItemMenu menu = Game.Instance.getScreen().menus.get(ItemMenu.class);
        Item item = actor.slot.getItem();
        ItemMenu.Option[] options = new ItemMenu.Option[0x2f20 ^ (int)(-6340245488452751582L)];
        options[(int)(-3335267646961599125L) ^ 0x3d6b] = Items.cancelOption;
        options[0x2391 ^ 0x2390] = Items.itemPool;
        
        menu.showItems(actor, item, null, options);
    }
}
