package com.a.b.a;

/** The contact point under the name the skeleton actors' world listener gives it (see {@link Fixture}). */
public final class ContactPoint extends Fixture {
}
