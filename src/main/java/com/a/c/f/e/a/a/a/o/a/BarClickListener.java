/*
 * Handles a click on a bar panel by sending the panel's sprite renderer to the report client. It
 * uses a regular reference while the index is below the count and a final reference afterwards.
 */
package com.a.c.f.e.a.a.a.o.a;

import com.game.service.net.ReportClient;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BarClickListener extends ClickListener {
    private BarPanel.BarHost host;

    BarClickListener(BarPanel.BarHost host) {
        this.host = host;
    }

    @Override
    public final void clicked(InputEvent e, float x, float y) {
        // With no panel attached to the host, the click does nothing.
        if (this.host.panel == null) {
            return;
        }
        // With index 2 and count 3 the click sends sendRef and stops, so the ready check below is
        // only reached once the index has reached the count.
        if (this.host.panel.index < this.host.panel.count) {
            ReportClient.sendReport().sendRef(this.host.panel.spriteRenderer);
            return;
        }
        // Once the count is reached, report only while the panel is not ready yet
        if (!this.host.panel.ready) {
            ReportClient.sendReport().sendFinalRef(this.host.panel.spriteRenderer);
        }
    }
}
