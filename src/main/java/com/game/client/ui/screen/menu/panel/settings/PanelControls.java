/*
 * A fixed 133 by 50 button with an empty label. Each click saves EncryptedPrefs and then calls
 * MessageSender's sendAll.
 */
package com.game.client.ui.screen.menu.panel.settings;

import com.a.a.c.SpriteRenderer;
import com.a.c.EncryptedPrefs;
import com.a.d.net.MessageSender;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The settings page's apply button: keeps the settings and sends them to the server (command 46). */
public final class PanelControls extends ContrastTextButton {
    public PanelControls(SpriteRenderer renderer) {
        super("", renderer);
        setSize(133.0f, 50.0f);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Saving comes before sending, in that order, on every click.
                EncryptedPrefs.save();
                MessageSender.getInstance().sendAll();
            }
        });
    }
}
