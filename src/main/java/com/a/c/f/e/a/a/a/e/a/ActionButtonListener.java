/*
 * Handles clicks by sending one packet through the shared MessageSender with a fixed argument,
 * ignoring the event and the click coordinates.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.d.net.MessageSender;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionButtonListener extends ClickListener {

  private Actor owner;

  ActionButtonListener(Actor parent) {
    owner = parent;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    MessageSender.getInstance().sendSecondPacket((int) 6539309629120191047L ^ 0x1a46);
  }
}
