/*
 * Pooled mutable group of items with cost, limit, active flag and order; Lane keeps a list of
 * these.
 */
package com.a.c.c.v.a;

import com.badlogic.gdx.utils.Pool;

public final class Bucket {
	/**
	 * Raw pool, so obtain() returns Object and needs a cast to Bucket.
	 */
	public static final Pool pool = new Pool() {
		@Override
		protected Object newObject() {
			return new Bucket();
		}
	};

	public String group;
	public String tag;
	public com.badlogic.gdx.utils.Array<com.a.c.c.j.Item> items;
	public int cost;
	public int limit;
	public boolean active;
	public int order;

	public Bucket() {
		items = new com.badlogic.gdx.utils.Array<>();
	}
}
