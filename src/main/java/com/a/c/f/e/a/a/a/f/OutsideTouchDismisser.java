/*
 * Input listener that hides a menu panel whenever a touch-down lands on no part of it, leaving the
 * touch free for other listeners.
 */
package com.a.c.f.e.a.a.a.f;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

final class OutsideTouchDismisser extends InputListener {
    private Stage stage;
    private ItemMenu.Panel panel;

    OutsideTouchDismisser(ItemMenu.Panel panel, Stage stage) {
        this.panel = panel;
        this.stage = stage;
    }

    // Hides the panel when a touch lands outside of it; never consumes the event.
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (!panel.isVisible()) return false;
        // The hit test counts only touchable actors; a null result means empty space, which is
        // treated as outside the panel.
        Actor actor = stage.hit(x, y, true);
        if (actor == null || !actor.isDescendantOf(panel)) {
            panel.setVisible(false);
        }
        return false;
    }
}
