package com.a.c.c.d;

import com.app.game.data.model.Entity;

/** A member of the player's guild as the guild panel lists it (one row each, PhysicsWorld.instance.guild.members). */
public final class GuildMember {
    public int id;
    /**
     * Starts empty rather than null, so the row can draw it unset.
     */
    public String name = "";
    public int level;
    public int contribution;
    public Entity.Category category = Entity.Category.STANDARD;
    /**
     * avatar and rank are final and made with the member, so a row never meets null for them.
     */
    public final Avatar avatar = new Avatar();
    public final Rank rank = new Rank();

    /** The avatar icon drawn at the row's left (IconRegistry.get(id)). */
    public static final class Avatar {
        public int id;
    }

    /** The member's rank in the guild; its title is drawn at the row's right. */
    public static final class Rank {
        public String title = "";
    }
}
