package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Settings;

/** A stats line whose value is built from Settings. */
abstract class TextBuilder extends LabeledValue<Settings> {
    /**
     * The label text is fixed here; the value part follows data on each draw.
     */
    TextBuilder(SpriteRenderer renderer, String text) {
        super(renderer, text);
    }
}
