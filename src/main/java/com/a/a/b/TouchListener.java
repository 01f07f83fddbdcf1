package com.a.a.b;

/**
 * Told when its entity is touched; NONE listens to nothing.
 */
public interface TouchListener {
    /**
     * One shared instance; the interface declares no methods to override.
     */
    TouchListener NONE = new TouchListener() {
    };
}
