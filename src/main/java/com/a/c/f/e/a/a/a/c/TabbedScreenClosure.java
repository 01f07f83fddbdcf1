package com.a.c.f.e.a.a.a.c;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.net.NetSender;

/**
 * A tab page that keeps the entry it shows and sends a report each time it hides.
 */
final class TabbedScreenClosure extends ParentFirstVisibilityActor {
    // The instance that created this listener.
    private Actor wrapped;
    /** The entry of the tab state this tab shows, null for none. */
    Object selected;

    TabbedScreenClosure(Actor wrapped, SpriteRenderer spriteRenderer) {
        // The renderer goes to the ParentFirstVisibilityActor base.
        super(spriteRenderer);
        this.wrapped = wrapped;
    }

    /**
     * The entry is stored as given; null clears it.
     */
    final void select(Object entry) {
        this.selected = entry;
    }

    @Override
    public final void onHidden() {
        // Each time this listener's hide callback fires, a report is sent through the shared
        // NetSender instance; nothing here limits it to one send.
        NetSender.getInstance().sendReport();
    }
}
