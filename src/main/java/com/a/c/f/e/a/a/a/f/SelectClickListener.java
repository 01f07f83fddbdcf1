/*
 * Sends a select request through the shared NetClient instance whenever its button is clicked.
 */
package com.a.c.f.e.a.a.a.f;

import com.app.client.net.NetClient;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SelectClickListener extends ClickListener
{
    private Actor item;
    private InventoryPanel panel;

    SelectClickListener(Actor actionButton, InventoryPanel inventoryPanel)
    {
        item = actionButton;
        panel = inventoryPanel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        // The event and coordinates are ignored, so each click produces exactly one select request
        // no matter where it lands.
        NetClient.getInstance().sendSelect();
    }
}
