package com.a.c.f.e.a.a.a.y.a.a;

import com.badlogic.gdx.utils.Pool;

final class OptionDialogClosure extends Pool<OptionDialog.OptionButton> {
    private OptionDialog dialog;

    OptionDialogClosure(OptionDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    protected final OptionDialog.OptionButton newObject() {
        OptionDialogClosure o = this;
        // Each pooled row is an inner instance bound to this dialog and drawn with the dialog's
        // renderer.
        return o.dialog.new OptionButton(o.dialog.getRenderer());
    }
}
