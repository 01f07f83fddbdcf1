/*
 * Handles a click on an options button: when the shared click target holds a selection, it saves
 * that selection through EncryptedPrefs and then asks the owning dialog to refresh.
 */
package com.a.c.f.e.b;

import com.a.c.EncryptedPrefs;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {

    private OptionsDialog.ClickTarget target;
    private OptionsDialog owner;

    ButtonClickListener(OptionsDialog.ClickTarget target,
                        OptionsDialog owner) {

        super();

        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {

        // A click with no selection returns here, so neither the save nor the refresh runs.
        if (this.target.selected == null) {
            return;
        }

        // The target's selection is read at click time rather than at construction, so a choice
        // made after the listener was built is still the one saved.
        EncryptedPrefs.saveSelection(this.target.selected);
        this.owner.refresh();
    }
}
