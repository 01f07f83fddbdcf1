/*
 * Builds a fixed-size panel holding a toggle button and a larger child actor, and slides that
 * child sideways whenever the toggle is clicked. The click listener reads the toggle's checked
 * state and replaces any running slide with a new half-second move.
 */
package com.a.c.f.e.a.a;

import com.game.core.WorldConstants;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SlideTogglePanel
        extends ParentFirstVisibilityActor {
    private ToggleButton toggle;

    private ParentFirstVisibilityActor indicator;

    public SlideTogglePanel(SpriteRenderer renderer) {
        super(renderer);
        setSize(311, 274);
        // iOS and other platforms get different x values and offsets below the scaled height. The
        // third argument is the alignment used by setPosition.
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            setPosition(45, WorldConstants.scaledHeight - (0x5a34 ^ (int) 6832063993109043917L), 15783 ^ 15789);
        } else {
            setPosition(125, WorldConstants.scaledHeight - ((int) -3770401143180486155L ^ 0x190c), 28370 ^ 28376);
        }

        // Inside the anonymous listener, this names the ClickListener, so the panel is reached
        // through this alias.
        SlideTogglePanel self = this;

        toggle = new ToggleButton(self, self.renderer);
        self.toggle.setSize(50, 52);
        self.toggle.setPosition(0, 222);
        self.addActor(self.toggle);

        self.indicator = new ParentFirstVisibilityActor(self.renderer);
        self.indicator.setSize(331, 274);
        self.addActor(self.indicator);

        self.toggle.addListener(new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                boolean checked = self.toggle.isChecked();
                // Cancelling the running move first lets a click during a slide reverse it,
                // instead of two moveTo actions competing.
                self.indicator.clearActions();
                if (checked) {
                    // The target is the negative child width minus the panel's x, which puts the
                    // child's right edge at zero in the panel's parent. With panel x 45 and width
                    // 331 the local target is -376, or -331 in the parent.
                    self.indicator.addAction(Actions.moveTo(-self.indicator.getWidth() - self.getX(), self.indicator.getY(), 0.5F, Interpolation.swingIn));
                } else {
                    self.indicator.addAction(Actions.moveTo(0, self.indicator.getY(), 0.5F, Interpolation.swingOut));
                }
            }
        });
    }
}
