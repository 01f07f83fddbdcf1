package com.game.client.content.menu;

/** The entries of the slide-down menu: each draws its icon and, picked, loads the range of its ordinal. */
public final class MenuEntries {
    public enum Entry {
        /**
         * There are no constants, so all() returns an empty array.
         */
        ;

        public final String source;

        Entry(final String source) {
            this.source = source;
        }

        public static Entry[] all() {
            // values() makes a new array on each call.
            return values();
        }
    }
}
