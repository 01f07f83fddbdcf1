package com.a.c.f.e.a.a.a.u.a;

import com.a.c.EncryptedPrefs;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * The button of a key slot: shows the key bound to the slot's index, or the slot's caption while the
 * next key press is awaited for it.
 */
final class KeyButton extends TextButton {
    private final KeyPadPanel.KeySlot slot;
    private final String caption;

    KeyButton(KeyPadPanel.KeySlot slot, String text, String caption) {
        super(text, new TextButtonStyle(null, null, null, FontRegistry.bodyFont));
        this.slot = slot;
        this.caption = caption;
    }

    @Override
    public void act(float delta) {
        // While this slot is awaiting a key press the caption shows instead of a key name; this
        // check runs every frame, so the text follows the shared flags.
        super.act(delta);
        if (EncryptedPrefs.keyFlag && EncryptedPrefs.keyIndex == slot.index) {
            setText(caption);
        } else if (slot.index < EncryptedPrefs.sizes.length) {
            setText(Input.Keys.toString(EncryptedPrefs.sizes[slot.index]));
        }
    }
}
