/*
 * Pool that creates ItemRow instances as inner objects of its dialog, each given the dialog's
 * renderer.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.badlogic.gdx.utils.Pool;

final class ObjectPool extends Pool<ItemDialog.ItemRow>
{
    private ItemDialog panel;
    
    ObjectPool(final ItemDialog panel) {
        this.panel = panel;
    }
    
    @Override
    protected final ItemDialog.ItemRow newObject() {
        return this.panel.new ItemRow(this.panel.getRenderer());
    }
}
