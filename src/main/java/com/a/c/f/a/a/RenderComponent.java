package com.a.c.f.a.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;
import com.badlogic.gdx.graphics.Color;

/** The tint an entity is drawn in: its colour and, apart, its alpha. */
public class RenderComponent extends CollisionListener {
    /**
     * Starts opaque white; setColor keeps the alpha, setAlpha keeps the colour.
     */
    public final Color tint = new Color(Color.WHITE);

    public RenderComponent(Entity entity) {
        super(entity);
    }

    public final void setAlpha(float alpha) {
        tint.a = alpha;
    }

    /** Takes the colour's red, green and blue; the alpha stays. */
    public final void setColor(Color color) {
        // For example, alpha 0.5 then setColor(Color.RED) gives (1, 0, 0, 0.5).
        tint.set(color.r, color.g, color.b, tint.a);
    }
}
