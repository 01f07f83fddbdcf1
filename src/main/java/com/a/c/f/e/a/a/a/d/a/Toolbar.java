package com.a.c.f.e.a.a.a.d.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.screens.play.hud.buttons.ItemButton;

/** A toolbar: the item button now active, and a host whose tool button applies the HUD's tool to it (ButtonClickHandler). */
public final class Toolbar extends ParentFirstVisibilityActor {
    /** The button the tool acts on; null while none is. */
    ItemButton activeButton;
    final Host host;

    public Toolbar(SpriteRenderer renderer) {
        super(renderer);
        host = new Host(renderer);
        addActor(host);
    }

    final class Host extends ParentFirstVisibilityActor {
        final Toolbar this$0 = Toolbar.this;
        final ToolbarButton button;

        Host(SpriteRenderer renderer) {
            super(renderer);
            button = new ToolbarButton(this, "", renderer);
            button.setBounds(0f, 0f, 140f, 60f);
            addActor(button);
            button.addListener(new ButtonClickHandler(this));
        }
    }
}
