package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.client.MainGame;

/** The panel that owns the Metrics lines (their outer class): one line for each of the player's figures (MainGame.state.metrics). */
public final class gridTable extends ParentFirstVisibilityActor {
    public gridTable(SpriteRenderer renderer) {
        super(renderer);
        top();
        for (TextFormat line : new TextFormat[] {new ConcatOne(this, renderer, ""), new ConcatTwo(this, renderer, ""),
                new ConcatThree(this, renderer, ""), new ConcatFour(this, renderer, ""), new LikeSuffixOne(this, renderer, ""),
                new LikeSuffixTwo(this, renderer, ""), new LikeSuffixThree(this, renderer, ""), new LikeSuffixFour(this, renderer, ""),
                new ForwardingCondition(this, renderer, "")}) {
            // All nine lines share the metrics object current at construction; a later replacement
            // of MainGame.state.metrics is not seen.
            line.data = MainGame.state.metrics;
            // Each line takes one row, 40 high and the full width.
            add(line).height(40f).growX().row();
        }
    }
}
