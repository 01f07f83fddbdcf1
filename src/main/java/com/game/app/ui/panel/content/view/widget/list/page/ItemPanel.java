/*
 * A HUD panel that stacks a button row and a status bar, both built from the panel's screen
 * context. When the panel is hidden, it calls hideTree on the status bar with the session's
 * current value.
 */
package com.game.app.ui.panel.content.view.widget.list.page;

import com.badlogic.gdx.utils.Align;
import com.game.app.Globals;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.app.ui.panel.content.view.widget.display.ButtonRow;
import com.game.app.ui.panel.content.view.widget.display.StatusBar;
import com.game.engine.screen.ScreenContext;

public final class ItemPanel
	extends ParentFirstVisibilityActor {

	private ButtonRow buttons;

	private StatusBar statusBar;

	public ItemPanel(
		final ScreenContext shop) {
		super(shop);
		final ItemPanel con = this;
		con.addActor(
			con.buttons = new ButtonRow(
				con.context));
		con.addActor(
			con.statusBar =
				new StatusBar(
					con.context));
		// With Align.bottomRight, the point (1247, 0) is the bar's bottom-right corner, not its
		// bottom-left.
		con.statusBar
			.setPosition(1247F, 0F, Align.bottomRight);
	}

	@Override
	public final void onHidden() {
		statusBar.hideTree(
			Globals.session.current);
	}
}
