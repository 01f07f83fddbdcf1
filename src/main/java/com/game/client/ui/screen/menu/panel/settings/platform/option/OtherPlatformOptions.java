/*
 * A toggle bound to EncryptedPrefs.scale as 0 or 1: any nonzero stored value shows as checked.
 */
package com.game.client.ui.screen.menu.panel.settings.platform.option;

import com.a.a.c.SpriteRenderer;
import com.a.c.EncryptedPrefs;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Other platforms (no window to resize): the interface scale toggle, sent with the settings. */
public final class OtherPlatformOptions extends ThemedButton {
    public OtherPlatformOptions(SpriteRenderer renderer) {
        super(renderer);
        // Example: a stored 2 shows checked. A click that unchecks stores 0, and checking again
        // stores 1, so values other than 0 and 1 are not kept.
        setChecked(EncryptedPrefs.scale != 0);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                EncryptedPrefs.scale = isChecked() ? 1 : 0;
            }
        });
    }
}
