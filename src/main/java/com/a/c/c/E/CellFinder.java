/*
 * Resolves a tree from its index, then scans that tree's nodes in order for the first one whose
 * index matches, and stores the given offset unchanged.
 */
package com.a.c.c.E;

import java.util.Iterator;

public final class CellFinder {
    public Tree tree;
    public Node node;
    public long offset;
    public CellFinder(int tree_index, int node_index, long offset) {
        tree = Tree.lookup(tree_index);
        // first node of the tree with the given index, or null
        Node found = null;
        Iterator iterator = tree.nodes.iterator();
        while (iterator.hasNext()) {
            Node candidate = (Node) iterator.next();
            if (candidate.index == node_index) {
                found = candidate;
                break;
            }
        }
        // Stays null when no node matches, so callers must check it before use.
        node = found;
        this.offset = offset;
    }
}
