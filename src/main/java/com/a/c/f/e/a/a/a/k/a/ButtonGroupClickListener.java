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
 * Click handler that ButtonPool attaches to each button it creates; it opens the action dialog for
 * that button.
 */
final class ButtonGroupClickListener extends ClickListener {

    private ButtonPool pool;
    private ItemButton button;

    ButtonGroupClickListener(ButtonPool pool, ItemButton button) {
        this.pool = pool;
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ActionDialog dialog = GameApp.instance.getServices().dialogs.get(ActionDialog.class);
        ItemButton clickedButton = button;
        ButtonData data = button.getData();
        ActionCallbackAlt callback = Callbacks.altCallback;
        // The array length and the index are computed expressions, so any change must keep the
        // index inside the array, or an ArrayIndexOutOfBoundsException is thrown before the dialog
        // opens.
        ActionDialog.Action[] actions = new ActionDialog.Action[0x7978 ^ (int) 2369023150663956857L];
        // This reads Callbacks.altCallback again, so the argument and the array element both hold
        // the field's value at click time.
        actions[0xb63 ^ (int) -8032203290131297437L] = Callbacks.altCallback;
        dialog.show(clickedButton, data, callback, actions);
    }
}
