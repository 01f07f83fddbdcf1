/*
 * Closes the item menu bar when a touch lands outside it: the stage hit test finds the touched
 * actor, and the bar hides unless that actor sits inside it.
 */
package com.a.c.f.e.a.a.a.f;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

final class HideOnOutsideTouchListener extends InputListener {
  private ItemMenu.MenuBar menuBar;
  private Stage stage;

  HideOnOutsideTouchListener(ItemMenu.MenuBar panel, Stage stage) {
    this.menuBar = panel;
    this.stage = stage;
  }

  // Hides the menu bar when a touch lands outside it; the event is never consumed.
  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // A hidden bar has nothing to close, so the hit test is skipped.
    if (!this.menuBar.isVisible()) {
      return 0 != 0;
    }
    final Stage gameStage;
    final Actor target;
    // A null hit means empty stage space, which also counts as outside.
    if ((target = (gameStage = this.stage)
        .hit(x, y, 1 != 0))==null||!target.isDescendantOf(this.menuBar)) {
      this.menuBar.setVisible(0 != 0);
    }
    return 0 != 0;
  }
}
