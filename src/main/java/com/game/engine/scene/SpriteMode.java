package com.game.engine.scene;

/** How a scene sprite is drawn. */
public enum SpriteMode {
    /**
     * The only mode; SceneSprite keeps it in its mode field.
     */
    NORMAL
}
