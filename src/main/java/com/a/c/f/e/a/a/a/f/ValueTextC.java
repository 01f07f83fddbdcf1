/*
 * Shows a Tally's suffix field, as a string, for a TextPart held by a Grid.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.app.client.data.stats.Tally;

final class ValueTextC extends TextPart {

	private Grid owner;
	
	ValueTextC(Grid owner, SpriteRenderer renderer, String props) {
		super(renderer, props);
		this.owner = owner;
	}

	@Override public final String buildText(Tally tally) {
		// The returned text depends only on the suffix field of the given tally.
		return "" + tally.suffix;
	}
}
