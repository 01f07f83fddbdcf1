package com.a.c.f.e.a.a.a.h.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.ToggleButton;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/** Panel whose report section holds a check box sent to the server on each click and a reset button. */
public final class MainScreen extends ParentFirstVisibilityActor {
    final ReportSection reportSection;

    public MainScreen(SpriteRenderer renderer) {
        super(renderer);
        reportSection = new ReportSection(renderer);
        reportSection.setSize(400f, 60f);
        addActor(reportSection);
    }

    final class ReportSection extends ParentFirstVisibilityActor {
        final ToggleButton toggleBox;
        final ContrastTextButton resetButton;

        ReportSection(SpriteRenderer renderer) {
            super(renderer);
            toggleBox = new ToggleButton("", renderer);
            toggleBox.setBounds(0f, 0f, 240f, 60f);
            addActor(toggleBox);
            toggleBox.addListener(new CheckedClickListener(this));
            resetButton = new ContrastTextButton("", renderer);
            resetButton.setBounds(260f, 0f, 140f, 60f);
            addActor(resetButton);
            resetButton.addListener(new ResetClickListener(this));
        }
    }
}
