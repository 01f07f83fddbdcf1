package com.app.game.story.choices;

import com.badlogic.gdx.utils.Array;

/** The choice the player is offered now (GameState.activeChoice): its options, one card each. */
public final class Choice {
    /**
     * Order matters: a card's place in the choice panel's table is taken as its index into this
     * list.
     */
    public final Array<Option> options = new Array<>();
}
