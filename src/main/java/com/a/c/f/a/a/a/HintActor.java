/*
 * Draws the handler's current hint text as one centred white line, read again on each draw so hint
 * changes show on the next frame.
 */
package com.a.c.f.a.a.a;

import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextAlign;
import com.app.ui.fonts.FontRegistry;
import com.a.c.f.a.a.ControlledActor;
import com.a.c.f.a.b.i.ActorHandler;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * Actor that draws its handler's hint text, centred.
 */
public final class HintActor extends ControlledActor
{
    private ActorHandler handler;

    public HintActor(ActorHandler handler)
    {
        super(new Vector2(0, 52));
        this.handler = handler;
    }

    @Override
    public final void draw(SpriteRenderer spriteRenderer, float x, float y)
    {
        // The text sits half of target.y below the given y, at size 24.
        spriteRenderer.drawText(FontRegistry.bodyFont, handler.hint.text.value, x, y - target.y / 2, TextAlign.CENTER, 24, Color.WHITE);
    }

    @Override
    public final void clear()
    {
        super.clear();
        // Draw needs handler, so it must not be called after clear.
        handler = null;
    }
}
