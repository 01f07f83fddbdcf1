package com.game.engine.gui.widgets.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

/** Walks a tree that has just been shown. */
public final class VisibilityUtil {
    /** Marks every visible layout of the tree for a new layout, so a shown panel is laid out again. */
    public static void refreshTree(Actor actor) {
        // A hidden actor is skipped with all its children, so they are not invalidated.
        if (!actor.isVisible()) return;
        if (actor instanceof Layout) ((Layout) actor).invalidate();
        if (actor instanceof Group) {
            // Recurses once per level, so depth grows with the tree.
            for (Actor child : ((Group) actor).getChildren()) refreshTree(child);
        }
    }
}
