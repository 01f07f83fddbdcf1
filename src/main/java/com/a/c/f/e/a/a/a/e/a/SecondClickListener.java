/*
 * On each click, fetches the ItemMenu from the running game screen's HUD layer and shows it for
 * the host's second text entry and that entry's item, with ItemActions.callback passed as the
 * action and as the single option.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SecondClickListener extends ClickListener {
    /**
     * The host's secondText is read on every click, so the menu opens for whatever entry the host
     * holds at that moment.
     */
    private ClickRouter.Host host;

    SecondClickListener(ClickRouter.Host host) {
        this.host = host;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Registers the host's second text entry with the screen's option item
        MainGame.instance.getGameScreen()
                .hudLayer.get(ItemMenu.class).show(
                host.secondText, host.secondText.getItem(),
                ItemActions.callback, new ItemMenu.Option[]{ItemActions.callback});

    }
}
