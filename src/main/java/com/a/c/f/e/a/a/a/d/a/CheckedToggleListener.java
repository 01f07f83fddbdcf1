package com.a.c.f.e.a.a.a.d.a;

import com.a.d.net.NetSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sends the toggle's current checked state to the network when clicked; the panel is held only to
 * read that toggle.
 */
final class CheckedToggleListener extends ClickListener {
  private ButtonsPanel.InfoPanel panel;

  CheckedToggleListener(ButtonsPanel.InfoPanel infoPanel) {
    this.panel = infoPanel;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    NetSender.getSender().sendToggle(panel.toggle.isChecked());
  }

}
