package com.game.app.data.options;

/**
 * One option the option dialog lists (GameState.world.options): its row shows the title with its icon's text, the
 * description and its parent's description, and draws the icon of its type; the row's popup entries act on its id.
 */
public final class OptionData {
    /** The state of the player's option in a layer (GameState.World.optionFor). */
    public enum State { ACTIVE }

    /**
     * The row's popup entries act on this id.
     */
    public int id;
    public String title = "";
    public String description = "";
    public final Icon icon = new Icon();
    /**
     * The row shows this option's description, so it is read whenever the row is drawn.
     */
    public OptionData parent;
    /**
     * iconKey names the texture region that is drawn, while icon.text is shown with the title.
     */
    public final Type type = new Type();

    public static final class Icon {
        public String text = "";
    }

    public static final class Type {
        /** The name of the icon's texture region. */
        public String iconKey = "";
    }
}
