package com.a.a.b;

/** The states an item stack is put in when an animation event reaches it. */
public enum Actions {
    INSTANCE_STATE
}
