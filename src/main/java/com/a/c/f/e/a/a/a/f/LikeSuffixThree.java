/*
 * Renders a Metrics object's limit field as text followed by a percent sign.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Metrics;

final class LikeSuffixThree extends TextFormat {
    private gridTable source;

    LikeSuffixThree(gridTable owner, SpriteRenderer renderer, String text) {
        super(renderer, text);
        this.source = owner;
    }

    /**
     * The limit is printed unscaled, so a limit of 90 becomes "90%", and a null reference becomes
     * "null%".
     */
    @Override
    public final String buildText(Metrics metrics) {
        return metrics.limit + "%";
    }
}
