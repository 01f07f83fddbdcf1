package com.game.client.screens.panels.menu.online.social.ranking.view;

import com.badlogic.gdx.utils.Pool;

/** Rows of the ranking panel, reused between refills. */
final class ItemPool extends Pool {
    private RankingPanel panel;

    ItemPool(RankingPanel panel) {
        this.panel = panel;
    }

    @Override
    protected final Object newObject() {
        // The pool is raw, so obtain returns Object and callers must cast to
        // RankingPanel.ItemButton.
        return panel.new ItemButton(panel.getRenderer());
    }
}
