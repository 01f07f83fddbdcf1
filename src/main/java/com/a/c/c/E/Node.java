/*
 * Holds a node's position, size, start and end values and label; parent and next are left unset.
 * Only getDistance reads the private x and y.
 */
package com.a.c.c.E;

public final class Node {
    private Tree tree;
    public int index;
    private int x, y;
    public int z, width, height, depth;
    public long start, end;
    public String label;
    public Node parent, next;
    public Node(Tree tree, int index, int x, int y, int z, int width, int height, int depth, long start, long end, String label)
    {
        this.tree = tree;
        this.index = index;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.start = start;
        this.end = end;
        this.label = label;
    }
    public final float getDistance() {
        int x = this.x, y = this.y;
        // Distance of (x, y) from the origin, divided by 100: x=300 and y=400 give
        // sqrt(250000)=500, then 5.0.
        return (float)(Math.sqrt(x * x + y * y) / 100.0);
    }
}
