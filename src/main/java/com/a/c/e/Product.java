/*
 * Declares an empty interface: implementing it requires no methods at all.
 */
package com.a.c.e;

public interface Product {
}
