package com.a.c.f.e.a.a.a.d.a;

import com.a.c.GameHolder;
import com.a.c.f.e.a.a.a.ScreenRegistry;
import com.a.c.f.e.a.a.a.j.ItemRegistry;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Dispatches the entry panel's bundle and its payload through the game screen's ItemRegistry
 * service.
 */
final class ArrayDispatchClickListener extends ClickListener {
  private ButtonsPanel.EntryPanel panel;

  ArrayDispatchClickListener(ButtonsPanel.EntryPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // ScreenRegistry.viewState is passed both as the target and as the first option, followed by
    // itemPool.
    GameHolder.instance.getGameScreen().services.get(ItemRegistry.class).dispatch(panel.bundle,
        panel.bundle.getPayload(), ScreenRegistry.viewState,
        new ItemRegistry.OptionItem[] {ScreenRegistry.viewState, ScreenRegistry.itemPool});
  }
}
