/*
 * Pool that creates ItemButton instances on demand. Each one draws with the toolbar actor's
 * renderer, gets a dispatch click listener bound to this pool, and joins one shared ButtonGroup.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;
import com.game.text.ItemButton;
import com.game.engine.gui.widgets.common.SpriteActor;

final class ButtonPool extends Pool {

    final SpriteActor toolbar;
    private ButtonGroup<Button> group;

    ButtonPool(SpriteActor toolbar) {
        group = new ButtonGroup<>();
        this.toolbar = toolbar;
    }

    @Override
    protected final Object newObject() {
        final ItemButton button = new ItemButton(this.toolbar.getRenderer());

        button.addListener(new DispatchClickListener(this, button));
        // Every button this pool creates joins the same group, so the group's checked-state rules
        // apply across all of them.
        group.add(button);

        return button;
    }
}
