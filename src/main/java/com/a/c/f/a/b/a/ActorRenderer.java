package com.a.c.f.a.b.a;

/** What a countdown actor shows: a timer ending at endTime, and the texts it counts down with. */
public final class ActorRenderer {
    /**
     * Made with the renderer, so timer is never null. Its renderer stays null until set.
     */
    public final Timer timer = new Timer();

    public static final class Timer {
        public long endTime;
        public Renderer renderer;
    }

    /** The countdown's texts; offset (ms) shifts the deadline. */
    public static final class Renderer {
        public int offset;
        public String text;
        public String finishedText;
    }
}
