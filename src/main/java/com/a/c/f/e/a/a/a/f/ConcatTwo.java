/*
 * Renders the nanos field of a Metrics object as bare text for a TextFormat.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Metrics;

final class ConcatTwo extends TextFormat {
    private gridTable source;

    ConcatTwo(gridTable owner, SpriteRenderer renderer, String text) {
        super(renderer, text);
        this.source = owner;
    }

    /**
     * Empty-string concatenation does the conversion, so the nanos value is printed without
     * scaling or separators.
     */
    @Override
    public final String buildText(Metrics metrics) {
        return "" + metrics.nanos;
    }
}
