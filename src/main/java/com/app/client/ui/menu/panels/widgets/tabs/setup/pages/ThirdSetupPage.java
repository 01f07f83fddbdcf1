package com.app.client.ui.menu.panels.widgets.tabs.setup.pages;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** A page of the setup tab bar (TabBarSetup); its content is not in the program. */
public final class ThirdSetupPage extends ParentFirstVisibilityActor {
    public ThirdSetupPage(SpriteRenderer renderer) {
        // Passes the renderer on; the page adds nothing of its own.
        super(renderer);
    }
}
