package com.game.client.screens.panels.main.views.tabs.collection.cards.rows;

import com.a.a.c.SpriteRenderer;
import com.game.client.screens.panels.BasePanel;

/**
 * Left half of the card collection tab (CardPanel): a panel its owner only builds, sizes and adds.
 */
public final class RowsPanel extends BasePanel {
    /**
     * This adds nothing to BasePanel, so showing it runs only the empty requestData and
     * updateContent.
     */
    public RowsPanel(SpriteRenderer renderer) {
        super(renderer);
    }
}
