/*
 * Checks ColorTimelineParser against inputs keyed k0 to k377 by parserWithKeys. One parse yields
 * two arcs with colour stops and keyframe data. A series of parses shows which inputs replace the
 * children and which leave them as they were.
 */
package com.app.core.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ColorTimelineParserTest {
    // The key table is blank (hidden strings): the test names each key after its index.
    private static ColorTimelineParser parserWithKeys() {
        // 378 names cover indexes 0 to 377, and 377 is the highest key the inputs use.
        String[] keys = new String[378];
        for (int i = 0; i < keys.length; i++) keys[i] = "k" + i;
        // keyNames is static, so it is assigned before the parser is built and stays set for any
        // later parser.
        ColorTimelineParser.keyNames = keys;
        return new ColorTimelineParser();
    }

    @Test
    void parsesArcsWithColourKeysAndKeyframes() {
        ColorTimelineParser parser = parserWithKeys();
        // The array under k191 holds an object, the number 5 and a second object. The 5 produces
        // no arc, which leaves two children.
        parser.parse("{k191: [{k192: a, k377: [[0, 1, 0.5, 0, 1], [1, 1.5, 0, 0, 1], [0.5, 1]],"
                + " k235: [[0, 0], [1, 2, 3, 4, 5, 6]]}, 5, {k192: b}]}");

        assertEquals(2, parser.children.size);
        ArcPathBuilder first = parser.children.first();
        assertEquals("a", first.label);
        assertEquals(2, first.colorStops.size);
        assertEquals(1f, first.colorStops.get(1).time);
        assertEquals(1f, first.colorStops.get(1).color.r);
        assertEquals(2, first.betaData.size);
        // In the six-number entry [1, 2, 3, 4, 5, 6], outY comes from its fourth number and inY
        // from its sixth.
        assertEquals(4f, first.betaData.get(1).outY);
        assertEquals(6f, first.betaData.get(1).inY);
        // an arc without stops keeps its initial white stop
        assertEquals(1, parser.children.get(1).colorStops.size);
    }

    @Test
    void malformedInputKeepsEarlierArcs() {
        ColorTimelineParser parser = parserWithKeys();
        parser.parse("{k191: [{k192: a}]}");
        // Neither the truncated object nor the top-level array changes the earlier arc. Only the
        // well-formed empty object replaces the children, leaving none.
        parser.parse("{k191: [");
        parser.parse("[1, 2]");
        assertEquals(1, parser.children.size);
        parser.parse("{}");
        assertEquals(0, parser.children.size);
    }
}
