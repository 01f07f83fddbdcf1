/*
 * Groups trees, entries and tags under an index, title, registry and offset. The constructor
 * creates the three empty arrays, lookup maps a tree index to its kind, and dispose tears
 * everything down.
 */
package com.a.c.c.F;

import com.a.c.c.E.Tree;
import com.app.cache.ItemRegistry;
import com.badlogic.gdx.utils.Array;

public final class Section {
    public int index;
    public String title;
    public ItemRegistry registry;
    public long offset;
    public Array<Tree> trees;
    public Array<Entry> entries;
    public Array<Tag> tags;
    public boolean locked, dirty;
    public Section(int index, String title, ItemRegistry registry, long offset) {
        this.index = index;
        this.title = title;
        this.registry = registry;
        this.offset = offset;
        this.trees = new Array<Tree>();
        this.entries = new Array<Entry>();
        this.tags = new Array<Tag>();
    }
    // kind of the tree with the given index, or the default kind if none matches
    public final Tree.Kind lookup(int tree_index) {
        // A linear scan, so when tree indexes repeat, the first match wins.
        for (Tree tree : trees)
            if (tree.index == tree_index)
                return tree.kind;
        return Tree.Kind.NONE;
    }
    /**
     * Trees are disposed before the arrays are nulled, so any later lookup or second dispose
     * throws a NullPointerException.
     */
    public final void dispose() {
        title = null;
        for (Tree tree : trees) tree.dispose();
        trees.clear(); trees = null;
        entries.clear(); entries = null;
        tags.clear(); tags = null;
    }
}
