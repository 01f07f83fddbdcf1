package com.a.c.f.e.b;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import org.junit.jupiter.api.Test;

/** A click on the menu panel's icon (its ToggleVisibilityListener) shows the label and hides the icon. */
class MenuPanelTest {

    @Test
    void clickShowsTheLabelAndHidesTheIcon() {
        final Actor label = new Actor();
        final Actor icon = new Actor();
        final MenuPanel panel = new MenuPanel(label, icon);
        assertFalse(label.isVisible());
        assertTrue(icon.isVisible());

        for (EventListener listener : icon.getListeners()) {
            ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
        }

        assertTrue(label.isVisible());
        assertFalse(icon.isVisible());
    }
}
