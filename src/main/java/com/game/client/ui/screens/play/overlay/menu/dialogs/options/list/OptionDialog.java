package com.game.client.ui.screens.play.overlay.menu.dialogs.options.list;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.game.engine.gui.widgets.common.SpriteActor;

/**
 * The option list dialog: its rows come from its pool (OptionDialogClosure); its report button
 * (OptionDialogClosure2) and its string button (OptionDialogClosure3) each send their request; a row's
 * click opens the popup menu of its option (OptionDialogClosure4).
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

    /** The option a row lists; its id is what the row's popup entries act on. */
    static final class Cell {
        int buttonPool;
    }

    /** One row of the list; a click opens the popup menu for its option (OptionDialogClosure4). */
    final class Row extends SpriteActor {
        /** The option listed, none until one is set. */
        Cell cellPool;

        Row(SpriteRenderer renderer) {
            super(renderer);
            addListener(new OptionDialogClosure4(this, OptionDialog.this));
        }
    }
}
