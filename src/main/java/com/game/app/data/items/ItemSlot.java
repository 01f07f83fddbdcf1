package com.game.app.data.items;

/** Holds the item lying in a level pickup; empty (null) once it is taken. */
public final class ItemSlot {
    /**
     * Null means the item is taken; check it before reading textureName.
     */
    public Item item;

    public static final class Item {
        /** The texture the item is shown with. */
        public String textureName;
    }
}
