/*
 * Integer paint-mode constants; FILL_AND_STROKE equals the bitwise OR of FILL and STROKE.
 */
package com.a.a.f;

public final class PaintMode
{
    public static final int FILL = 1;
    public static final int STROKE = 2;
    public static final int FILL_AND_STROKE = 3;
    
    static {
        final int[] modes = new int[3];
        modes[0] = PaintMode.FILL;
        modes[1] = PaintMode.STROKE;
        modes[2] = PaintMode.FILL_AND_STROKE;
    }
}
