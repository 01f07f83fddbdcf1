/*
 * Renders the total field of a Metrics object as bare text for a TextFormat.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Metrics;

final class ConcatFour extends TextFormat {
    private gridTable source;

    ConcatFour(gridTable owner, SpriteRenderer renderer, String text) {
        super(renderer, text);
        this.source = owner;
    }

    /**
     * Concatenating with an empty string turns any field type into text, and a null reference
     * becomes "null".
     */
    @Override
    public final String buildText(Metrics metrics) {
        return "" + metrics.total;
    }
}
