/*
 * Owns the loader, two palettes and four cache holders plus an int mask; clear() resets the mask
 * to a fixed constant, then each member in turn.
 */
package com.a.c.c.e;

public final class CacheRegistry {
    public int mask = (int) -8443054188014840405L ^ 0xffffaa54;
    public ItemHolder loader = new ItemHolder();
    public Palette holderEpsilon = new Palette();
    public PaletteAlt holderZeta = new PaletteAlt();
    public CacheHolderAlpha holderAlpha = new CacheHolderAlpha();
    public CacheHolderDelta holderDelta = new CacheHolderDelta();
    public CacheHolderBeta holderBeta = new CacheHolderBeta();
    public CacheHolderGamma holderGamma = new CacheHolderGamma();

    public final void clear() {
        mask = 0xffffa5c5 ^ 0x5a3a;
        // Members are reset in place rather than replaced with new objects.
        loader.release();
        holderEpsilon.reset();
        holderZeta.reset();
        holderAlpha.clear();
        holderDelta.clear();
        holderBeta.clear();
        holderGamma.clear();
    }
}
