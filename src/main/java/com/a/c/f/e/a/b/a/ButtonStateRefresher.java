/*
 * Makes the dialog's list both the focus target and its container when the dialog is showing and
 * the list has a selected entry. A second method picks a fixed result from panel, popup and
 * session state.
 */
package com.a.c.f.e.a.b.a;

import com.app.core.Session;
import com.app.core.gui.host.Host;
import com.app.core.gui.stage.hud.focus.VisibilityActor;
import com.app.core.gui.stage.hud.view.window.Popup;
import com.app.core.gui.stage.hud.view.window.panel.Panel;

public final class ButtonStateRefresher extends VisibilityActor {

    public ButtonStateRefresher(Host host) {
        super(host);
    }

    @Override
    public final void onAlphaChanged() {
        // While the dialog is hidden, or no list entry is selected, target and container keep
        // their earlier values.
        if (!host.registry.dialog.isVisible()) {
            return;
        }
        if (host.registry.dialog.list.getSelected() != null) {
            target = host.registry.dialog.list;
            container = host.registry.dialog.list;
        }
    }

    /**
     * The checks run in order: panel visibility first, then popup visibility, then the session
     * mode and step test. Each branch returns a fixed boolean.
     */
    @Override
    public final boolean isDebugMode() {
        // inactive while the panel or the popup is showing
        return host.registry.get(Panel.class).isVisible() ? (0x1b83 ^ (int) -5671843844417643645L) != 0 : host.registry.get(Popup.class).isVisible() ? (0x4f9b ^ 0x4f9b) != 0 : Session.state.mode == (0x2332 ^ (int) -3511837089689754832L) && (Session.state.step + (0x3de3 ^ 0x3de2)) == ((int) 781489863810641064L ^ 0x6cab) ? (0x5c10 ^ 0x5c11) != 0 : ((int) -6740633223232989193L ^ 0x57f7) != 0;
    }
}
