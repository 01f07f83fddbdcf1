package com.game.core.assets.sprites;

import com.badlogic.gdx.utils.IntMap;

/** A particle sprite kind, looked up by its numeric id; its texture name is hidden, so it loads the blank placeholder. */
public final class SpriteType {
    private static final IntMap<SpriteType> byId = new IntMap<>();

    public final int id;
    public final String textureKey;

    private SpriteType(int id, String textureKey) {
        this.id = id;
        this.textureKey = textureKey;
    }

    /**
     * One instance per id: the first request makes it and caches it, and later requests for that
     * id return the same object.
     */
    public static SpriteType fromId(int id) {
        SpriteType type = byId.get(id);
        if (type == null) {
            type = new SpriteType(id, "");
            byId.put(id, type);
        }
        return type;
    }
}
