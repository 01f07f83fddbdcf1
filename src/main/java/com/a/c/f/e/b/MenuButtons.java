package com.a.c.f.e.b;

import com.a.a.c.SpriteRenderer;
import com.a.c.EncryptedPrefs;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The menu page's buttons: its reset button (EncryptedButton, ResetClickListener) calls resetState(), which forgets the saved choice. */
final class MenuButtons extends Table {
    MenuButtons(SpriteRenderer renderer) {
        // The reset button is built on this table with an empty label.
        final EncryptedButton reset = new EncryptedButton(this, "", renderer);
        add(reset).size(169.0F, 63.0F);
        reset.addListener(new ResetClickListener(this));
    }

    /**
     * Saving an empty selection is what clears the stored choice. This is static, so the listener
     * needs no instance.
     */
    static void resetState() {
        EncryptedPrefs.saveSelection("");
    }
}
