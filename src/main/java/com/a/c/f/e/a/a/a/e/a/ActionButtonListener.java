package com.a.c.f.e.a.a.a.e.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionButtonListener extends ClickListener {

  private ActionPanel.Frame owner;

  ActionButtonListener(ActionPanel.Frame parent) {
    owner = parent;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    com.a.d.net.NetClient.instance().sendSecondPacket((int) 6539309629120191047L ^ 0x1a46);
  }
}
