/*
 * Button that paints its own background through the theme renderer's shape painter, then runs the
 * standard Button drawing so children appear on top. The fill color follows button state, and a
 * white border two units wide goes over the fill.
 */
package com.game.engine.gui.widgets.common;

import com.a.a.c.SpriteRenderer;
import com.a.a.f.ShapePainter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class ThemedButton extends Button {

  protected SpriteRenderer renderer;

  public ThemedButton(SpriteRenderer uiTheme) {
    // An empty style, since the background comes from drawBackground instead.
    super(new Button.ButtonStyle());

    this.renderer = uiTheme;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    drawBackground();

    super.draw(batch, parentAlpha);
  }

  protected void drawBackground() {
    ShapePainter r = renderer.getShapes();

    Color color = Color.LIGHT_GRAY;
    // Disabled is checked first, so a disabled button stays dark even when hovered.
    if(isDisabled()) {
      color = Color.DARK_GRAY;
    } else if(isPressed()) {
      color = Color.DARK_GRAY;
    } else if(isOver()) {
      color = Color.GRAY;
    }

    r.fillRect(getX(), getY(), getWidth(), getHeight(), color);
    r.drawRect(getX(), getY(), getWidth(), getHeight(), Color.WHITE, 2.0f);
  }
}
