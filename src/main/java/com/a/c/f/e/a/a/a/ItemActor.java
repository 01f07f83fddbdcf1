package com.a.c.f.e.a.a.a;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.app.core.data.option.OptionInfo;
import com.app.core.util.TimeUtil;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * The card of a timed option, opened under the cell of the HUD's option grid that was clicked: the option's
 * title and subtitle and the time it has left. A touch outside closes it.
 */
public final class ItemActor extends Panel {
    private static final Color background = new Color(0f, 0f, 0f, 0.75f);
    private OptionInfo item;

    public ItemActor(final SpriteRenderer renderer) {
        // It starts at 0,0 with no frame, 300 by 100. addItem moves it before it is shown.
        super(renderer, null, 0f, 0f, Align.topLeft, 300f, 100f);
    }

    /** Shows item, its top left corner on the bottom left corner of slot. */
    public void addItem(final Actor slot, final OptionInfo item) {
        this.item = item;
        // This is the stage position of the slot's local origin, its bottom left, whatever the
        // slot's parents are.
        final Vector2 corner = slot.localToStageCoordinates(new Vector2(0f, 0f));
        // With top-left alignment the card hangs below the slot. For example, a corner at (40,
        // 200) makes it span y 100 to 200.
        setPosition(corner.x, corner.y, Align.topLeft);
        setVisible(true);
    }

    @Override
    protected boolean isClosable() {
        return true;
    }

    @Override
    protected void drawBackground() {
        // This replaces the frame with a 75% black rectangle at the card's bounds.
        renderer.getShapes().fillRect(getX(), getY(), getWidth(), getHeight(), background);
    }

    @Override
    protected void drawContent() {
        if (item == null || item.optionInfoTemplate == null) {
            return;
        }
        renderer.drawText(FontRegistry.bodyFont, item.optionInfoTemplate.title, getX() + 10f, getY() + 75f, Anchor.LEFT, 24f, Color.WHITE);
        renderer.drawText(FontRegistry.bodyFont, item.optionInfoTemplate.subtitle, getX() + 10f, getY() + 50f, Anchor.LEFT, 20f, Color.LIGHT_GRAY);
        // −1 means no end. Otherwise the end time is startTime plus timeRemaining.
        if (item.timeRemaining != -1L) {
            renderer.drawText(FontRegistry.bodyFont, TimeUtil.formatTimeUntil(item.startTime + item.timeRemaining),
                    getX() + 10f, getY() + 25f, Anchor.LEFT, 20f, Color.WHITE);
        }
    }
}
