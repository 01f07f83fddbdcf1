/*
 * Renders a Metrics object's share as text followed by a percent sign.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Metrics;

final class LikeSuffixFour extends TextFormat {
    private gridTable source;

    LikeSuffixFour(gridTable owner, SpriteRenderer renderer, String text) {
        super(renderer, text);
        this.source = owner;
    }

    /**
     * The value is appended as is, with no scaling, so a share of 42 becomes "42%".
     */
    @Override
    public final String buildText(Metrics metrics) {
        return metrics.share + "%";
    }
}
