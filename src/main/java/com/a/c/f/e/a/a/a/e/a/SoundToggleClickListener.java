/*
 * Sends one fixed request code through the shared PacketSender instance each time the attached
 * actor is clicked.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SoundToggleClickListener extends ClickListener {
    private Actor panel;

	SoundToggleClickListener(final Actor panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(final InputEvent event, final float x2, final float y) {
    	// This calls handleRequest rather than handleCommand, which the exit and music listeners
    	// use; the event and coordinates are ignored.
    	PacketSender.getInstance()
                .handleRequest((int) -2501848922712961387L
                ^ 0xe94);
    }
}
