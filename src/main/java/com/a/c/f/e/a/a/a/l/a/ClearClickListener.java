/*
 * Clicking empties the panel's collected items and switches which of its two groups is visible.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClearClickListener extends ClickListener {
    private Panel panel;

    ClearClickListener(Panel p) {
        panel = p;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        panel.items.clear();
        // 26085 ^ 26085 is 0, so the main group is hidden; the next line's XOR gives 1, so the
        // extra group is shown.
        panel.group.setVisible((26085 ^ 26085) != 0);
        panel.extraGroup.setVisible((12887 ^ 12886) != 0);
    }
}
