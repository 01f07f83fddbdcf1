/*
 * Draws one centred white line of body-font text that shows a timer's label with the time left or,
 * once the timer has elapsed, its finished text. The timer is read through the handler on every
 * draw.
 */
package com.a.c.f.a.a.a;

import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextAlign;
import com.app.ui.fonts.FontRegistry;
import com.a.c.f.a.a.ControlledActor;
import com.a.c.f.a.b.a.ActorRenderer;
import com.app.core.util.TimeUtil;
import com.a.c.h.Utils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * Actor that draws a countdown text with the remaining time, or the finished text once it has elapsed.
 */
public final class CountdownActor extends ControlledActor
{
    private ActorRenderer handler;

    public CountdownActor(ActorRenderer handler)
    {
        super(new Vector2(0, 52));
        this.handler = handler;
    }

    @Override
    public final void draw(SpriteRenderer spriteRenderer, float x, float y)
    {
        String text = "";
        // With no timer renderer, the empty text is still drawn.
        if (handler.timer.renderer != null)
        {
            if (Utils.isTimeUp(handler.timer.endTime, handler.timer.renderer.offset))
            {
                text = handler.timer.renderer.finishedText;
            }
            else
            {
                long currTime = System.currentTimeMillis();
                long endTime = handler.timer.endTime + handler.timer.renderer.offset;

                // For example, endTime 10000 plus offset 500 at now 9000 gives dt 1500 ms.
                long dt = endTime - currTime;
                // Time can pass the end between the isTimeUp check and this read, so a negative
                // gap is shown as zero.
                if (dt < 0)
                {
                    dt = 0;
                }
                text = handler.timer.renderer.text + " (" + TimeUtil.formatTimeUntil(dt) + ")";
            }
        }

        spriteRenderer.drawText(FontRegistry.bodyFont, text, x, y - target.y / 2, TextAlign.CENTER, 24, Color.WHITE);
    }

    @Override
    public final void clear()
    {
        super.clear();
        // Draw dereferences handler, so it must not run after clear.
        handler = null;
    }
}
