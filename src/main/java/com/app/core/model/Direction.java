package com.app.core.model;

import com.a.a.b.Position;

/** The state a product engine is in; ResourceResolver keeps one action for each. */
public enum Direction implements Position {
    /**
     * The only state, so ResourceResolver has just one action to keep.
     */
    PRIMARY
}
