package com.game.core.model.flag;

/** A flag shown in the HUD flag panel: its type names the icon, its title the text. */
public final class Flag {
    /**
     * Both are null until set.
     */
    public Type type;
    public Title title;

    public static final class Type {
        public String icon;
    }

    public static final class Title {
        public String text;

        public String getText() {
            return text;
        }
    }
}
