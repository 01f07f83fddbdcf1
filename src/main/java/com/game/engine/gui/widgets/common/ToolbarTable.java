/*
 * Table that keeps the theme renderer for subclasses and aligns its contents to the top-left.
 */
package com.game.engine.gui.widgets.common;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class ToolbarTable extends Table {

  protected SpriteRenderer renderer;

  public ToolbarTable(SpriteRenderer uiTheme) {
    this.renderer = uiTheme;

    top().left();
  }
}
