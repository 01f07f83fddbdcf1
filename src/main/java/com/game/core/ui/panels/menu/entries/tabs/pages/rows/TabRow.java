package com.game.core.ui.panels.menu.entries.tabs.pages.rows;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.app.game.client.fonts.FontLoader;
import com.app.ui.fonts.FontRegistry;
import com.game.core.model.tabs.TabItem;
import com.github.tommyettinger.textra.TextraLabel;

/** The page of one entry of the tab panel: shows the name of the entry it is bound to, whose state says whether it can be chosen. */
public final class TabRow extends ParentFirstVisibilityActor {
    private final TextraLabel label = new TextraLabel("", FontLoader.getFont(FontRegistry.labelFont, 24));
    /**
     * Starts with an empty item, so getState() never returns null before bind().
     */
    private TabItem item = new TabItem();

    public TabRow(SpriteRenderer skin) {
        super(skin);
        add(label).growX();
    }

    /**
     * Replaces the bound item and shows its label; item must not be null, since its label is read
     * at once.
     */
    public void bind(TabItem item) {
        this.item = item;
        label.setText(item.label);
    }

    public TabItem getState() {
        return item;
    }
}
