package com.app.core.graph.shape;

import com.app.core.engine.Vector2;
import com.app.core.graph.scene.Scene;
import com.badlogic.gdx.graphics.Color;

/** A shape of a scene: its kind, its point and its body; a subclass makes the body and the colour it is drawn in. */
public abstract class Shape {
    public final int shape;
    public final Scene scene;
    public final Vector2 position;
    /**
     * The constructor does not set it, so it stays null until setBody is called.
     */
    private Vector2 body;

    public Shape(int shape, Scene scene, Vector2 position) {
        this.shape = shape;
        this.scene = scene;
        this.position = position;
    }

    /**
     * Final, so a subclass cannot change how the body is stored.
     */
    public final void setBody(Vector2 body) {
        this.body = body;
    }

    /**
     * Subclass hooks; no code in this class calls either one.
     */
    protected abstract Vector2 createVector();

    protected abstract Color createColor();
}
