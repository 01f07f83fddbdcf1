package com.game.core.ui.menu.screens.main.panels.list.widgets;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/** The list of buttons of the menu's list panel, in the given style; nothing in the tree says which buttons it lists, so it lists none. */
public final class ButtonList extends ParentFirstVisibilityActor {
    public ButtonList(SpriteRenderer skin, Button.ButtonStyle style) {
        // Built with the skin alone; no buttons are added, so the list starts empty.
        super(skin);
    }
}
