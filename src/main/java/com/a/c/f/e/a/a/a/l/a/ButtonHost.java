package com.a.c.f.e.a.a.a.l.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The panel whose toggle button (StyledButton, which took ButtonHost.Drawer) reports its code when clicked (ToggleClickListener). */
public final class ButtonHost extends ParentFirstVisibilityActor {
    final int REPORT_CODE;

    public ButtonHost(SpriteRenderer renderer, int reportCode) {
        super(renderer);
        // Fixed for the panel at construction.
        this.REPORT_CODE = reportCode;
        final StyledButton toggle = new StyledButton(this, "", renderer);
        // The toggle sits in a 169 by 63 cell.
        add(toggle).size(169f, 63f);
        // ToggleClickListener is given this panel, which holds REPORT_CODE.
        toggle.addListener(new ToggleClickListener(this));
    }
}
