package com.a.a.g;

/**
 * Two pooled objects handed out together under the key of the pool they came from.
 */
public final class PooledPair<A, B> {
    /**
     * The key is fixed; first and second are public and may be replaced.
     */
    public final String key;
    public A first;
    public B second;

    public PooledPair(String key) {
        this.key = key;
    }
}
