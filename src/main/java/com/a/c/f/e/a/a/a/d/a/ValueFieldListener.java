package com.a.c.f.e.a.a.a.d.a;

import com.a.c.f.e.a.a.a.TextInputDialog;
import com.a.c.f.a.b.j.BodyActor;
import com.app.core.net.Server;

final class ValueFieldListener implements TextInputDialog.Listener {
    private DecryptingClickListener listener;

    ValueFieldListener(DecryptingClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public final void onValue(String s) {
        int i = 0;

        try {
            i = Integer.parseInt(s);
        } catch (Exception ignored) {
            // ignored
        }

        // keep the amount between 1 and what the limit allows per unit
        if (i <= 0) {
            i = 1;
        } else if (i > BodyActor.getBody().stats.limit / listener.button.screen.host.unitSize) {
            i = BodyActor.getBody().stats.limit / listener.button.screen.host.unitSize;
        }

        Server.getInstance().runWithIntF(listener.button.screen.host.target, i);
    }
}
