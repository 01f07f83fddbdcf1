/*
 * Click listener that answers any click by telling the shared packet sender that a level was
 * clicked.
 */
package com.a.c.f.e.b;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ClickHandler extends ClickListener {

  private MainMenuScreen level;

  public ClickHandler(MainMenuScreen lkun) {
    level = lkun;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // The event and click coordinates are ignored.
    PacketSender.getInstance().onLevelClicked();
  }
}
