/*
 * Pools menu buttons for one main menu screen, creating each one through that screen's renderer.
 */
package com.a.c.f.e.b;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool {

  private ButtonGroup<Button> buttonGroup = new ButtonGroup<>();
  private MainMenuScreen level;

  ButtonPool(MainMenuScreen lkun) {
    level = lkun;
  }

  @Override
  protected final Object newObject() {
    final MainMenuScreen.MenuButton un = level.new MenuButton(level.getRenderer());
    // Each button this pool creates joins the same group, so the group's check rules apply across
    // all of them.
    buttonGroup.add(un);
    return un;
  }
}
