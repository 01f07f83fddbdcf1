/*
 * Formats the offset setting as percentage text for a labelled entry drawn by the renderer.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Settings;

/**
 * Percent offset string builder
 *
 */
final class PercentOffset extends TextBuilder {

	private Measure measure;
	
	PercentOffset(Measure measure, SpriteRenderer renderer, String label) {
		super(renderer, label);
		this.measure = measure;
	}

	/**
	 * Builds value string.
	 */
	@Override
	public final String buildText(Settings settings) {
		// String concatenation converts the value, so an offset of 15 yields "15%".
		return settings.offset + "%";
	}
}
