package com.game.client.ui.screens.play.overlay.menu.dialogs.options.list;

import com.badlogic.gdx.utils.Pool;

final class OptionDialogClosure extends Pool {
    private OptionDialog dialog;

    OptionDialogClosure(OptionDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    protected final Object newObject() {
        OptionDialogClosure o = this;
        // Each pooled row is an inner instance bound to this dialog and shares the dialog's row
        // pool.
        return o.dialog.new Row(o.dialog.rowPool);
    }
}
