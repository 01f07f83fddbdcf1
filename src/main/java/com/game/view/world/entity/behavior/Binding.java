package com.game.view.world.entity.behavior;

import com.game.model.entity.sprite.Sprite;

/** What a sprite does in one behaviour: attached when the sprite takes the behaviour, updated each frame while in it. */
public abstract class Binding<T extends Sprite> extends com.app.game.world.actors.listener.Binding<T> {
    public void attach(T sprite) {
    }

    /**
     * Final, so subclasses hook attach instead: binding a sprite always runs attach and nothing
     * else here.
     */
    @Override
    public final void bind(T sprite) {
        attach(sprite);
    }

    @Override
    public void update(T sprite, float delta) {
    }
}
