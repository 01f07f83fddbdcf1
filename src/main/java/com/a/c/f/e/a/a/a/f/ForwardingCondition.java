/*
 * Renders the forward string held in a Metrics object's ratio, passed through unchanged.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Metrics;

final class ForwardingCondition extends TextFormat {
    private gridTable source;

    ForwardingCondition(gridTable owner, SpriteRenderer renderer, String text) {
        super(renderer, text);
        this.source = owner;
    }

    /**
     * Unlike the other formats, nothing is converted, so a null forward comes back as null; a null
     * ratio throws.
     */
    @Override
    public final String buildText(Metrics metrics) {
        return metrics.ratio.forward;
    }
}
