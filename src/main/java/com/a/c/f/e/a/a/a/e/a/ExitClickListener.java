/*
 * Reacts to a click on the owning view's exit button by opening the item menu held in the game
 * screen's HUD layer for that button and its item, offering a single choice. The listener keeps
 * only its view and reads the button from it at click time.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitClickListener
        extends ClickListener {
        
        private final MenuView owner;
        
                                                                                                                                                ExitClickListener( final MenuView owner ) {
                                                                                                                                                    this.owner = owner;
                                                                                                                                                }
        
        @Override
        public final void clicked( final InputEvent event, final float x, final float y ) {
        
            // The item menu is looked up on every click rather than stored, so it comes from
            // whatever game screen is current when the click arrives.
            final ItemMenu target = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
                    
            final ItemButton gameTextItem = owner.exitButton;
            final Item item = owner.exitButton.getItem();
            final ItemMenu.Option callback = MenuOptions.dismiss;
            target.show(
                gameTextItem,
                item,
                callback,
                new ItemMenu.Option[]
                {
                    MenuOptions.dismiss
                }
            );
        }
    }
