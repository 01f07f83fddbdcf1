package com.a.c.f.e.a.a.a.o.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.client.GameClient;
import com.game.client.model.bars.Bars;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.game.engine.gui.widgets.common.ThemedButton;

/** The bar track panel: the track's progress bar, and the button that takes its reached rewards. */
public final class BarPanel extends ParentFirstVisibilityActor {
    public BarPanel(SpriteRenderer renderer) {
        super(renderer);
        // The track takes all the space left over; the button gets a fixed 200 by 60 cell on the
        // row beneath it.
        add(new BarRegistry(renderer)).grow().row();
        add(new BarHost(renderer)).size(200.0f, 60.0f);
    }

    /** The track's steps, with the progress bar beside them. */
    final class BarRegistry extends SpriteActor {
        BarRegistry(SpriteRenderer renderer) {
            super(renderer);
            ProgressBarActor bar = new ProgressBarActor(this, renderer);
            // The bar covers the whole track actor.
            bar.setFillParent(true);
            addActor(bar);
        }
    }

    /** The button that takes the track's next reached reward. */
    final class BarHost extends ThemedButton {
        /**
         * Read once, when the button is built, so it keeps whatever GameClient.bars held at that
         * moment.
         */
        final Bars panel = GameClient.bars;

        BarHost(SpriteRenderer renderer) {
            super(renderer);
            addListener(new BarClickListener(this));
        }
    }
}
