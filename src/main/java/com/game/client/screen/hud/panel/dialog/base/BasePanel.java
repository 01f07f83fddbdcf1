package com.game.client.screen.hud.panel.dialog.base;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.a.a.a.Panel;
import com.badlogic.gdx.utils.Align;
import com.game.client.screen.hud.PanelStyle;

/**
 * HUD dialog placed at (x, y) by its alignment: act() runs each frame while it is shown, draw() draws its
 * background before its children; a centred one is put back in the middle of the stage each time it opens.
 */
public class BasePanel extends Panel {
    protected final PanelStyle style;

    /**
     * The dialog is placed at (x, y) by its alignment point (an Align value), which is not always
     * its bottom-left corner.
     */
    public BasePanel(SpriteRenderer renderer, PanelStyle style, float x, float y, int alignment, float width, float height) {
        super(renderer, null, x, y, alignment, width, height);
        this.style = style;
    }

    public void act() {
    }

    protected void draw() {
    }

    /**
     * Return true to put the dialog back in the middle of its stage on each hide().
     */
    protected boolean isCentered() {
        return false;
    }

    @Override
    protected void hide() {
        super.hide();
        // getStage() is null until the dialog is added to a stage, so a dialog not yet on a stage
        // keeps its own position.
        if (isCentered() && getStage() != null) {
            // Align.center places the dialog's middle on the point: on a 1920 x 1080 stage it is
            // centred on (960, 540).
            setPosition(getStage().getWidth() / 2f, getStage().getHeight() / 2f, Align.center);
        }
    }

    @Override
    public void act(float delta) {
        // The base act runs first, so the subclass's act() sees this frame's actions already
        // applied.
        super.act(delta);
        act();
    }

    @Override
    protected void drawContent() {
        draw();
    }
}
