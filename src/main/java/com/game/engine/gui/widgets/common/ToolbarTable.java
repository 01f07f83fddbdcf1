package com.game.engine.gui.widgets.common;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class ToolbarTable extends Table {

  protected com.game.engine.render.UiRenderer renderer;

  public ToolbarTable(com.game.engine.render.UiRenderer uiTheme) {
    this.renderer = uiTheme;

    top().left();
  }
}
