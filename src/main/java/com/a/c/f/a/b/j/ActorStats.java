package com.a.c.f.a.b.j;

/** What the target frame shows of a body: level and icon, the ring's progress and its three bars (amount of capacity). */
public final class ActorStats {
    public int level;
    public String iconPath = "";
    public int progress;
    /**
     * Starts at 1, not 0, unlike every other count here.
     */
    public int progressMax = 1;
    public int topAmount, topCapacity;
    public int middleAmount, middleCapacity;
    public int bottomAmount, bottomCapacity;

    public float getTopFill() {
        return fill(topAmount, topCapacity);
    }

    public float getMiddleFill() {
        return fill(middleAmount, middleCapacity);
    }

    public float getBottomFill() {
        return fill(bottomAmount, bottomCapacity);
    }

    private static float fill(int amount, int capacity) {
        // A capacity of zero or less reads as empty, and the ratio is clamped to 0..1. For
        // example, 30 of 40 gives 0.75 and 50 of 40 gives 1.
        return capacity <= 0 ? 0f : Math.max(0f, Math.min(1f, (float) amount / capacity));
    }
}
