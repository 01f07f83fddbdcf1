package com.game.engine.gui.widgets.common;

import com.game.engine.shapes.RectRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class ThemedButton extends Button {

  protected com.game.engine.render.UiRenderer renderer;

  public ThemedButton(com.game.engine.render.UiRenderer uiTheme) {
    super(new Button.ButtonStyle());

    this.renderer = uiTheme;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    drawBackground();

    super.draw(batch, parentAlpha);
  }

  protected void drawBackground() {
    RectRenderer r = renderer.getRectRenderer();

    Color color = Color.LIGHT_GRAY;
    if(isDisabled()) {
      color = Color.DARK_GRAY;
    } else if(isPressed()) {
      color = Color.DARK_GRAY;
    } else if(isOver()) {
      color = Color.GRAY;
    }

    r.draw(getX(), getY(), getWidth(), getHeight(), color);
    r.draw(getX(), getY(), getWidth(), getHeight(), Color.WHITE, 2.0f);
  }
}
