package com.app.engine.world;

/** What the selected thing is; the target frame shows a BODY's stats. */
public enum SelectionKind {
    /**
     * The only kind.
     */
    BODY
}
