package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Metrics;

/** A stats line whose value is built from the player's Metrics. */
abstract class TextFormat extends LabeledValue<Metrics> {
    /**
     * data stays null until the owning panel sets it, so only the label draws before then.
     */
    TextFormat(SpriteRenderer renderer, String text) {
        super(renderer, text);
    }
}
