package com.game.client.screens.panels;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/**
 * A panel whose content comes from the server: each time it is shown (the show walk calls its hook) it asks
 * for its data with requestData(); updateContent() fills it from the data that came back.
 */
public class BasePanel extends ParentFirstVisibilityActor {
    public BasePanel(SpriteRenderer renderer) {
        super(renderer);
    }

    @Override
    protected void hide() {
        // requestData runs before updateContent, so the fill uses whatever data is held when the
        // panel is shown.
        requestData();
        updateContent();
    }

    protected void requestData() {
    }

    public void updateContent() {
    }
}
