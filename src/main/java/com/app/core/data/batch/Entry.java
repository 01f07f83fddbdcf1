package com.app.core.data.batch;

import com.badlogic.gdx.utils.Pools;

/**
 * An entry of the batches: a line of chat (ChatMessage is one); one that falls out of a full batch goes back to its pool for reuse.
 */
public class Entry {
	/**
	 * Do not use the entry afterwards, because its pool may hand it out again.
	 */
	public static void recycle(Entry entry) {
		Pools.free(entry);
	}
}
