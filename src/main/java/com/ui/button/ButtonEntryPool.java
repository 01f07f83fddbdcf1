/*
 * Supplies ButtonEntry rows for a ButtonPanel, building each new one as an inner instance tied to
 * that panel's renderer.
 */
package com.ui.button;

import com.badlogic.gdx.utils.Pool;

// Pool for reusing ButtonEntry instances
final class ButtonEntryPool extends Pool
{
    private ButtonPanel panel;
    
    ButtonEntryPool(ButtonPanel panel) { this.panel = panel; }
    
    @Override
    protected final Object newObject() {
        return panel.new ButtonEntry(panel.getRenderer());
    }
}
