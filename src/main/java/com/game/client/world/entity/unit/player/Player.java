package com.game.client.world.entity.unit.player;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.b.Entity;
import com.a.c.c.t.Decision;
import com.game.client.world.entity.unit.Unit;
import com.game.engine.core.BodyStates;

/** A player in the world; the one this client controls is {@link #center()}. */
public final class Player extends Unit {
    private static Player center;

    public final Data data = new Data();
    /**
     * Null until a filter is set.
     */
    public Filter filter;

    /** @param local whether this client controls the player */
    public Player(PhysicsComponent body, boolean local) {
        super(body, BodyStates.otherType);
        if (local) {
            // The last local player made replaces the earlier one; center() is null until one is
            // made.
            center = this;
            new com.game.client.world.entity.unit.player.ai.AutoTargeter(this); // auto-play, switched by the HUD's ActivateButton
        }
    }

    /** The player this client controls. */
    public static Player center() {
        return center;
    }

    /** The physics entity the player's components attach to. */
    public Entity shape() {
        return body.getEntity();
    }

    /** Whether this client controls the player. */
    public boolean isActive() {
        // Compared by identity with the controlled player, not by id.
        return this == center;
    }

    public boolean isDead() {
        // Only hp of exactly 0 counts as dead.
        return data.hp == 0;
    }

    public int getId() {
        return id;
    }

    public boolean isPvpFlagged() {
        return data.pvpFlagged;
    }

    /** What the server tells of a player: health, mana, weapon, party, guild and attack mode. */
    public static final class Data {
        public long hp, mp, maxMp;
        /**
         * -1 until the server gives a weapon, party or guild.
         */
        public int weaponType = -1;
        public int partyId = -1, guildId = -1;
        public boolean focusEnabled;
        public int focusId;
        public boolean safe;
        public boolean pvpFlagged;
        public final Decision decision = new Decision();
    }

    public interface Filter {
        void setFlag(boolean flag);
    }
}
