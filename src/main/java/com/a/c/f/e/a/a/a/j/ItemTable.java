package com.a.c.f.e.a.a.a.j;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.e.a.ClickHandlerEight;
import com.a.c.f.e.a.a.a.e.a.ClickHandlerNine;
import com.game.client.MainGame;
import com.game.text.ItemButton;

/** A HUD window with two item slots side by side; the slot listeners open the item dialog for the item a slot holds. */
public final class ItemTable extends ParentFirstVisibilityActor {
    public final ItemButton textTable;
    public final ItemButton secondTextTable;

    public ItemTable(final SpriteRenderer renderer) {
        super(renderer);
        add(textTable = new ItemButton(renderer)).size(104f).space(10f);
        add(secondTextTable = new ItemButton(renderer)).size(104f).space(10f);
        // Looked up once here, so the game screen's HUD layer must already hold the ItemMenu when
        // this window is built.
        final ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        textTable.addListener(new ClickHandlerEight(menu));
        secondTextTable.addListener(new ClickHandlerNine(menu));
        // Sizes the window to both slots and the space between them: 104 + 10 + 104 = 218 wide,
        // 104 high.
        pack();
    }
}
