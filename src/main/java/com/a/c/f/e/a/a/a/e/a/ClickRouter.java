package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.badlogic.gdx.utils.Align;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.game.text.ItemButton;

/** Routes clicks on a host's two item slots to the item dialog. */
public final class ClickRouter {

    /** Two item slots side by side (a click on either opens the item dialog for its item), its inventory and its button. */
    public static final class Host extends ParentFirstVisibilityActor {
        public final ItemButton firstText;
        public final ItemButton secondText;
        private final InventoryPanel inventory;

        /**
         * The layout is two 104-square slots 10 apart, 218 wide in all. Below them the inventory
         * spans both columns, then the 169 by 63 button spans both.
         */
        public Host(SpriteRenderer renderer) {
            super(renderer);
            firstText = new ItemButton(renderer);
            firstText.addListener(new FirstClickListener(this));
            secondText = new ItemButton(renderer);
            secondText.addListener(new SecondClickListener(this));
            add(firstText).size(104f).space(10f);
            add(secondText).size(104f).space(10f);
            row();
            add(inventory = new InventoryPanel(this.renderer, InventoryPanel.Mode.DEFAULT)).colspan(2);
            inventory.setFilter(new KeyMatchListener(this));
            // The host's button (StyledButton2, ButtonClickListener).
            final ContrastTextButton button = new StyledButton2(this, "", renderer);
            row();
            add(button).size(169f, 63f).colspan(2);
            button.addListener(new ButtonClickListener(this));
            // pack() must come before setPosition, because Align.center uses the current size.
            // With the size still zero, the corner rather than the centre would land on (960,
            // 540).
            pack();
            setPosition(960f, 540f, Align.center);
        }
    }
}
