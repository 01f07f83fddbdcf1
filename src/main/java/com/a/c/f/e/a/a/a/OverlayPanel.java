package com.a.c.f.e.a.a.a;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** An overlay over the whole screen; while it shows, focus steps wait. Shown, it takes the keys; a click on it or ENTER hides it (ClickAction, KeyUpListener). */
public class OverlayPanel extends Table implements HostView.ActorHost {
    public OverlayPanel() {
        setFillParent(true);
        // The panel is touchable so that a click anywhere over the screen reaches ClickAction.
        setTouchable(Touchable.enabled);
        addListener(new ClickAction(this));
        addListener(new KeyUpListener(this));
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // On hide, focus is cleared only if this panel holds it, so focus held by another actor
        // stays. Without a stage nothing happens.
        if (getStage() != null && (visible || getStage().getKeyboardFocus() == this)) {
            getStage().setKeyboardFocus(visible ? this : null);
        }
    }

    @Override
    public void hide() {
        setVisible(false);
    }
}
