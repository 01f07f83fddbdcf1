package com.a.c.f.e.a.a.a.d.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.screens.play.hud.buttons.ItemButton;

/** A toolbar: the item button now active, and a host whose tool button applies the HUD's tool to it (ButtonClickHandler). */
public final class Toolbar extends ParentFirstVisibilityActor {
    /** The button the tool acts on; null while none is. */
    ItemButton activeButton;
    final Host host;

    /** The toolbar's item buttons, one for each item of the bag. */
    final ButtonPool buttons = new ButtonPool(this);
    /** The row of the toolbar's item buttons, top left. */
    final com.game.engine.gui.widgets.common.ToolbarTable row = new com.game.engine.gui.widgets.common.ToolbarTable(renderer);

    /**
     * Field initializers run before this body and after super(renderer), so the row and the pool
     * already exist, and the row was built with that renderer.
     */
    public Toolbar(SpriteRenderer renderer) {
        super(renderer);
        host = new Host(renderer);
        addActor(host);
        // scene2d measures y upward, so the row's bottom edge is 80 above the toolbar's origin and
        // its top edge is at 320.
        row.setBounds(0f, 80f, 480f, 240f);
        addActor(row);
    }

    /** Runs as the toolbar is shown: hands the slots back to the pool and lists the player's bag, four to a row. */
    @Override
    protected void hide() {
        com.game.text.ItemButton.list(row, buttons, com.game.client.MainGame.state.items);
    }

    final class Host extends ParentFirstVisibilityActor {
        final Toolbar this$0 = Toolbar.this;
        final ToolbarButton button;

        Host(SpriteRenderer renderer) {
            super(renderer);
            button = new ToolbarButton(this, "", renderer);
            // The tool button is 140 by 60 at the host's origin. The host itself gets no size
            // here.
            button.setBounds(0f, 0f, 140f, 60f);
            addActor(button);
            button.addListener(new ButtonClickHandler(this));
        }
    }
}
