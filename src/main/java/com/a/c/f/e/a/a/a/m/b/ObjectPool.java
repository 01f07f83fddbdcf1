package com.a.c.f.e.a.a.a.m.b;

import com.badlogic.gdx.utils.Pool;

final class ObjectPool extends Pool<CaptionPanel.CaptionItem>
{
    private CaptionPanel panel;
    
    ObjectPool(final CaptionPanel panel) {
        this.panel = panel;
    }
    
    @Override
    protected final CaptionPanel.CaptionItem newObject() {
        return this.panel.new CaptionItem(this.panel.inputPattern);
    }
}
