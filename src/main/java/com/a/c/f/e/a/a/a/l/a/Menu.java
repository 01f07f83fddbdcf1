package com.a.c.f.e.a.a.a.l.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** The menu whose frame (FocusFrame) is highlighted while its focus owner holds the keyboard focus. */
final class Menu extends ParentFirstVisibilityActor {
    final Actor focusOwner;

    Menu(SpriteRenderer renderer, Actor focusOwner) {
        super(renderer);
        this.focusOwner = focusOwner;
        // The frame is given this menu and reads focusOwner from it.
        addActor(new FocusFrame(this, renderer));
    }
}
