package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.utils.Align;
import com.game.text.ItemButton;

/** The start, shop and exit buttons of the main menu view; each opens the item dialog for its item. */
public final class MenuView extends ParentFirstVisibilityActor {
    /**
     * Left package-private, so listeners in this package, each built with this view, can reach the
     * buttons.
     */
    ItemButton startButton, shopButton, exitButton;

    public MenuView(SpriteRenderer renderer) {
        super(renderer);
        add(startButton = new ItemButton(this.renderer)).size(104f).space(10f);
        startButton.addListener(new StartClickListener(this));
        add(shopButton = new ItemButton(this.renderer)).size(104f).space(10f);
        shopButton.addListener(new ShopClickListener(this));
        add(exitButton = new ItemButton(this.renderer)).size(104f).space(10f);
        exitButton.addListener(new ExitClickListener(this));
        // pack() sizes the view to its three buttons first, so the centring in setPosition uses
        // the final width.
        pack();
        setPosition(960f, 540f, Align.center);
    }
}
