package com.a.c.f.e.a.a.a.c;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.a.a.a.v.a.HiddenListener;
import com.a.d.net.ReportClient;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure extends HiddenListener {
    // The instance that created this listener.
    private HideSequence wrapped;

    QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure(HideSequence wrapped, SpriteRenderer spriteRenderer) {
        // The renderer goes to the HiddenListener base.
        super(spriteRenderer);
        this.wrapped = wrapped;
    }

    @Override
    protected final void onHidden() {
        // Each time this listener's hide callback fires, a report is sent through the shared
        // ReportClient instance; nothing here limits it to one send.
        ReportClient.getInstance().sendReport();
    }
}
