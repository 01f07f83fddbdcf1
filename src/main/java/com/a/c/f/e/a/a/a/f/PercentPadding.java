/*
 * Formats the percentage padding setting as text for a labelled entry drawn by the renderer.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Settings;

/**
 * Percent padding string builder
 *
 */
final class PercentPadding extends TextBuilder {
	private Measure measure;
	
	PercentPadding(Measure measure, SpriteRenderer renderer, String label) {
		super(renderer, label);
		this.measure = measure;
	}

	/**
	 * Builds value string.
	 */
	@Override
	public final String buildText(Settings settings) {
		// This reads paddingPercent rather than padding, so a value of 8 yields "8%".
		return settings.paddingPercent + "%";
	}
}
