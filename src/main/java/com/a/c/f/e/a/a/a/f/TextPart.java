package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.app.client.data.stats.Tally;

/** A stats line whose value is built from a Tally. */
abstract class TextPart extends LabeledValue<Tally> {
    /**
     * Subclasses supply buildText, which is called only while data is non-null.
     */
    TextPart(SpriteRenderer renderer, String text) {
        super(renderer, text);
    }
}
