/*
 * Pooled mutable record tying one item to enabled, rank and weight; the raw pool field is not
 * final.
 */
package com.a.c.c.v.a;

import com.badlogic.gdx.utils.Pool;

public final class Slot {
	public static Pool pool = new Pool() {
		@Override
		protected Object newObject() {
			return new Slot();
		}
	};
	public boolean enabled;
	public int rank;
	public int weight;
	public com.a.c.c.j.Item item;
}
