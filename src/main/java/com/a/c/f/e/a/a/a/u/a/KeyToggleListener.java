package com.a.c.f.e.a.a.a.u.a;

import com.a.c.EncryptedPrefs;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A click on a key slot's button makes the next key press go to that slot (see the key-press branch
 * of GameInputHandler); a second click on the same slot stops waiting.
 */
final class KeyToggleListener extends ClickListener {
    private final KeyPadPanel.KeySlot slot;

    KeyToggleListener(KeyPadPanel.KeySlot slot) {
        this.slot = slot;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Clicking the slot that is already waiting clears the flag. Clicking any other slot moves
        // the wait to it and sets the flag.
        boolean waiting = EncryptedPrefs.keyFlag && EncryptedPrefs.keyIndex == slot.index;
        EncryptedPrefs.keyIndex = slot.index;
        EncryptedPrefs.keyFlag = !waiting;
    }
}
