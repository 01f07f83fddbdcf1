package com.a.c.f.e.a.a.a.y.a.a;

import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/** The button menu: its host button sends the button set waiting to be sent (TintedButtonClickListener). */
final class ButtonMenu {
    private ButtonMenu() {
    }

    /** The send button; pending is the button set waiting to be sent, null while there is none. */
    static final class ButtonHost extends ContrastTextButton {
        Pending pending;

        ButtonHost(SpriteRenderer renderer) {
            super("", renderer);
            addListener(new TintedButtonClickListener(this));
        }
    }

    /** A button set waiting to be sent, known to the server by its data code. */
    static final class Pending {
        final int buttonData;

        Pending(int buttonData) {
            this.buttonData = buttonData;
        }
    }
}
