/*
 * Shows a flag as a fixed-size icon beside a table that holds the flag's title in a wrapped label.
 * Each setFlag call swaps the icon texture, returns the table's current labels to the pool, clears
 * the table, and adds one pooled label for the title. Pooled labels use the body font at size 24,
 * wrapping and top-left alignment.
 */
package com.game.core.ui.screens.game.hud.panels.flags.widgets;

import com.game.engine.gui.widgets.common.RegionActor;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.TextureLoader;
import com.a.a.c.SpriteRenderer;
import com.app.game.client.fonts.FontLoader;
import com.app.ui.fonts.FontRegistry;
import com.game.core.model.flag.Flag;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Iterator;

public final class LabelListPanel extends ParentFirstVisibilityActor {
    private RegionActor regionActor;
    private Table table;
    // Labels are recycled between calls to setFlag instead of being recreated.
    private Pool<TextraLabel> labelPool = new Pool<TextraLabel>() {
        @Override
        protected final TextraLabel newObject() {
            TextraLabel label = new TextraLabel("",
                    FontLoader.getFontWithLineHeight(FontRegistry.bodyFont, 24, 3f));
            label.setWrap(true);
            label.setAlignment(Align.topLeft);
            return label;
        }
    };

    public LabelListPanel(SpriteRenderer renderer) {
        super(renderer);
        regionActor = new RegionActor(this.renderer);

        // The icon cell is a 40x40 square pinned top-left, and the table added next grows into the
        // remaining space.
        add(regionActor).size(40f, 40f).top().left().padTop(10f).space(10f);
        
        table = new Table().top().left();
        add(table).grow();
    }

    /**
     * Returns this so calls can be chained; a null flag, type or title throws
     * NullPointerException.
     */
    public final LabelListPanel setFlag(Flag flag) {
        regionActor.setTexture(TextureLoader.load(flag.type.icon));

        Iterator<Actor> iterator;
        Actor child;

        // Labels are freed before clear(), since clearing first would leave nothing to iterate;
        // children that are not labels are not pooled.
        for (iterator = table.getChildren().iterator(); iterator.hasNext();) {
            if ((child = iterator.next()) instanceof TextraLabel) {
                labelPool.free((TextraLabel) child);
            }
        }

        table.clear();

        TextraLabel label = labelPool.obtain();
        // Brown text color markup followed by the flag's title
        label.setText("[#8B4E23]" + flag.title.getText());

        // growX gives the wrapping label a width from its cell, which it needs in order to wrap.
        table.add(label).growX().space(5f).row();
        return this;
    }
}
