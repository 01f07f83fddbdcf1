package com.game.view.world.entity.behavior.movement.bindings;

import com.game.view.world.entity.behavior.Binding;
import com.game.view.world.entity.render.sprite.RenderedSprite;

/** The seeking sprite's binding (BehaviorBinding); it adds nothing to the base hooks. */
public final class SeekBinding extends Binding<RenderedSprite> {
    /**
     * One shared instance, since this class declares no fields of its own to differ per sprite.
     */
    public static final SeekBinding INSTANCE = new SeekBinding();
}
