package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/** The actor's sprite: its size stands on the actor's feet, centred on its x. */
public final class Sprite extends CollisionListener {
    private final BodyActor actor;
    private final Rectangle bounds = new Rectangle();
    /**
     * A copy of WHITE, so setColor never changes the shared constant.
     */
    private final Color color = new Color(Color.WHITE);
    private boolean visible = true;
    /**
     * Width and height start at 0 and have no setter here.
     */
    private float width;
    private float height;

    public Sprite(BodyActor actor) {
        super(actor.getEntity());
        this.actor = actor;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public boolean contains(Vector2 point) {
        Vector2 feet = actor.getPosition();
        // Anchored bottom-centre: feet at (5, 2) with size 2 by 3 gives a box from (4, 2) to (6,
        // 5). The one rectangle is reused on every call.
        return bounds.set(feet.x - width / 2, feet.y, width, height).contains(point);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    /** The actor's body animation, as its SMASH handler reads it: the name playing, how far it has run, and playing one. */
    public String getBody() {
        // These read and drive the actor's flagHolder layer, not this sprite.
        return actor.flagHolder.getBody();
    }

    public float containsPoint(int track) {
        return actor.flagHolder.getProgress(track);
    }

    public void applyState(String name, boolean loop, float speed) {
        actor.flagHolder.play(name, loop, speed);
    }
}
