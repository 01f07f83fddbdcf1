package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.client.MainGame;

/** The panel that owns the Settings lines (their outer class): one line for each size (MainGame.state.sizes). */
public final class Measure extends ParentFirstVisibilityActor {
    public Measure(SpriteRenderer renderer) {
        super(renderer);
        top();
        for (TextBuilder line : new TextBuilder[] {new PercentLength(this, renderer, ""), new PercentMargin(this, renderer, ""),
                new PercentOffset(this, renderer, ""), new ValueString(this, renderer, ""), new PercentPadding(this, renderer, "")}) {
            // Each line keeps the sizes object current at construction; replacing
            // MainGame.state.sizes later does not reach them.
            line.data = MainGame.state.sizes;
            add(line).height(40f).growX().row();
        }
    }
}
