package com.a.c.f.e.a.a.a.v.a;

import com.badlogic.gdx.utils.Pool;

/** The card panel's buttons, reused each time the panel rebuilds its list. */
final class CardPool extends Pool<CardPanel.CardButton> {
    private final CardPanel panel;

    CardPool(CardPanel panel) {
        this.panel = panel;
    }

    @Override
    protected CardPanel.CardButton newObject() {
        // Each new button is an inner instance bound to this panel and drawn with its renderer.
        return panel.new CardButton(panel.getRenderer());
    }
}
