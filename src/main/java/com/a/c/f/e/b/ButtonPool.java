package com.a.c.f.e.b;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool {

  private ButtonGroup<Button> buttonGroup = new ButtonGroup<>();
  private LevelScreen level;

  ButtonPool(LevelScreen lkun) {
    level = lkun;
  }

  @Override
  protected final Object newObject() {
    final LevelButton un = level.new LevelButton(level.style);
    buttonGroup.add(un);
    return un;
  }
}
