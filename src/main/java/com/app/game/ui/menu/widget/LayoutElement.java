package com.app.game.ui.menu.widget;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.math.Vector2;

/** An element of a VerticalLayout: its size, where its centre was last drawn; updated each frame, drawn while visible. */
public abstract class LayoutElement {
    public float x;
    public float y;
    public final Vector2 size = new Vector2();

    public void update() {
    }

    public boolean isVisible() {
        return true;
    }

    public abstract void draw(SpriteRenderer renderer, float x, float y);

    public void dispose() {
    }
}
