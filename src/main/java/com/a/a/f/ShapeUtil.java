/*
 * Declares an empty final class with no declared members.
 */
package com.a.a.f;

public final class ShapeUtil {
}
