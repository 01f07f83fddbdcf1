/*
 * Keeps a reusable log of entry states and free-list values so they can be written back into the
 * caller's arrays later. addPage and addSlot each append a record to a doubly linked node list and
 * set busy. drain walks each list from its tail back to its head and writes the records into the
 * given Entry array and int array. It then rewinds the tails so later calls reuse the nodes. trim
 * resets this entry and up to max following entries in the nextEntry chain, then unlinks the rest
 * of the chain.
 */
package c;

import java.io.Serializable;

final class SearchEntry implements Serializable {
	
	SearchOwner owner;
	
	SearchEntry pool, nextEntry;
	
	int size;
	
	int used, total;
	
	boolean busy;
	
	/**
	 * Linked list of recorded entry states, written back into the entries by drain.
	 */
	private Page head, tail;
	
	/**
	 * Linked list of recorded free-list values, written back by drain.
	 */
	private Slot spare, spareTail;
	
	/**
	 * Node for one recorded index with its weight and count; nodes after tail stay linked so they
	 * can be reused.
	 */
	private static final class Page {
		int index;
		int weight;
		int count;
		
		Page prev, next;
		
	}
	
	private static final class Slot {
		int index;
		int end;
		
		Slot prev, next;
		
	}
	
	/**
	 * When tail is null the log is empty, so the first node is reused from head, or created if
	 * there is none. Otherwise the node after tail is reused, or a new one is appended, so nodes
	 * are allocated only when the log grows past its longest earlier length.
	 */
	static void addPage(final SearchEntry n, final int index, final Entry page) {
		n.busy = true;
		
		Page loc;
		
		if((loc = n.tail) == null) {
			if((loc = n.head) == null) {
				n.head = n.tail = (loc = new Page());
			}
		} else {
			if((loc = loc.next) == null) {
				(loc = new Page()).prev = n.tail;
				n.tail.next = loc;
			}
		}
		
		loc.index = index;
		loc.weight = page.weight;
		loc.count = page.count;
		
		n.tail = loc;
	}
	
	/**
	 * Same reuse scheme as addPage, applied to the spare list.
	 */
	static void addSlot(final SearchEntry n, final int start, final int end) {
		n.busy = true;
		
		Slot loc;
		
		if((loc = n.spareTail) == null) {
			if((loc = n.spare) == null) {
				n.spare = n.spareTail = (loc = new Slot());
			}
		} else {
			if((loc = loc.next) == null) {
				(loc = new Slot()).prev = n.spareTail;
				n.spareTail.next = loc;
			}
		}
		
		loc.index = start;
		loc.end = end;
		
		n.spareTail = loc;
	}
	
	/**
	 * Records are applied newest first, so when one index is logged twice the oldest value is
	 * written last and wins: logging index 3 with weight 5 and then weight 7 leaves
	 * entries[3].weight at 5.
	 */
	static void drain(final SearchEntry k, final Entry[] entries, final int[] freeList) {
		Page page = k.tail;
		
		while(page != null) {
			final Entry entry = entries[page.index];
			entry.weight = page.weight;
			entry.count = page.count;
			
			page = page.prev;
		}
		
		Slot slot = k.spareTail;
		
		while(slot != null) {
			freeList[slot.index] = slot.end;
			
			slot = slot.prev;
		}
		
		// Only the tails are cleared; head and spare keep their nodes so the next add starts
		// reusing them.
		k.tail = null;
		k.spareTail = null;
		
		k.busy = false;
	}
	
	
	/**
	 * Example: with chain A, B, C, D, A.trim(2) resets A, B and C, and then C drops D from the
	 * chain and clears D's pool.
	 */
	final void trim(final int max) {
		owner = null;
		
		total = used = size = 0;
		
		tail = null;
		
		spareTail = null;
		
		busy = false;
		
		SearchEntry nextEntry;
		
		if((nextEntry = this.nextEntry) != null) {
			if(max > 0) {
				nextEntry.trim(max - 1);
			} else {
				this.nextEntry = null;
				nextEntry.pool = null;
			}
		}
	}
	
	/**
	 * Page and Slot nodes are compared by reference, since those classes do not override equals.
	 */
	public final boolean equals(final Object o) {
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		
		final SearchEntry that = (SearchEntry) o;
		
		if(size != that.size) return false;
		if(used != that.used) return false;
		if(total != that.total) return false;
		if(busy != that.busy) return false;
		if(owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
		if(pool != null ? !pool.equals(that.pool) : that.pool != null) return false;
		if(nextEntry != null ? !nextEntry.equals(that.nextEntry) : that.nextEntry != null) return false;
		if(head != null ? !head.equals(that.head) : that.head != null) return false;
		if(tail != null) return tail.equals(that.tail);
		return that.tail == null
		       && (spare != null ? spare.equals(that.spare)
		                         : that.spare == null
		                           && (spareTail != null ? spareTail.equals(that.spareTail) : that.spareTail == null));
		
	}
	
	public final int hashCode() {
		int result = owner != null ? owner.hashCode() : 0;
		result = 31 * result + size;
		result = 31 * result + used;
		result = 31 * result + total;
		result = 31 * result + (busy ? 1 : 0);
		result = 31 * result + (head != null ? head.hashCode() : 0);
		result = 31 * result + (tail != null ? tail.hashCode() : 0);
		result = 31 * result + (spare != null ? spare.hashCode() : 0);
		result = 31 * result + (spareTail != null ? spareTail.hashCode() : 0);
		return result;
	}
	
	public final String toString() {
		return "SearchEntry{???}";
	}
	
}
