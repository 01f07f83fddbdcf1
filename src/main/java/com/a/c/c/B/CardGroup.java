package com.a.c.c.B;

import com.badlogic.gdx.utils.Array;

/** The cards the card panel lists, two a row. */
public final class CardGroup {
    /**
     * Two a row: 5 cards make 3 rows, the last holding one card.
     */
    public final Array<CardEntry> cards = new Array<>();
}
