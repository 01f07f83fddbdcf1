/*
 * Formats a Tally's percent field as the text of a TextPart tied to a Grid.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.app.client.data.stats.Tally;

final class PercentSuffix extends TextPart {
	
	private Grid owner;
	
	PercentSuffix(Grid owner, SpriteRenderer renderer, String props) {
		super(renderer, props);
		this.owner = owner;
	}

	@Override public final String buildText(Tally tally) {
		// A percent of 42 yields the text "42%".
		return tally.percent + "%";
	}

}
