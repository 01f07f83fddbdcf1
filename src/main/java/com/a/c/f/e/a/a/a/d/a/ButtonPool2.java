/*
 * Pool that builds item buttons on demand: each new button draws with the host's renderer, gets a
 * click listener bound to this pool and the button, and joins one shared button group.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;
import com.game.text.ItemButton;
import com.game.engine.gui.widgets.common.SpriteActor;

final class ButtonPool2 extends Pool {
    /**
     * One group holds every button this pool ever creates, so the group's checked-state limits
     * apply across all pooled buttons.
     */
    private ButtonGroup<Button> group = new ButtonGroup<>();
    final SpriteActor screenHost;

    ButtonPool2(SpriteActor host) {
        super(); screenHost = host;
    }

    @Override
    protected final Object newObject() {
        ButtonPool2 pool = this;
        ItemButton button = new ItemButton(pool.screenHost.getRenderer());

        button.addListener(new DispatchClickListener(pool, button));
        pool.group.add(button);

        return button;
    }
}
