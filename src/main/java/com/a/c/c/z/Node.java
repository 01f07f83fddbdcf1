/*
 * Holds a name, a child string and an integer index as plain public fields.
 */
package com.a.c.c.z;

public final class Node {
	public String	name;
	public String	child;
	public int		index;
	public Node(String name, String child, int index) {
		this.name = name;
		this.child = child;
		this.index = index;
	}
}
