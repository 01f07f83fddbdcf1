package com.game.client.ui.screen.widget.menu.popup;

import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.game.engine.gui.widgets.common.SpriteActor;

/**
 * Popup menu opened at a stage point: show(x, y, alignment, actions) lists the given actions (null
 * entries skipped) as buttons; a click hides the menu, then runs the button's action.
 */
public final class ContextMenu extends SpriteActor {

    /** An entry's action; create(value) gives it the value it acts on (an id) and returns it. */
    public abstract static class MenuAction {
        /**
         * The entries are shared static instances, so this holds whatever the last create call
         * set, for every menu holding the entry.
         */
        public Object value;

        /** The four entries an option-list row opens (OptionDialogClosure4), top to bottom. */
        public static final MenuAction topEntry = new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure2();
        public static final MenuAction upperEntry = new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure3();
        public static final MenuAction lowerEntry = new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure4();
        public static final MenuAction bottomEntry = new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure5();
        /** The two entries an item-window row opens (p.a.ItemClickListener). */
        public static final MenuAction primary = new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure6();
        public static final MenuAction secondary = new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure10();

        public abstract void run();

        /**
         * Sets the value on this shared instance and returns it, not a new entry; set it just
         * before the menu is shown.
         */
        public final MenuAction create(Object value) {
            this.value = value;
            return this;
        }
    }

    /** The six entries a guild member's row opens (c.a.ActorClickListener): REMOVE and SHARE where the request
     *  names fit (remove, invite), the others in order over the remaining requests. */
    public static final class Action {
        /**
         * Same object as MenuAction.secondary: a value given through either is seen through both.
         */
        public static final MenuAction OPEN = MenuAction.secondary;
        public static final MenuAction DETAILS = new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure11();
        public static final MenuAction EDIT = new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure13();
        public static final MenuAction REMOVE = new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure12();
        public static final MenuAction SHARE = new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure15();
        public static final MenuAction EXPORT = new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure14();
    }

    /** The five entries the target frame (ProgressButton) opens for the selected body, over the requests above. */
    public static final class Row {
        /**
         * Every row entry is an alias of an entry above, so create on one sets the value of its
         * twin too.
         */
        public static final MenuAction HEADER = MenuAction.lowerEntry;
        public static final MenuAction UNLOCK = Action.DETAILS;
        public static final MenuAction ALLIANCE = Action.SHARE;
        public static final MenuAction STATS = MenuAction.upperEntry;
        public static final MenuAction DETAILS = MenuAction.secondary;
    }

    /**
     * A button with an empty label; the listener gets both the item and its menu.
     */
    final class MenuItem extends ContrastTextButton {
        final ContextMenu outer = ContextMenu.this;
        final MenuAction target;

        MenuItem(MenuAction target) {
            super("", ContextMenu.this.renderer);
            this.target = target;
            addListener(new QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure(this, ContextMenu.this));
        }
    }

    public ContextMenu(SpriteRenderer renderer) {
        super(renderer);
        // Hidden until show is called.
        setVisible(false);
    }

    /**
     * Rebuilds the menu on each call: old buttons go first. actions must not be null; an array of
     * only nulls gives an empty menu.
     */
    public void show(float x, float y, int alignment, MenuAction[] actions) {
        clearChildren();
        for (MenuAction action : actions) {
            if (action != null) {
                // Each entry is a 220 by 50 button on its own row, with 4 units between rows.
                add(new MenuItem(action)).width(220f).height(50f).space(4f).row();
            }
        }
        // Sized to its rows before it is placed, so the alignment works on the final size.
        pack();
        setPosition(x, y, alignment);
        setVisible(true);
        // Brought to the front so it draws over actors added after it.
        toFront();
    }

    public void hide() {
        setVisible(false);
    }
}
