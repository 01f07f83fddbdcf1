package com.a.c.f.e.a.a.a.f;

import com.a.d.net.MessageSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowPanelOnClickListener extends ClickListener {
  private ItemMenu menu;

  ShowPanelOnClickListener(ItemMenu itemMenu) {
    this.menu = itemMenu;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // Every click shows the panel through the shared sender; the stored menu is not
    // consulted here.
    MessageSender.getInstance().showPanel();
  }
}
