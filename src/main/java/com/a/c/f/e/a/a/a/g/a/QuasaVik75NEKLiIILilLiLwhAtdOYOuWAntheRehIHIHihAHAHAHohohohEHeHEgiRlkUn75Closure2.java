/*
 * Each click reverses the overlay's current visibility, so two clicks leave it as it was.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The card panel's info button shows its explanation overlay, or hides it again. */
final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2 extends ClickListener {
    private MenuPanel panel;
    private OverlayLabel overlay;

    QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2(MenuPanel panel, OverlayLabel overlay) {
        this.panel = panel;
        this.overlay = overlay;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The overlay's own visibility flag is the only toggle state, so no separate flag can fall
        // out of step.
        overlay.setVisible(!overlay.isVisible());
    }
}
