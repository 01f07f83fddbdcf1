/*
 * Handles clicks on a summary portrait by opening the HUD's item menu on the portrait's button,
 * with the single default option and default callback.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuasaVik75NeKlIilIiiiiIwhatDoYoUwanTheREhiHiHIHaHAhaHOhOHoheHEHEgiRLKuN75Closure2 extends ClickListener {

    private SummaryPanel.Portrait panel;

    QuasaVik75NeKlIilIiiiiIwhatDoYoUwanTheREhiHiHIHaHAhaHOhOHoheHEHEgiRLKuN75Closure2(SummaryPanel.Portrait panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        menu.show(
                panel.button,
                panel.button.getItem(),
                ItemActions.defaultCallback,
                new ItemMenu.Option[] {
                        ItemActions.defaultOption
                });
    }
}
