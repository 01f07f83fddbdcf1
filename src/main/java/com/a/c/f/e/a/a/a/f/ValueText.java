/*
 * Shows a Tally's period field, converted to a string, as the text of a TextPart.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.app.client.data.stats.Tally;

final class ValueText extends TextPart {

	private Grid owner;
	
	ValueText(Grid owner, SpriteRenderer renderer, String props) {
		super(renderer, props);
		this.owner = owner;
	}

	@Override public final String buildText(Tally tally) {
		// Concatenating with "" turns the field into its string form whatever its declared type.
		return "" + tally.period;
	}
	
}
