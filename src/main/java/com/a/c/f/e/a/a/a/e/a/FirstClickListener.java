/*
 * On each click, fetches the ItemMenu from the running game screen's HUD layer and shows it for
 * the host's first text entry and that entry's item, with ItemActions.callback as both the action
 * and the only option.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FirstClickListener extends ClickListener {
    /**
     * The host's firstText is read at click time, not at construction, so a later change to it is
     * picked up.
     */
    private ClickRouter.Host host;

    FirstClickListener(ClickRouter.Host host) {
        this.host = host;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Registers the host's first text entry with the screen's option item
        MainGame.instance.getGameScreen()
                .hudLayer.get(ItemMenu.class).show(
                host.firstText, host.firstText.getItem(),
                ItemActions.callback, new ItemMenu.Option[]{ItemActions.callback});
    }
}
