package com.a.c.c.d;

/**
 * A detail record of a catalog; the catalog only holds it, so it carries nothing yet.
 */
public final class Detail {
}
