package com.a.c.h;

import com.app.client.Connector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.TimeUtils;

// Shared helpers: elapsed-time checks, random values and time-based waves.
public final class Utils {
    private static final long start = TimeUtils.millis();

    // Points the connector at server entry key: the host and port come from the settings
    // (server.host / server.port, this machine by default); entry n listens on server.port + n.
    public static void bind(int key) {
        // The port is read from the property on every call, so repeated binds do not add up. Key 2
        // with the default gives 19130 + 2 = 19132. The host is left as it is.
        Connector.port = Integer.getInteger("server.port", Connector.DEFAULT_PORT) + key;
    }

    public static boolean isTimeUp(long since, int millis) {
        return TimeUtils.timeSinceMillis(since) >= millis;
    }

    /**
     * Same as isTimeUp; no randomness is involved.
     */
    public static boolean chance(long since, int millis) {
        return isTimeUp(since, millis);
    }

    // true in count out of every total calls, on average
    public static boolean chance(int count, int total) {
        // random(total - 1) is inclusive, so values run from 0 to total-1. With count 1 and total
        // 4 this is true one time in four. total must be positive.
        return MathUtils.random(total - 1) < count;
    }

    public static int random(int min, int max) {
        return MathUtils.random(min, max);
    }

    public static float random(float min, float max) {
        return MathUtils.random(min, max);
    }

    public static float randomRange(float min, float max) {
        return MathUtils.random(min, max);
    }

    public static float randomFloat(float min, float max) {
        return MathUtils.random(min, max);
    }

    // seconds since the class was loaded
    public static float getTime() {
        return TimeUtils.timeSinceMillis(start) / 1000f;
    }

    // goes from min to max and back once every period seconds
    public static float chance(float period, float min, float max) {
        // The sine is shifted from -1..1 to 0..1 and then scaled. At time 0 the result is midway.
        // At a quarter period it is max, and at three quarters it is min.
        return min + (max - min) * (MathUtils.sin(getTime() / period * MathUtils.PI2) + 1) / 2;
    }

    public static float oscillate(float period, float min, float max) {
        // oscillate, jitter and pulse all return this same wave.
        return chance(period, min, max);
    }

    public static float jitter(float period, float min, float max) {
        return chance(period, min, max);
    }

    public static float pulse(float period, float min, float max) {
        return chance(period, min, max);
    }

    // frame of count frames shown for frameMillis each
    public static int index(int count, int frameMillis) {
        // Uses wall-clock millis, so every caller with the same arguments gets the same frame.
        // With 4 frames of 250 ms, millis 1100 gives 4 % 4 = 0. count and frameMillis must be
        // non-zero.
        return (int) (TimeUtils.millis() / frameMillis % count);
    }

    public static String format(Object value, String pattern) {
        return String.format(pattern, value);
    }

    public static <V> Array<V> toArray(ObjectMap<?, V> map) {
        // Returns a new Array holding the map's values in iteration order.
        return map.values().toArray();
    }
}
