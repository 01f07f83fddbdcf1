/*
 * Builds a fixed 1247x610 frame with a left pane and an item list pane side by side, all drawn
 * with this actor's renderer.
 */
package com.app.ui.screen;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.app.client.ui.widget.screen.main.content.tabs.layout.pane.ItemListPane;
import com.app.client.ui.widget.screen.main.content.tabs.layout.pane.LeftPane;

public final class DualPaneLayout extends ParentFirstVisibilityActor {

    public DualPaneLayout(SpriteRenderer source) {
        super(source);
        final StringTableSpriteB frame = new StringTableSpriteB(this, this.renderer);
        frame.setSize(1247, 610);
        // The frame is added before the panes, so scene2d draws it beneath them.
        this.addActor(frame);

        LeftPane paneL = new LeftPane(this.renderer);
        paneL.setSize(490, 610);
        this.addActor(paneL);

        ItemListPane paneR = new ItemListPane(this.renderer);
        paneR.setSize(742, 610);
        // The 490-wide left pane plus a 15-pixel gap gives 505, and 505 plus 742 ends exactly at
        // the frame's 1247 width.
        paneR.setPosition(505,0);
        this.addActor(paneR);
    }
}
