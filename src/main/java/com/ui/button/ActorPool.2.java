package com.ui.button;

import com.badlogic.gdx.utils.Pool;

// Pool for reusing ButtonEntry instances
final class ActorPool extends Pool
{
    private ButtonPanel panel;
    
    ActorPool(ButtonPanel panel) { this.panel = panel; }
    
    @Override
    protected final Object newObject() {
        return panel.new ButtonEntry(panel.renderer);
    }
}
