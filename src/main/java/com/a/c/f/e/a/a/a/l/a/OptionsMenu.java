package com.a.c.f.e.a.a.a.l.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.client.MainGame;
import com.game.text.ItemButton;

/** The owner of ButtonPool: a menu of pooled option slots in one group, one for each item of the bag; a slot opens the item dialog (FocusClickListener). */
public final class OptionsMenu extends ParentFirstVisibilityActor {
    /** The renderer every pooled option slot is drawn with. */
    final SpriteRenderer buttonStyle;
    /**
     * Built before buttonStyle is assigned; no slot may be obtained during construction.
     */
    final ButtonPool options = new ButtonPool(this);
    final Table list = new Table().top().left();

    public OptionsMenu(SpriteRenderer renderer) {
        super(renderer);
        buttonStyle = renderer;
        // Added before the list, so the list is drawn over the frame.
        addActor(new Menu(renderer, this));
        addActor(list);
    }

    /** Runs as the menu is shown: lists the bag as it is now. */
    @Override
    protected void hide() {
        // The old slots go back to the pool and the list is refilled from the bag.
        ItemButton.list(list, options, MainGame.state.items);
    }
}
