package com.game.client.data.cards;

/** A card of the player's collection as the collection grid shows it. */
public final class CardInfo {
    public int id;
    /**
     * Text fields start empty, not null. Health is held as text.
     */
    public String title = "";
    public String icon = "";
    public String health = "";
    public int damage;
}
