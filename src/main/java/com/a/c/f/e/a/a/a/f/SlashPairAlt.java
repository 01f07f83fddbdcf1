/*
 * Renders a Tally's total and maximum fields as a slash-separated pair, unlike SlashPair's current
 * and limit.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.app.client.data.stats.Tally;

final class SlashPairAlt extends TextPart {

	private Grid owner;
	
	SlashPairAlt(Grid owner, SpriteRenderer renderer, String props) {
		super(renderer, props);
		this.owner = owner;
	}

	@Override public final String buildText(Tally tally) {
		// Total 5 and maximum 8 give the text "5/8".
		return tally.total+"/"+tally.maximum;
	}
}
