/*
 * Formats the margin setting as percentage text for a labelled entry drawn by the renderer.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Settings;

/**
 * Percent margin string builder
 *
 */
final class PercentMargin extends TextBuilder {
	private Measure measure;
	
	PercentMargin(Measure measure, SpriteRenderer renderer, String label) {
		super(renderer, label);
		this.measure = measure;
	}

	/**
	 * Builds value string.
	 */
	@Override
	public final String buildText(Settings settings) {
		// String concatenation converts the value, so a margin of 5 yields "5%".
		return settings.margin + "%";
	}
}
