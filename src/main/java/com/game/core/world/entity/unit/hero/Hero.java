package com.game.core.world.entity.unit.hero;

import com.game.core.Match;

/** A hero of the match and the player it belongs to. */
public class Hero {
    public final Match.Player player;

    public Hero(final Match.Player player) {
        // Set once; a hero never changes player.
        this.player = player;
    }
}
