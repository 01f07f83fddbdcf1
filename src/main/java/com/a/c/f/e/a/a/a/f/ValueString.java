/*
 * Formats the plain padding setting as text, without a unit, for a labelled renderer entry.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Settings;

/**
 * Value string builder
 *
 */
final class ValueString extends TextBuilder {
	private Measure measure;
	
	ValueString(Measure measure, SpriteRenderer renderer, String label) {
		super(renderer, label);
		this.measure = measure;
	}

	/**
	 * Builds value string.
	 */
	@Override
	public final String buildText(Settings settings) {
		// Concatenation converts the plain padding field with no suffix, so 12 yields "12".
		return "" + settings.padding;
	}
}
