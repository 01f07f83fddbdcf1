package com.a.c.f.e.a.a.a.c.a;

import com.a.c.f.e.a.a.a.TextInputDialog;
import com.app.net.report.ReportSender;

/**
 * Forwards the text entered in the dialog to the report sender.
 */
final class ButtonActionListener implements TextInputDialog.listener {
    private OpenScreenListener openScreenListener;

    ButtonActionListener(OpenScreenListener openScreenListener) {
        this.openScreenListener = openScreenListener;
    }

    @Override
    public final void onText(String text) {
        ReportSender sender = ReportSender.getInstance();
        sender.sendText(text);
    }
}
