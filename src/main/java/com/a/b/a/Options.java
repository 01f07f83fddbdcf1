package com.a.b.a;

/**
 * Options of a text handed to a product binding (AbstractProductBinding.setText); none are read.
 */
public final class Options {
}
