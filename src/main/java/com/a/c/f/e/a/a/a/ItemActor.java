package com.a.c.f.e.a.a.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.a.a.a.f.CaptionLabel;
import com.app.core.data.option.OptionInfo;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * The HUD box a click on an option-grid slot opens (ClickAction): addItem(slot, option) shows the option's
 * title and subtitle below the slot; a touch elsewhere closes it.
 */
public final class ItemActor extends Panel {
    private final CaptionLabel title;
    private final CaptionLabel subtitle;

    public ItemActor(SpriteRenderer renderer) {
        super(renderer, null, 0f, 0f, Align.topLeft, 240f, 0f);
        title = new CaptionLabel(renderer);
        add(title).growX().height(40f).row();
        subtitle = new CaptionLabel(renderer);
        add(subtitle).growX().height(40f);
    }

    public void addItem(Actor slot, OptionInfo option) {
        title.setText(option.optionInfoTemplate.title);
        subtitle.setText(option.optionInfoTemplate.subtitle);
        setHeight(getPrefHeight());
        final Vector2 corner = slot.localToStageCoordinates(new Vector2(0f, 0f));
        setPosition(corner.x, corner.y, Align.topLeft);
        setVisible(true);
    }

    @Override
    protected boolean isClosable() {
        return true;
    }
}
