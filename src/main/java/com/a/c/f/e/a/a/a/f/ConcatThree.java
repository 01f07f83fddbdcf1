/*
 * Renders the elapsed field of a Metrics object as bare text for a TextFormat.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Metrics;

final class ConcatThree extends TextFormat {
    private gridTable source;

    ConcatThree(gridTable owner, SpriteRenderer renderer, String text) {
        super(renderer, text);
        this.source = owner;
    }

    /**
     * The value is shown as stored, with no unit conversion, and a null metrics argument throws
     * NullPointerException.
     */
    @Override
    public final String buildText(Metrics metrics) {
        return "" + metrics.elapsed;
    }
}
