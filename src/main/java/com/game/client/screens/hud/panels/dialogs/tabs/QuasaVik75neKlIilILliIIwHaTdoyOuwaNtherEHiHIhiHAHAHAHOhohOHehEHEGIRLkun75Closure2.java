/*
 * Makes the tab dialog's option buttons on demand, each a TabButton bound to the owning TabPanel,
 * starting with empty text and drawn with that panel's renderer.
 */
package com.game.client.screens.hud.panels.dialogs.tabs;

import com.badlogic.gdx.utils.Pool;

/** The tab dialog's pool of option buttons. */
final class QuasaVik75neKlIilILliIIwHaTdoyOuwaNtherEHiHIhiHAHAHAHOhohOHehEHEGIRLkun75Closure2 extends Pool<TabPanel.TabButton> {
    private final TabPanel owner;

    QuasaVik75neKlIilILliIIwHaTdoyOuwaNtherEHiHIhiHAHAHAHOhohOHehEHEGIRLkun75Closure2(TabPanel owner) {
        this.owner = owner;
    }

    @Override
    protected TabPanel.TabButton newObject() {
        // Pool calls this only when no freed button is waiting, so the empty label is just a
        // starting state.
        return owner.new TabButton("", owner.getRenderer());
    }
}
