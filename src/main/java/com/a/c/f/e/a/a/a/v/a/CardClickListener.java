/*
 * Opens the HUD's item dialog for the item on the clicked card button, offering the primary,
 * secondary and tertiary menu options with the primary one preselected; the dialog is looked up
 * from the game screen's HUD layer on every click.
 */
package com.a.c.f.e.a.a.a.v.a;

import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.client.MainGame;

/** Opens the item dialog for the clicked card's item, as the other item lists do. */
final class CardClickListener extends ClickListener {
    private final CardPanel.CardButton button;
    private final CardPanel panel;

    CardClickListener(CardPanel.CardButton button, CardPanel panel) {
        this.button = button;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Pooled buttons may hold no card, or a card without an item, so such clicks return before
        // any dialog is looked up.
        if (button.card == null || button.card.item == null) {
            return;
        }
        ItemMenu dialog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        dialog.show(button, button.card.item, MenuOptions.primary,
                new ItemMenu.Option[] {MenuOptions.primary, MenuOptions.secondary, MenuOptions.tertiary});
    }
}
