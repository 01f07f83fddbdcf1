package com.a.c.f.e.a.a.a.j;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.Panel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/**
 * The item dialog the slot listeners open: show(slot, item, default option, options) lists the options
 * as buttons beside the slot, the default one marked; a click hides the dialog and runs that option with
 * the item.
 */
public final class ItemMenu extends Panel {

    /** One choice of the dialog, run with the item of the slot it was opened for. */
    public interface Option {
        String getName();

        void run(Item item);
    }

    /** The slot the dialog is open for, as the anchor of its buttons' host: a click also asks for one game update. */
    private final ButtonHost.Anchor anchor = new ButtonHost.Anchor();
    /**
     * The lambda always returns the same anchor object, and show changes its owner, so the host
     * sees the slot of the latest show.
     */
    final ButtonHost host = new ButtonHost(() -> anchor);

    public ItemMenu(SpriteRenderer renderer) {
        // Starts 0 high; show sets the height once the buttons are added.
        super(renderer, null, 0f, 0f, Align.bottomLeft, 240f, 0f);
        pad(10f);
    }

    public void show(Actor slot, Item item, Option defaultOption, Option[] options) {
        // The buttons of the previous show are removed, so options do not pile up between opens.
        clearChildren();
        anchor.owner = slot;
        for (final Option option : options) {
            final ContrastTextButton button = new ContrastTextButton(option.getName(), renderer);
            if (option == defaultOption) {
                // Only the option identical to defaultOption (==) is marked; an equal but separate
                // object is not.
                button.setFontColor(Color.YELLOW);
            }
            button.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The dialog is closed before the option runs.
                    close();
                    option.run(item);
                }
            });
            // Each button takes a ButtonData from the host's pool for its second listener.
            button.addListener(new ClickHandler((ButtonHost.ButtonData) host.pool.obtain(), host));
            add(button).growX().height(60f).space(5f).row();
        }
        // Set after the rows are added so the height covers them all: 3 options give 3*60 + 2*5 +
        // 2*10 padding = 210.
        setHeight(getPrefHeight());
        // The slot's bottom-right corner in stage coordinates; the dialog's bottom-left goes
        // there, so it opens right beside the slot, bottoms aligned.
        final Vector2 corner = slot.localToStageCoordinates(new Vector2(slot.getWidth(), 0f));
        setPosition(corner.x, corner.y);
        setVisible(true);
    }

    @Override
    protected boolean isClosable() {
        // Lets the dialog be closed.
        return true;
    }
}
