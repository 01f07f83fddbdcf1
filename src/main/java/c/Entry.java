package c;

/**
 * An entry whose weight and count a SearchEntry records before a change and writes back in drain.
 */
final class Entry {
	/**
	 * Plain fields with no checks; any int, negative included, is kept as given.
	 */
	int weight;
	int count;
}
