package com.a.c.f.e.a.a.a.k.a;

import com.a.c.GenericAdvancedItemFactory;
import com.a.c.f.e.a.a.a.ActionCallbackAlt;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler that opens the item menu for the list's currently selected button rather than the
 * button clicked.
 */
final class QuasaVik75NeKlIilIiiiiIwhatDoYoUwanTheREhiHiHIHaHAhaHOhOHoheHEHEgiRLKuN75Closure2 extends ClickListener {

    private SummaryPanel.ItemList panel;

    QuasaVik75NeKlIilIiiiiIwhatDoYoUwanTheREhiHiHIHaHAhaHOhOHoheHEHEgiRLKuN75Closure2(SummaryPanel.ItemList panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Assumes panel.selectedButton is non-null when clicked; a null selection throws before
        // the menu is shown.
        ItemMenu menu = GenericAdvancedItemFactory.instance.getScreen().windows.get(ItemMenu.class);
        menu.show(
                panel.selectedButton,
                panel.selectedButton.getItem(),
                ItemActions.defaultCallback,
                new ItemMenu.OptionItem[] {
                        ItemActions.defaultOption
                });
    }
}
