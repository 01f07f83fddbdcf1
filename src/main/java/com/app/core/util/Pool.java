package com.app.core.util;

/** A pool of reusable objects (libGDX's Pool; its Poolable is reset as an object goes back). */
public abstract class Pool<T> extends com.badlogic.gdx.utils.Pool<T> {
}
