package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.client.MainGame;

/** The panel that owns the Tally lines (their outer class): one line for each count (MainGame.state.tally). */
public final class Grid extends ParentFirstVisibilityActor {
    public Grid(SpriteRenderer renderer) {
        super(renderer);
        // top() keeps the rows at the top when the panel is taller than they are.
        top();
        for (TextPart line : new TextPart[] {new SlashPair(this, renderer, ""), new SlashPairAlt(this, renderer, ""),
                new PercentSuffix(this, renderer, ""), new ValueText(this, renderer, ""), new ValueTextB(this, renderer, ""),
                new ValueTextC(this, renderer, "")}) {
            // Each line holds the tally object current at construction; replacing
            // MainGame.state.tally later does not reach them.
            line.data = MainGame.state.tally;
            add(line).height(40f).growX().row();
        }
    }
}
