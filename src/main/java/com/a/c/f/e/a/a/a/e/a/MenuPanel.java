package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.a.c.f.e.a.a.a.f.ToggleButton;
import com.badlogic.gdx.utils.Align;
import com.game.text.ItemButton;

/** The use slot and the action slot of the game menu (clicking one opens the item dialog for its item), its exit button,
 * its inventory and its music and sound toggles. */
public final class MenuPanel extends ParentFirstVisibilityActor {
    ItemButton useSlot, actionSlot;
    private final InventoryPanel inventory;

    /**
     * A table column takes its widest cell, so the 169-wide toggles widen columns 0 and 1. The
     * first row then spans 4 × 169 + 3 × 10 = 706 rather than 576.
     */
    public MenuPanel(SpriteRenderer renderer) {
        super(renderer);
        add(useSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        useSlot.addListener(new ItemUseClickListener(this));
        add(actionSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        actionSlot.addListener(new SecondaryActionClickListener(this));
        final IconButton exitButton = new IconButton(this, "", this.renderer);
        add(exitButton).size(169f, 63f).space(10f);
        exitButton.addListener(new ExitCommandListener(this));
        // the panel's action button (ButtonClickListener2)
        final EncryptedLabelButton actionButton = new EncryptedLabelButton(this, "", this.renderer);
        add(actionButton).size(169f, 63f).space(10f);
        actionButton.addListener(new ButtonClickListener2(this));
        row();
        // colspan(4) matches the four cells of the first row. A larger count would add new
        // columns.
        add(inventory = new InventoryPanel(this.renderer, InventoryPanel.Mode.DEFAULT)).colspan(4);
        inventory.setFilter(new ConditionPredicate(this));
        // The game menu's music and sound toggles (MusicToggleClickListener, SoundToggleClickListener).
        row();
        final ToggleButton music = new ToggleButton("", this.renderer);
        add(music).size(169f, 63f).space(10f);
        music.addListener(new MusicToggleClickListener(this));
        final ToggleButton sound = new ToggleButton("", this.renderer);
        add(sound).size(169f, 63f).space(10f);
        sound.addListener(new SoundToggleClickListener(this));
        // Packed before centring, for the same reason as in ClickRouter.Host: Align.center needs
        // the final size.
        pack();
        setPosition(960f, 540f, Align.center);
    }
}
