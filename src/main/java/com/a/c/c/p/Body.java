package com.a.c.c.p;

/** The body record of a world fixture. */
public final class Body {
}
