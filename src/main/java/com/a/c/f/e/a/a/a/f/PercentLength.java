/*
 * Formats the length setting as percentage text for a labelled entry drawn by the renderer.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Settings;

/**
 * Percent length string builder
 *
 */
final class PercentLength extends TextBuilder {
	private Measure measure;
	
	PercentLength(Measure measure, SpriteRenderer renderer, String label) {
		super(renderer, label);
		this.measure = measure;
	}

	/**
	 * Builds value string.
	 */
	@Override
	public final String buildText(Settings settings) {
		// String concatenation converts the value, so a length of 40 yields "40%".
		return settings.length + "%";
	}
}
