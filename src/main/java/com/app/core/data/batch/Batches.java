/*
 * Keeps oldest-first entry lists, each capped at 50 by dropping index 0 after an add, with a
 * changed flag per list for readers to poll. Entries come in only through the public third, fourth
 * and fifth adders, which also push the same entry into the first and second lists. The flags are
 * set here but never reset.
 */
package com.app.core.data.batch;

import com.badlogic.gdx.utils.Array;

public final class Batches {
	public Array<Entry> firstBatch = new Array<>(50);
	public boolean firstChanged;
	public Array<Entry> secondBatch = new Array<>(50);
	public boolean secondChanged;
	public Array<Entry> thirdBatch = new Array<>(50);
	public boolean thirdChanged;
	public Array<Entry> fourthBatch = new Array<>(50);
	public boolean fourthChanged;
	public Array<Entry> fifthBatch = new Array<>(50);
	public boolean fifthChanged;
	public Array<Entry> sixthBatch = new Array<>(50);
	public boolean sixthChanged;
	public Array<Entry> seventhBatch = new Array<>(50);
	public boolean seventhChanged;
	public Array<Tab> tabs = new Array<>(10);
	public boolean tabsChanged;

	private void addToFirstBatch(Entry entry) {
		firstBatch.add(entry);

		// Once more than 50 are held, the oldest entry is removed; the batch it was added through recycles it.
		if (firstBatch.size > 50) {
			firstBatch.removeIndex(0);
		}
		firstChanged = true;
	}

	private void addToSecondBatch(Entry entry) {
		secondBatch.add(entry);

		if (secondBatch.size > 50) {
			secondBatch.removeIndex(0);
		}
		secondChanged = true;
	}

	/**
	 * After this, the same Entry object sits in three arrays at once, so changing it shows in all
	 * of them.
	 */
	public final void addToThirdBatch(Entry entry) {
		thirdBatch.add(entry);

		if (thirdBatch.size > 50) {
			Entry.recycle(thirdBatch.removeIndex(0));
		}
		thirdChanged = true;

		// The first and second lists get every entry from all three public adders, so they fill
		// fastest.
		addToFirstBatch(entry);
		addToSecondBatch(entry);
	}

	public final void addToFourthBatch(Entry entry) {
		fourthBatch.add(entry);

		if (fourthBatch.size > 50) {
			Entry.recycle(fourthBatch.removeIndex(0));
		}
		fourthChanged = true;

		addToFirstBatch(entry);
		addToSecondBatch(entry);
	}

	public final void addToFifthBatch(Entry entry) {
		fifthBatch.add(entry);

		if (fifthBatch.size > 50) {
			Entry.recycle(fifthBatch.removeIndex(0));
		}
		fifthChanged = true;

		addToFirstBatch(entry);
		addToSecondBatch(entry);
	}
}
