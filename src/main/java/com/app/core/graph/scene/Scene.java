package com.app.core.graph.scene;

/** The scene a shape belongs to. */
public class Scene {
}
