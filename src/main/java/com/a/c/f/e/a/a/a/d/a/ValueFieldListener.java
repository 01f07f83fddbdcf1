/*
 * Turns the text submitted in an amount dialog into a count, clamps it between 1 and the stats
 * limit divided by the screen's unit size, then sends it with the screen's target through the
 * packet sender.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.a.c.f.e.a.a.a.TextInputDialog;
import com.a.c.f.a.b.j.BodyActor;
import com.game.core.net.PacketSender;
import com.game.client.MainGame;

final class ValueFieldListener implements TextInputDialog.SubmitListener {
    private DecryptingClickListener listener;

    ValueFieldListener(DecryptingClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public final void onSubmit(String s) {
        int i = 0;

        try {
            // Unparseable text leaves i at 0, which the clamp below turns into 1.
            i = Integer.parseInt(s);
        } catch (Exception ignored) {
            // ignored
        }

        // keep the amount between 1 and what the limit allows per unit
        if (i <= 0) {
            i = 1;
        } else if (i > MainGame.state.stats.limit / listener.owner.host.screen.unitSize) {
            i = MainGame.state.stats.limit / listener.owner.host.screen.unitSize;
        }

        PacketSender.getInstance().runWithIntF(listener.owner.host.screen.target, i);
    }
}
