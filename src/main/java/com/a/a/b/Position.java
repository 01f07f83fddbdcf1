package com.a.a.b;

/**
 * A state a product can be in (the enums of units, sprites, engines ... implement it); an
 * AbstractProductBinding keeps one Binding per state.
 */
public interface Position {
}
