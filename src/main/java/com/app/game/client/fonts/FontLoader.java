/*
 * Loads bitmap fonts from the internal "fonts/" folder, either as prebuilt .fnt files or as
 * TrueType files rasterized at runtime, and wraps them for textra text rendering. The shorter .ttf
 * overloads of loadFont all end in the nine-argument version. applyStyle changes the given
 * BitmapFont's scale and tint in place. getFont and getFontWithLineHeight call it before wrapping
 * the font in a textra Font. getFont uses a static cache shared across calls, so the first request
 * for a given font and size decides which object is returned.
 */
package com.app.game.client.fonts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.ObjectMap;
import com.github.tommyettinger.textra.Font;

public final class FontLoader {
    
    /**
     * Keyed by the BitmapFont's hashCode, then "_", then the size. Entries are never removed.
     */
    private static final ObjectMap<String, Font> fontCache = new ObjectMap<>();
    
    public static BitmapFont loadFont(final String path) {
        final FileHandle file = Gdx.files.internal("fonts/" + path + ".fnt");
        // A hidden (blank) or missing name gives libGDX's default font.
        if (!file.exists()) return new BitmapFont();
        BitmapFont font = new BitmapFont(file, false);
        // Linear filtering on the first page texture smooths glyph edges when the font is drawn
        // scaled.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return font;
    }
    
    public static BitmapFont loadFont(final String path, final String characters) {
        // Passes zero border width and zero shadow offsets.
        return loadFont(path, 0f, Color.BLACK, Color.BLACK, 0, 0, characters);
    }
    
    // borderWidth is not applied; the generated font is always created without a border
    public static BitmapFont loadFont(final String path, final float borderWidth, final Color borderColor, final Color shadowColor, final int shadowOffsetX, final int shadowOffsetY, final String characters) {
        return loadFont(path, 0f, borderColor, shadowColor, shadowOffsetX, shadowOffsetY, 0, 0, characters);
    }
    
    // padding and spacing are currently ignored; glyph spacing is always 0
    public static BitmapFont loadFont(final String path, final float borderWidth, final Color borderColor, final Color shadowColor, final int shadowOffsetX, final int shadowOffsetY, final int padding, final int spacing, final String characters) {
        final FileHandle file = Gdx.files.internal("fonts/" + path + ".ttf");
        if (!file.exists()) return new BitmapFont();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(file);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.characters = characters;
        // Glyphs are rasterized at 50 pixels, the base size that applyStyle's ratio rescales from.
        parameter.size = 50;
        // White glyphs let setColor tint the text to any color without darkening it.
        parameter.color = Color.WHITE;
        parameter.minFilter = Texture.TextureFilter.MipMapLinearLinear;
        parameter.magFilter = Texture.TextureFilter.Linear;
        // Mipmaps back the MipMapLinearLinear minifying filter, so text stays smooth when drawn
        // below its base size.
        parameter.genMipMaps = true;
        parameter.borderWidth = borderWidth;
        parameter.borderColor = borderColor;
        parameter.shadowColor = shadowColor;
        parameter.shadowOffsetX = shadowOffsetX;
        parameter.shadowOffsetY = shadowOffsetY;
        parameter.spaceX = 0;
        parameter.spaceY = 0;
        parameter.kerning = true;
        BitmapFont font = generator.generateFont(parameter);
        // The generated BitmapFont keeps its own textures, so the generator can be freed right
        // after generation.
        generator.dispose();
        return font;
    }
    
    public static BitmapFont applyStyle(BitmapFont font, float scale) {
        return applyStyle(font, scale, Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, Color.WHITE.a);
    }
    
    public static BitmapFont applyStyle(BitmapFont font, float scale, float r, float g, float b, float a) {
        if (font == null) return null;
        // This equals scale / 50, which matches the 50-pixel generation size: a scale of 25 gives
        // 0.5 and a scale of 50 gives 1.0.
        float ratio = (scale * 2) / 100.0f;
        font.getData().setScale(ratio);
        font.setColor(r, g, b, a);
        return font;
    }
    
    public static BitmapFont applyStyle(final BitmapFont font, final float scale, final Color color) {
        return applyStyle(font, scale, color.r, color.g, color.b, color.a);
    }
    
    public static Font getFont(BitmapFont font, int size) {
        Color color = Color.WHITE;
        String key = font.hashCode() + "_" + size;
        Font gdxFont = fontCache.get(key);
        // On a miss, the caller's BitmapFont is rescaled and tinted white before it is wrapped. On
        // a hit it is left untouched, so its current scale may come from a different size.
        if (gdxFont == null) {
            applyStyle(font, size, color);
            gdxFont = new Font(font);
            fontCache.put(key, gdxFont);
        }
        return gdxFont;
    }
    
    public static Font getFontWithLineHeight(BitmapFont font, int size, float lineHeight) {
        applyStyle(font, size, Color.WHITE);
        // Nothing is cached here: every call builds a new Font and also rescales the BitmapFont
        // that was passed in.
        return new Font(font).adjustLineHeight(lineHeight);
    }
}
