/*
 * A toggle that starts checked from EncryptedPrefs.verbose. Each click writes its checked state
 * back to that flag and has MainGame apply the display mode again.
 */
package com.game.client.ui.screen.menu.panel.settings.platform.option;

import com.a.a.c.SpriteRenderer;
import com.a.c.EncryptedPrefs;
import com.game.client.MainGame;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Desktop only: the full-screen display toggle the game applies to its window. */
public final class DesktopOptions extends ThemedButton {
    public DesktopOptions(SpriteRenderer renderer) {
        super(renderer);
        setChecked(EncryptedPrefs.verbose);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The checked state is read at click time and stored as the flag's new value.
                EncryptedPrefs.verbose = isChecked();
                // Runs only after the flag is written.
                MainGame.applyDisplayMode();
            }
        });
    }
}
