package com.game.client.screens.panels.menu.online.social.ranking.view;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Listens on a ranking row; it only tracks the press, which the row's pressed shade shows. */
final class ItemClickListener extends ClickListener {
    private RankingPanel.ItemButton row;
    private RankingPanel panel;

    ItemClickListener(RankingPanel.ItemButton row, RankingPanel panel) {
        this.row = row;
        this.panel = panel;
    }
}
