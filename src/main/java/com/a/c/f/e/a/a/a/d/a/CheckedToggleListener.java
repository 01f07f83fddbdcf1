/*
 * A click listener for a ContentLayer info panel that sends the state of the panel's toggle
 * through the singleton NetSender.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.game.client.net.NetSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CheckedToggleListener extends ClickListener {
  private ContentLayer.InfoPanel panel;

  CheckedToggleListener(ContentLayer.InfoPanel infoPanel) {
    this.panel = infoPanel;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // isChecked is read when this listener runs, so the value sent is the state the toggle holds
    // at that moment.
    NetSender.getInstance().sendToggle(panel.toggle.isChecked());
  }

}
