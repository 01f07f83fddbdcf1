/*
 * Pool that builds item buttons drawn with the owning portrait's renderer, giving each a click
 * listener that opens the item menu and adding it to one shared button group.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class QuasaVik75NeKlIilIiiiiIwhatDoYoUwanTheREhiHiHIHaHAhaHOhOHoheHEHEgiRLKuN75Closure extends Pool {

    private ButtonGroup<Button> buttonGroup = new ButtonGroup<>();

    private SummaryPanel.Portrait owner;

    QuasaVik75NeKlIilIiiiiIwhatDoYoUwanTheREhiHiHIHaHAhaHOhOHoheHEHEgiRLKuN75Closure(SummaryPanel.Portrait owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected final Object newObject() {
        final ItemButton item = new ItemButton(owner.getRenderer());
        item.addListener(new PooledItemListener(this, item));
        buttonGroup.add(item);
        return item;
    }
}
