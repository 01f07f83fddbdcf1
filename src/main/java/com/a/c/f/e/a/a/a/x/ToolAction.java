package com.a.c.f.e.a.a.a.x;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.core.screens.play.hud.buttons.ItemButton;

/** The HUD's tool: applied to a toolbar's active item button (d/a ButtonClickHandler), it runs that button's own action. */
public final class ToolAction extends Actor {
    public void apply(ItemButton button) {
        // The tool adds nothing of its own; the button's click handling runs in full.
        button.handleClick();
    }
}
