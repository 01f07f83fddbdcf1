package c;

/**
 * Owner a SearchEntry is handed to; the entry only keeps and compares it.
 */
final class SearchOwner {
}
