package com.a.c.c.B;

import com.a.c.c.j.Item;

/** A card of a group: the item it gives, how many, and the currency its amount is counted in. */
public final class CardEntry {
    public Item item;
    public int amount;
    /**
     * A fresh entry already has a cost type, with an empty iconName rather than null.
     */
    public CostType costType = new CostType();

    /** The currency a card's amount is paid in; its icon is drawn after the amount. */
    public static final class CostType {
        public String iconName = "";
    }
}
