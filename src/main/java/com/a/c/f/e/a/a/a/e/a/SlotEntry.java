package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.utils.Align;
import com.game.text.ItemButton;

/** An entry with a forward item slot and a second item slot; clicking one opens the item dialog for its item. */
public final class SlotEntry extends ParentFirstVisibilityActor {
    /**
     * Left package-private, so listeners in this package can reach the slots.
     */
    ItemButton forwordItem, secondItem;

    public SlotEntry(SpriteRenderer renderer) {
        super(renderer);
        add(forwordItem = new ItemButton(this.renderer)).size(104f).space(10f);
        forwordItem.addListener(new ClickListenerFirst(this));
        add(secondItem = new ItemButton(this.renderer)).size(104f).space(10f);
        secondItem.addListener(new ClickListenerSecond(this));
        // Packed before setPosition, so centring at 960, 540 uses the size of both slots.
        pack();
        setPosition(960f, 540f, Align.center);
    }
}
