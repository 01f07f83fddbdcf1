/*
 * Declares one callback, onChange, taking no arguments and returning nothing.
 */
package com.a.c.e;

public interface ChangeListener {
    void onChange ();
}
