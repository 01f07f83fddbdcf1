package com.a.c.f.a.b.i;

/** What a hint actor shows: its hint's text. */
public final class ActorHandler {
    /**
     * Starts null, and so does its text.
     */
    public Hint hint;

    public static final class Hint {
        public Text text;
    }

    public static final class Text {
        public String value;
    }
}
