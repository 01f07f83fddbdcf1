/*
 * Chooses focus for the tabbed widget, checking its cases in order. A hidden widget sends focus to
 * the dialog's initial focus, an unchecked content-tab button takes focus itself, and a visible
 * item pool becomes the container. Otherwise a slot in the content tab's grid gets focus.
 */
package com.a.c.f.e.a.b.a;

import com.app.core.Session;
import com.app.core.gui.host.Host;
import com.app.core.gui.stage.hud.focus.VisibilityActor;
import com.app.core.gui.stage.hud.view.window.Popup;
import com.app.core.gui.stage.hud.view.window.SlotKey;
import com.app.core.gui.stage.hud.view.window.grid.SlotGrid;
import com.app.core.gui.stage.hud.view.window.items.ItemPool;
import com.app.core.gui.stage.hud.view.window.panel.Panel;
import com.app.core.gui.stage.hud.view.window.tabbed.Widget;
import com.app.core.gui.stage.hud.view.window.tabbed.tab.ContentTab;
import com.a.c.c.j.Item;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public final class ButtonVisibilityRefresher extends VisibilityActor {

    public ButtonVisibilityRefresher(Host host) {
        super(host);
    }

    @Override
    protected final void onAlphaChanged() {
        Widget widget;
        // The widget is fetched here and reused below, so the button and the tab both come from
        // the same instance.
        Button inventoryButton = (widget = host.registry.get(Widget.class)).find(ContentTab.class);
        ContentTab tab = widget.get(ContentTab.class);
        ItemPool itemPool = host.registry.get(ItemPool.class);
        
        if (!widget.isVisible()) {
            // If the widget is hidden and the registry is not ready, the method returns without
            // changing container or target.
            if (!host.registry.isReady()) {
                return;
            }
            container = host.registry.dialog.initialFocus;
            target = host.registry.dialog.initialFocus;
            return;
        }
        if (!inventoryButton.isChecked()) {
            container = inventoryButton;
            target = inventoryButton;
            return;
        }
        if (itemPool.isVisible()) {
            container = itemPool;
            Item item;
            // Target moves to the pool's default slot only when an item is present and its type id
            // is 3. With no item or another type, container still becomes the pool but target
            // keeps its earlier value.
            if ((item = itemPool.getItem()) != null && item.definition.type.id == 3) {
                target = itemPool.get(SlotKey.DEFAULT);
            }
            return;
        }
        container = widget;
        SlotGrid grid = tab.grid;
        // The slot is looked up by a one-element index array.
        target = grid.getSlot(new int[] { 3 });
    }

    /**
     * Same order as the other refresher: panel first, then popup, then the session mode and step
     * test, each giving a fixed boolean.
     */
    @Override
    public final boolean isDebugMode() {
        // inactive while the panel or the popup is showing
        return host.registry.get(Panel.class).isVisible() ? (0x4d1f ^ (int) 2830369845902593311L) != 0 : host.registry.get(Popup.class).isVisible() ? (0x7dc6 ^ (int) -699380122154664506L) != 0 : Session.state.mode == (0x30 ^ (int) 2586524520781185075L) && (Session.state.step + ((int) -1914636660381834297L ^ 0x23c6)) == (0x13d8 ^ 0x13dc) ? (0x30d1 ^ 0x30d0) != 0 : (0x62e7 ^ 0x62e7) != 0;
    }
}
