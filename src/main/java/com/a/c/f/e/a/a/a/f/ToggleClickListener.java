/*
 * Passes each click on its actor to the toggle method of the owning ItemMenu.Panel; the panel
 * reference is its only state.
 */
package com.a.c.f.e.a.a.a.f;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleClickListener extends ClickListener
{
    private ItemMenu.Panel panel;

    ToggleClickListener(ItemMenu.Panel ownerPanel)
    {
        panel = ownerPanel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        panel.toggle();
    }
}
