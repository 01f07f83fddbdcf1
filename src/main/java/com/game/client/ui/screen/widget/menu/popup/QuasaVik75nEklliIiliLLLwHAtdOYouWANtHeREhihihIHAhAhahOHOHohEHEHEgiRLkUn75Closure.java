/*
 * Click handler for one context-menu item: it closes the item's menu first, then runs the item's
 * target action. The action is skipped when the target is null.
 */
package com.game.client.ui.screen.widget.menu.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure
    extends ClickListener
{
    private ContextMenu outer;
    /**
     * The item whose owning menu is hidden on a click, and whose target is run.
     */
    private ContextMenu.MenuItem listener;
    
    QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure(final ContextMenu.MenuItem item, final ContextMenu menu) {
        super();
        this.listener = item;
        this.outer = menu;
    }
    
    // Hides the menu, then runs the item's action if it has one.
    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // The menu is hidden before the target runs, so it closes even if the target throws.
        this.listener.outer.hide();
        if (this.listener.target != null) {
            this.listener.target.run();
        }
    }
}
