package com.a.c.f.e.a.a.a.k.a;

import com.app.game.GameApp;
import com.app.game.common.data.ButtonData;
import com.app.game.ui.view.menu.panel.buttons.ItemButton;
import com.a.c.f.e.a.a.a.ActionCallbackAlt;
import com.app.game.ui.view.menu.panel.widget.Callbacks;
import com.app.game.ui.view.menu.panel.widget.dialog.ActionDialog;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler for one item's button; it opens the shared action dialog for that button with the
 * alternate callback.
 */
final class ButtonClickListener extends ClickListener {
    private ItemPanel.Item item;

    ButtonClickListener(ItemPanel.Item item) {
        this.item = item;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ActionDialog dialog = GameApp.instance.getServices().dialogs.get(ActionDialog.class);
        ItemButton button = item.button;
        ButtonData data = item.button.getData();
        ActionCallbackAlt callback = Callbacks.altCallback;
        // The array length and the slot written below are both computed expressions, so the index
        // must stay below the length or the store throws.
        ActionDialog.Action[] actions = new ActionDialog.Action[0x5024 ^ (int)8162382872699752485L];
        // The same callback is passed both as the callback argument and inside the actions array.
        actions[0x13a4 ^ (int)1466703616160043940L] = Callbacks.altCallback;
        dialog.show(button, data, callback, actions);
    }
}
