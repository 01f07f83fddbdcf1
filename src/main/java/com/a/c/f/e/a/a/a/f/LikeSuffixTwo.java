/*
 * Renders a Metrics object's quota field as text followed by a percent sign.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Metrics;

final class LikeSuffixTwo extends TextFormat {
    private gridTable source;

    LikeSuffixTwo(gridTable owner, SpriteRenderer renderer, String text) {
        super(renderer, text);
        this.source = owner;
    }

    /**
     * The quota is appended as is, so a quota of 25 becomes "25%" with no conversion.
     */
    @Override
    public final String buildText(Metrics metrics) {
        return metrics.quota + "%";
    }
}
