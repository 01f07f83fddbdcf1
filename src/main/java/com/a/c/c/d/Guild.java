package com.a.c.c.d;

import com.badlogic.gdx.utils.Array;

/** The player's guild: its members, listed by the guild panel each time it is shown. */
public final class Guild {
    /**
     * Final list: members are changed in place, never replaced with another list.
     */
    public final Array<GuildMember> members = new Array<>();
}
