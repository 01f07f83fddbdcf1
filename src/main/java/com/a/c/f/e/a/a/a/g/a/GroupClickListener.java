package com.a.c.f.e.a.a.a.g.a;

import com.app.client.ClientApp;
import com.app.client.data.items.ItemData;
import com.a.c.f.e.a.a.a.ActionCallbackAlt;
import com.app.client.ui.views.game.panels.components.PanelActions;
import com.app.client.ui.views.game.panels.components.actions.ActionHandler;
import com.app.client.ui.views.game.panels.widgets.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler for one pooled item button; it routes each click through the shared ActionHandler
 * using the select action.
 */
final class GroupClickListener extends ClickListener {
    private ButtonPool pool;
    private ItemButton button;

    GroupClickListener(ButtonPool pool, ItemButton button) {
        super();
        this.pool = pool;
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The handler is looked up from the registry on every click rather than stored, so it
        // reflects the registry at click time.
        ActionHandler handler = ClientApp.instance.getContext().registry.get(ActionHandler.class);
        ItemButton button = this.button;
        ItemData item = this.button.getItem();
        ActionCallbackAlt callback = PanelActions.selectAction;
        ActionHandler.Action[] items = new ActionHandler.Action[(int) 421301695776051302L ^ 0x5067];
        // The select action fills the first slot and is also passed as the callback.
        items[0xe6f ^ 0xe6f] = PanelActions.selectAction;
        handler.execute(button, item, callback, items);
    }
}
