package com.a.c.f.e.a.a.a.m.b;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

/** A message bubble as wide as its text and the bubble's padding (the cell caps it). */
final class LabelWidthValue extends Value {
    private final ItemDialog.ItemRow row;

    LabelWidthValue(final ItemDialog.ItemRow row) {
        this.row = row;
    }

    @Override
    public final float get(final Actor context) {
        return this.row.label.getPrefWidth() + 20f;
    }
}
