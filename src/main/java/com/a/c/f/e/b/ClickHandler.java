package com.a.c.f.e.b;

import com.a.d.net.Reporter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler extends ClickListener {

  private LevelScreen level;

  ClickHandler(LevelScreen lkun) {
    level = lkun;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    Reporter.getListener().onLevelClicked();
  }
}
