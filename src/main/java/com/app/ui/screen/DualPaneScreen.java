/*
 * Builds a fixed 1247x610 frame holding a left pane and a right pane, each given this actor's
 * renderer and the full 610 height.
 */
package com.app.ui.screen;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.app.client.ui.widget.screen.main.content.tabs.layout.pane.LeftPane;
import com.app.client.ui.widget.screen.main.content.tabs.layout.pane.RightPane;

public final class DualPaneScreen extends ParentFirstVisibilityActor {

    public DualPaneScreen(SpriteRenderer source) {
        super(source);
        final StringTableSpriteA frame = new StringTableSpriteA(this, this.renderer);
        frame.setSize(1247, 610);
        this.addActor(frame);
        /*Left*/
        LeftPane paneL = new LeftPane(this.renderer);
        paneL.setSize(490, 610);
        this.addActor(paneL);
        /*Right*/
        RightPane paneR = new RightPane(this.renderer);
        paneR.setSize(742, 610);
        // Starting at 505 leaves a 15-pixel gap after the 490-wide left pane, and the 742-pixel
        // width then ends exactly at the frame's 1247 edge.
        paneR.setPosition(505,0);
        this.addActor(paneR);
    }
}
