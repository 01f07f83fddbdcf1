/*
 * A scene2d click listener whose only action on a click is to have the singleton NetSender send a
 * report; the event and click coordinates are ignored.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.game.client.net.NetSender;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener extends ClickListener {
  private Actor panel;

  ActionClickListener(Actor rs) {
    this.panel = rs;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    NetSender.getInstance().sendReport();
  }

}
