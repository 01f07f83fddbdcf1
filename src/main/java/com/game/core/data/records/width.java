package com.game.core.data.records;

/** A tile sheet as its tiles name it: the sheet's id, the side of its square tiles in pixels and its frame ranges. */
public final class width {
    public int id;
    public int height;
    public RecordRegistry.template[] templates;
}
