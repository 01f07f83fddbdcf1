package com.a.c.f.e.a.a.a.l.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The panel whose toggle button reports its code when clicked (ToggleClickListener). */
final class ButtonHost extends ParentFirstVisibilityActor {
    final int REPORT_CODE;

    ButtonHost(SpriteRenderer renderer, int reportCode) {
        super(renderer);
        this.REPORT_CODE = reportCode;
    }
}
