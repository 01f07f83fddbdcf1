package com.game.client.data.characters;

import com.badlogic.gdx.utils.IntMap;

/** A playable character by id and the skeleton that shows it. */
public final class CharacterData {
    /**
     * Filled by the constructor. Each new character registers itself.
     */
    private static final IntMap<CharacterData> all = new IntMap<>();

    public final int id;
    public final String skeleton;

    /**
     * Making a character registers it. A second one with the same id replaces the first in
     * lookups.
     */
    public CharacterData(final int id, final String skeleton) {
        this.id = id;
        this.skeleton = skeleton;
        all.put(id, this);
    }

    /** The character with this id, or null when there is none. */
    public static CharacterData get(final int id) {
        return all.get(id);
    }
}
