package com.app.game.story.choices;

/** One option of a story choice, as its card shows it: label, icon, the amount it gives and its unit, and whether it is the one picked. */
public final class Option {
    public String label = "";
    public final Icon icon = new Icon();
    /**
     * The amount shown on the card, followed by unit.name.
     */
    public int value;
    public final Unit unit = new Unit();
    /** SELECTED once the player has picked this option; null before. */
    public State state;

    /** The option's icon (IconRegistry.get(id)). */
    public static final class Icon {
        public int id;
    }

    /** The unit of the option's value; its name follows the value on the card. */
    public static final class Unit {
        public String name = "";
    }

    /**
     * The only value: an option is either SELECTED or null, and picking a card clears all others
     * first.
     */
    public enum State {
        SELECTED
    }
}
