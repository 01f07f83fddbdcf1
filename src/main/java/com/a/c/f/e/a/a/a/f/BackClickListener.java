/*
 * Passes each click on its actor to the back method of the owning ItemMenu.Panel, which decides
 * what going back does.
 */
package com.a.c.f.e.a.a.a.f;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackClickListener extends ClickListener
{
    private ItemMenu.Panel panel;

    BackClickListener(ItemMenu.Panel ownerPanel)
    {
        panel = ownerPanel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        panel.back();
    }
}
