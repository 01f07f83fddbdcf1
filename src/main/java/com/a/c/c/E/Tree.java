package com.a.c.c.E;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * A tree of nodes under an index, of one kind; trees are looked up by index once registered.
 */
public final class Tree {
    private static final ObjectMap<Integer, Tree> byIndex = new ObjectMap<>();

    /**
     * Returns null for an index never registered.
     */
    public static Tree lookup(int index) {
        return byIndex.get(index);
    }

    public static void register(Tree tree) {
        // Keyed by tree.index as read now; a second tree with that index replaces the first, and a
        // later index change leaves the old key.
        byIndex.put(tree.index, tree);
    }

    public int index;
    public Kind kind = Kind.NONE;
    public Array<Node> nodes = new Array<>();

    /**
     * Only empties nodes; the tree stays registered and can still be found by lookup.
     */
    public final void dispose() {
        nodes.clear();
    }

    public enum Kind {
        NONE
    }
}
