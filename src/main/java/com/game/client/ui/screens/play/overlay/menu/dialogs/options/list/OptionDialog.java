package com.game.client.ui.screens.play.overlay.menu.dialogs.options.list;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.game.engine.gui.widgets.common.SpriteActor;

/**
 * The option list dialog: its rows come from its pool (OptionDialogClosure); its report button
 * (OptionDialogClosure2) and its string button (OptionDialogClosure3) each send their request.
 */
final class OptionDialog extends ParentFirstVisibilityActor {
    /** The renderer the pooled rows are built with. */
    final SpriteRenderer rowPool;
    final OptionDialogClosure rows = new OptionDialogClosure(this);
    final ContrastTextButton reportButton;
    final ContrastTextButton stringButton;

    OptionDialog(SpriteRenderer renderer) {
        super(renderer);
        rowPool = renderer;
        reportButton = new ContrastTextButton("", renderer);
        reportButton.addListener(new OptionDialogClosure2(this));
        add(reportButton).size(133f, 50f).space(10f);
        stringButton = new ContrastTextButton("", renderer);
        stringButton.addListener(new OptionDialogClosure3(this));
        add(stringButton).size(133f, 50f).space(10f);
    }

    /** One row of the list. */
    final class Row extends SpriteActor {
        Row(SpriteRenderer renderer) {
            super(renderer);
        }
    }
}
