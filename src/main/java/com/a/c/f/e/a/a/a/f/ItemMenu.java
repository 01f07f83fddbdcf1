package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.game.text.ItemButton;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.github.tommyettinger.textra.TextraLabel;

/**
 * The item window of the inventory: a menu bar of item slots that a toggle opens, and a panel of item
 * slots; each slot is a pooled item button with a pooled label, and a click on a slot opens the item
 * dialog for its item. Bar and panel hide again on a touch outside them.
 */
public final class ItemMenu extends ParentFirstVisibilityActor {
    /** The renderer the pooled item buttons are built with. */
    final SpriteRenderer labelPool;
    final MenuBar menuBar;
    final Panel panel;
    final ContrastTextButton closeButton;

    public ItemMenu(SpriteRenderer renderer) {
        super(renderer);
        // Assigned before menuBar and panel are built, because their constructors read it.
        labelPool = renderer;
        menuBar = new MenuBar(this);
        // Bar and panel start hidden; only their toggles bring them out.
        menuBar.setVisible(false);
        panel = new Panel(this);
        panel.setVisible(false);
        final MenuToggle toggle = new MenuToggle(this);
        toggle.addListener(new VisibilityToggleListener(toggle, this));
        final Opener opener = new Opener(this);
        // The opener carries three listeners, and every click runs all of them in the order they
        // were added.
        opener.addListener(new VisibilityToggle(opener, this));
        opener.addListener(new ToggleClickListener(panel));
        opener.addListener(new ShowPanelOnClickListener(this));
        closeButton = new com.game.engine.gui.widgets.common.StyledButton(this, "", renderer);
        // The close button flips the panel the same way the opener does, through its own
        // ToggleClickListener.
        closeButton.addListener(new ToggleClickListener(panel));
        closeButton.setVisible(false);
        // Three columns in the first row; the bar and the panel below span all three.
        add(toggle).size(169f, 63f);
        add(opener).size(169f, 63f);
        add(closeButton).size(169f, 63f).row();
        add(menuBar).colspan(3).grow().row();
        add(panel).colspan(3).grow();
    }

    /** Lists items in the menu bar and in the panel. */
    public void setItems(Array<Item> items) {
        // Both views are filled from the same array, so they list the same items in the same
        // order.
        menuBar.fill(items);
        panel.fill(items);
    }

    /** Runs as the window is shown: lists the player's bag as it is now. */
    @Override
    protected void hide() {
        // Reads MainGame.state.items on each call, so a replaced bag array is still picked up.
        setItems(com.game.client.MainGame.state.items);
    }

    /** Hands the rows of table back to their pools and lists items in it: one slot and one label a row. */
    static void fill(Table table, Pool<?> buttons, Pool<?> labels, Array<Item> items) {
        for (Actor child : table.getChildren()) {
            // Children are sorted by type: ItemButtons go back to buttons, and every other child
            // goes to labels.
            if (child instanceof ItemButton) {
                ((Pool<Object>) buttons).free(child);
            } else {
                ((Pool<Object>) labels).free(child);
            }
        }
        // Cleared only after freeing, because clearChildren empties the list walked above.
        table.clearChildren();
        for (Item item : items) {
            final ItemButton button = (ItemButton) buttons.obtain();
            button.setItem(item);
            final TextraLabel label = (TextraLabel) labels.obtain();
            // A null item gets an empty label.
            label.setText(item == null ? "" : item.name);
            table.add(button).size(104f).space(10f);
            table.add(label).growX().row();
        }
    }

    /** The drop-down bar of item slots; hidden until its toggle is clicked. */
    public static final class MenuBar extends ParentFirstVisibilityActor {
        final ItemMenu owner;
        private final MenuButtonPool buttons;
        private final LabelPool labels = new LabelPool(this);
        private final Table rows = new Table();

        MenuBar(ItemMenu owner) {
            super(owner.labelPool);
            this.owner = owner;
            buttons = new MenuButtonPool(owner);
            add(rows).grow();
        }

        void fill(Array<Item> items) {
            ItemMenu.fill(rows, buttons, labels, items);
        }

        @Override
        protected void setStage(Stage stage) {
            // The listener goes on a stage only when the stage actually changes; setStage(null) on
            // removal adds nothing.
            if (stage != null && getStage() != stage) {
                stage.addListener(new HideOnOutsideTouchListener(this, stage));
            }
            super.setStage(stage);
        }
    }

    /** The panel of item slots; a toggle flips it, back leaves it for the menu bar. */
    public static final class Panel extends ParentFirstVisibilityActor {
        final ItemMenu owner;
        private final ItemPanelPool buttons;
        private final PanelLabelPool labels = new PanelLabelPool(this);
        private final Table rows = new Table();

        Panel(ItemMenu owner) {
            super(owner.labelPool);
            this.owner = owner;
            buttons = new ItemPanelPool(owner);
            final ContrastTextButton back = new ContrastTextButton("", renderer);
            back.addListener(new BackClickListener(this));
            add(rows).grow().row();
            add(back).size(169f, 63f);
        }

        void fill(Array<Item> items) {
            ItemMenu.fill(rows, buttons, labels, items);
        }

        void back() {
            setVisible(false);
            owner.menuBar.setVisible(true);
        }

        void toggle() {
            setVisible(!isVisible());
        }

        @Override
        protected void setStage(Stage stage) {
            if (stage != null && getStage() != stage) {
                // Same rule as the menu bar: a dismisser is added only when the panel moves to a
                // different, non-null stage.
                stage.addListener(new OutsideTouchDismisser(this, stage));
            }
            super.setStage(stage);
        }
    }

    /** Opens the menu bar. */
    static final class MenuToggle extends ContrastTextButton {
        final ItemMenu owner;

        MenuToggle(ItemMenu owner) {
            super("", owner.labelPool);
            this.owner = owner;
        }
    }

    /** Brings out the close button; the panel is flipped from here too. */
    static final class Opener extends ContrastTextButton {
        final ItemMenu owner;

        Opener(ItemMenu owner) {
            super("", owner.labelPool);
            this.owner = owner;
        }
    }
}
