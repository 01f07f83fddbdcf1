package com.app.core.data.model;

/** What an actor looks like: the skin it wears and its height. */
public interface ActorModel {
    /**
     * There are no setters here, so what an actor looks like can only come from the
     * implementation.
     */
    String getSkin();

    float getHeight();
}
