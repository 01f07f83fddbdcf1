/*
 * Forwards a toolbar click to the HUD's ToolAction along with the toolbar's currently active
 * button, and does nothing when no button is active.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.x.ToolAction;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickHandler extends ClickListener {

    private Toolbar.Host host;

    ButtonClickHandler(Toolbar.Host host) {
        this.host = host;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // A click with no active button is dropped here, so apply is only called with a non-null
        // button.
        if (host.this$0.activeButton
            == null) {
            return;
        }

        MainGame.instance.getGameScreen().hudLayer.get(ToolAction.class)
                .apply(host.this$0.activeButton);
    }
}
