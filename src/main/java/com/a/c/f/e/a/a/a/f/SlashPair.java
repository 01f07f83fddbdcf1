/*
 * Renders a Tally's current and limit fields as one slash-separated pair of text.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.app.client.data.stats.Tally;

final class SlashPair extends TextPart {

	private Grid owner;
	
	SlashPair(Grid owner, SpriteRenderer renderer, String props) {
		super(renderer, props);
		this.owner = owner;
	}

	@Override public final String buildText(Tally tally) {
		// With current 3 and limit 10 the text reads "3/10".
		return tally.current+"/"+tally.limit;
	}

}
