package com.a.c.c.u;

import com.app.core.util.TimeUtil;
import com.badlogic.gdx.utils.Array;

public final class RecordRegistry {
	public Array<Timer> timers;

	public RecordRegistry() {
		timers = new Array<Timer>();
	}

	/**
	 * Register or update a timer.
	 *
	 * @param id unique timer id
	 * @param label readable label
	 * @param time target timestamp
	 * @param offset extra offset added to the time
	 */
	public final void register(int id, String label, long time, int offset) {
		// Reuse existing timer entry when possible.
		Timer entry = null;
		for (Timer scan : timers) {
			if (scan.id == id) {
				entry = scan;
				break;
			}
		}
		// A new id goes to the front, so describeFirst reports the most recently added timer.
		if (entry == null) {
			entry = new Timer(id, label, time, offset);
			// Newest unique timers are inserted first.
			timers.insert(0, entry);
			return;
		}

		// An existing id keeps its original label and list position; only time and offset change.
		entry.time = time;
		entry.offset = offset;
	}

	/**
	 * Removes a timer by its ID
	 *
	 * @param id the id
	 */
	public final void remove(int id) {
		for (Timer scan : timers) {
			if (scan.id == id) {
				// Removal uses identity, so only the matched entry goes, and the loop returns
				// before the array changes under the iterator.
				timers.removeValue(scan, true);
				return;
			}
		}
	}

	/**
	 * Returns null when no timers are registered.
	 */
	public final String describeFirst() {
		if (timers.isEmpty()) {
			return null;
		}

		Timer first = timers.first();
		// The label is shown with the time until time plus offset, e.g. time 1000 with offset 50
		// targets 1050.
		return first.label + " " + TimeUtil.formatTimeUntil(first.time + first.offset);
	}
}
