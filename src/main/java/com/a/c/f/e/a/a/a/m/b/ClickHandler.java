package com.a.c.f.e.a.a.a.m.b;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler extends ClickListener
{
    private CaptionPanel.CaptionSlot row;
    private CaptionPanel panel;
    
    ClickHandler(final CaptionPanel.CaptionSlot row, final CaptionPanel panel) {
        this.row = row;
        this.panel = panel;
    }
    
    @Override
    public final void clicked(final InputEvent event, final float f, final float f2) {
        if (this.row.defaultItem == null) {
            return;
        }
        // the panel that encloses the slot, not the captured one
        this.row.getPanel().hideTree(this.row.defaultItem);
    }
}
