package com.a.c.f.e.a.a.a.d.a;

import com.a.c.GameHolder;
import com.a.c.f.e.a.a.a.ScreenRegistry;
import com.a.c.f.e.a.a.a.j.ItemRegistry;
import com.game.text.TextBundle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Dispatches a fixed text bundle when clicked; the pool is kept but never read here.
 */
final class DispatchClickListener extends ClickListener {
  private TextBundle text;
  private ButtonsPanel.ButtonPool pool;

  DispatchClickListener(ButtonsPanel.ButtonPool pool, TextBundle text) {
    this.pool = pool;
    this.text = text;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // Same dispatch as the array variant, but with viewStateListener as target and first option,
    // plus optionItem before itemPool.
    GameHolder.instance.getGameScreen().services.get(ItemRegistry.class).dispatch(text,
        text.getPayload(), ScreenRegistry.viewStateListener,
        new ItemRegistry.OptionItem[] {ScreenRegistry.viewStateListener, ScreenRegistry.optionItem,
            ScreenRegistry.itemPool});
  }

}
