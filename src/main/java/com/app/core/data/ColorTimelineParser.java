/*
 * Reads a JSON text into this parser's root index and name, and rebuilds the public children list
 * with one ArcPathBuilder for each object in the document's arc array. Every JSON key is fetched
 * from the shared static keyNames table by a computed index, so the key strings come from
 * Skeleton.constantStrings. Plain fields go through Skeleton.readValue with a fallback, and nested
 * objects go through Skeleton.readInto. A few fields resolve a numeric index against static name
 * lists, and colour stops become ColorKey entries. Invalid input leaves earlier results in place,
 * while a valid object replaces children wholesale.
 */
package com.app.core.data;
import static com.a.c.d.Skeleton.readInto;
import static com.a.c.d.Skeleton.readValue;

import com.a.c.d.ColorKey;
import com.a.c.d.Skeleton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import java.util.Iterator;

/**
 * Instances carry state from one call to the next. rootIndex and rootName feed their current
 * values back into the next parse as fallbacks, while children is rebuilt on every parse whose
 * input is a JSON object.
 */
public final class ColorTimelineParser {
    private float scale = 1.0F;
    private boolean visible;
    /**
     * keyNames holds the same array object as Skeleton.constantStrings, not a copy, so a change to
     * an element through either name is seen by both. Because the field is public and not final,
     * it can also be pointed at another array, and that changes every key lookup made in parse.
     */
    public static String[] keyNames = Skeleton.constantStrings;

    /**
     * Public output list. Each entry is built with this parser as its constructor argument. The
     * list is cleared only after the input has parsed to a JSON object, so a call that fails on
     * bad input keeps the arcs from the previous call.
     */
    public Array<ArcPathBuilder> children = new Array<>();
    private String rootName;
    /**
     * rootIndex starts at zero and rootName at null, until a parse that reaches the root fields
     * assigns them.
     */
    private int rootIndex;

    /**
     * Runs in a fixed sequence: guard the input, parse it, read the root fields, clear children,
     * then build one arc per object entry. Null, empty, malformed or non-object input makes the
     * method return quietly instead of throwing. Inside each arc the keys are read in a fixed
     * order, and part of that order matters: baseValue is read before the override fields that
     * fall back to it.
     */
    public final void parse(String jsonString) {
        // Validate input
        if (jsonString == null || jsonString.isEmpty()) {
            // Returning here skips everything, including the clear of children. For example,
            // parse("") after a good parse keeps the old arcs, index and name untouched.
            return;
        }

        // Parse JSON
        JsonReader reader = new JsonReader();
        JsonValue root;
        try {
            // Catching RuntimeException turns malformed text into the same silent no-op as empty
            // input, so callers get no signal that the text was rejected.
            root = reader.parse(jsonString);
        } catch (RuntimeException e) {
            // Malformed JSON is ignored
            return;
        }

        // A top-level array, string, number or null also counts as no input, because every later
        // lookup is by key on an object.
        if (root == null || !root.isObject()) {
            return;
        }

        // Parse root level properties
        rootIndex = readValue(root, keyNames[(int) 3983921486636258887L ^ 0x16fa], rootIndex);
        // The current values are passed as fallbacks, so the result for a document without these
        // keys depends on that fallback. A null rootName is offered as an empty string instead,
        // which means the name can become "" even when the key is missing.
        rootName = readValue(root, keyNames[(int) 2721835605720829217L ^ 3487], rootName != null ? rootName : "");

        // Clear existing children
        children.clear();

        // Parse Arcs array
        JsonValue arcsArray = root.get(keyNames[0x2701 ^ 10174]);
        // children was cleared just above, so a root that lacks the arc key, or holds a non-array
        // value there, ends the parse with an empty list rather than the old one.
        if (arcsArray != null && arcsArray.isArray()) {
            Iterator<JsonValue> arcIterator = arcsArray.iterator();

            while (arcIterator.hasNext()) {
                JsonValue arcJson = arcIterator.next();
                // Entries that are not objects (numbers, strings, nested arrays, nulls) are
                // skipped without error, so children can end up shorter than the JSON array.
                if (arcJson.isObject()) {
                    // Each arc gets a fresh builder, so every fallback passed below is that
                    // builder's own initial value. Nothing carries over from an earlier arc or an
                    // earlier parse.
                    ArcPathBuilder arcPath = new ArcPathBuilder(this);

                    // Parse ArcPathBuilder fields
                    arcPath.label = readValue(arcJson, keyNames[(int) 6686116030818844186L ^ 32474], arcPath.label);
                    arcPath.index = readValue(arcJson, keyNames[30305 ^ (int) -589391198024599904L], arcPath.index);

                    // keyName is looked up by index
                    JsonValue keyNameValue = arcJson.get(keyNames[569 ^ 763]);
                    if (keyNameValue != null && !keyNameValue.isNull()) {
                        // The index is read through asDouble and the cast truncates it toward
                        // zero. A value of 2.9 selects entry 2, and -0.5 becomes 0. NaN casts to
                        // 0, and very large values cast to Integer.MAX_VALUE, which the bounds
                        // check then rejects.
                        int keyIndex = (int) keyNameValue.asDouble();
                        // An index outside the list leaves keyName at its initial value instead of
                        // failing. With three names, for example, 3 or -1 is ignored. getNames()
                        // is called once for the bound and again for the element, so the check
                        // relies on both calls returning lists of the same length.
                        if (keyIndex >= 0 && keyIndex < ArcPathBuilder.keyNameSource.getNames().length) {
                            arcPath.keyName = ArcPathBuilder.keyNameSource.getNames()[keyIndex];
                        }
                    }

                    // offsetX and visible use the plain fallback pattern, with no range or type
                    // checks beyond what readValue does.
                    arcPath.offsetX = readValue(arcJson, keyNames[26378 ^ (int) -740972967701223479L], arcPath.offsetX);
                    arcPath.visible = readValue(arcJson, keyNames[(int) -5278927441471973139L ^ 22569], arcPath.visible);

                    // Parse tags array
                    JsonValue tagsArray = arcJson.get(keyNames[32645 ^ (int) 8563010507173297984L]);
                    // Tags are appended and never cleared, so they extend whatever list the new
                    // builder starts with. A non-array value under this key is ignored.
                    if (tagsArray != null && tagsArray.isArray()) {
                        Iterator<JsonValue> tagIterator = tagsArray.iterator();
                        while (tagIterator.hasNext()) {
                            JsonValue tagValue = tagIterator.next();
                            // JSON null entries in the tag array are dropped rather than stored as
                            // text.
                            if (tagValue != null && !tagValue.isNull()) {
                                // Convert tag to String (could be number or string in JSON)
                                if (tagValue.type() == JsonValue.ValueType.stringValue) {
                                    arcPath.tags.add(tagValue.asString());
                                } else {
                                    arcPath.tags.add(String.valueOf(tagValue.asDouble()));
                                }
                            }
                        }
                    }

                    // scale, enabled and visible2 are read like the earlier plain fields, each
                    // falling back to the builder's own value.
                    arcPath.scale = readValue(arcJson, keyNames[0x3e46 ^ 0x3e80], arcPath.scale);
                    arcPath.enabled = readValue(arcJson, keyNames[23166 ^ 23225], arcPath.enabled);
                    arcPath.visible2 = readValue(arcJson, keyNames[(int) 4179738623437984014L ^ 20934], arcPath.visible2);

                    // The seven alpha fields each read one key with their own fallback; none
                    // depends on another.
                    arcPath.alphaFirst = readValue(arcJson, keyNames[(int) 1696139051125463665L ^ 23224], arcPath.alphaFirst);
                    arcPath.alphaSecond = readValue(arcJson, keyNames[20249 ^ 20435], arcPath.alphaSecond);
                    arcPath.alphaThird = readValue(arcJson, keyNames[6471 ^ (int) -8139039446273091188L], arcPath.alphaThird);
                    arcPath.alphaFourth = readValue(arcJson, keyNames[(int) -5627199489031773794L ^ 24914], arcPath.alphaFourth);
                    arcPath.alphaFifth = readValue(arcJson, keyNames[1134 ^ (int) -5805899063740070749L], arcPath.alphaFifth);
                    arcPath.alphaSixth = readValue(arcJson, keyNames[11526 ^ (int) -5563960180112085560L], arcPath.alphaSixth);
                    arcPath.alphaSeventh = readValue(arcJson, keyNames[(int) 2073894133616888497L ^ 19070], arcPath.alphaSeventh);
                    // baseValue must be read before the nineteen override fields below, because
                    // each of them uses it as its fallback. If this line moved after them, missing
                    // overrides would take the builder's initial baseValue instead of the parsed
                    // one.
                    arcPath.baseValue = readValue(arcJson, keyNames[13546 ^ (int) -2558625980889418694L], arcPath.baseValue);

                    // These settings fall back to baseValue
                    arcPath.overrideFirst = readValue(arcJson, keyNames[0x142d ^ 0x14fc], arcPath.baseValue);
                    arcPath.overrideSecond = readValue(arcJson, keyNames[(int) 5663067027208698352L ^ 0x7922], arcPath.baseValue);
                    arcPath.overrideThird = readValue(arcJson, keyNames[0xa52 ^ 0xa81], arcPath.baseValue);
                    arcPath.overrideFourth = readValue(arcJson, keyNames[(int) -938787436094283483L ^ 0x21f1], arcPath.baseValue);
                    arcPath.overrideFifth = readValue(arcJson, keyNames[(int) 3631399311239047186L ^ 0x68c7], arcPath.baseValue);
                    arcPath.overrideSixth = readValue(arcJson, keyNames[(int) -3782485476049392244L ^ 0x6d5a], arcPath.baseValue);
                    arcPath.overrideSeventh = readValue(arcJson, keyNames[0x1f42 ^ (int) -6694230735869436011L], arcPath.baseValue);
                    arcPath.overrideEighth = readValue(arcJson, keyNames[(int) 7200737500397051531L ^ 0x1e53], arcPath.baseValue);
                    arcPath.overrideNinth = readValue(arcJson, keyNames[0x136c ^ 0x13b5], arcPath.baseValue);
                    arcPath.overrideTenth = readValue(arcJson, keyNames[0x5039 ^ (int) -6722303582713917213L], arcPath.baseValue);
                    arcPath.overrideEleventh = readValue(arcJson, keyNames[0x21a6 ^ (int) 396639293482738045L], arcPath.baseValue);
                    arcPath.overrideTwelfth = readValue(arcJson, keyNames[(int) 2097241743341679752L ^ 0x7454], arcPath.baseValue);
                    arcPath.overrideThirteenth = readValue(arcJson, keyNames[0x1ec1 ^ (int) 773338557048692252L], arcPath.baseValue);
                    arcPath.overrideFourteenth = readValue(arcJson, keyNames[0x501c ^ (int) 6663652918069055682L], arcPath.baseValue);
                    arcPath.overrideFifteenth = readValue(arcJson, keyNames[(int) 5041385393174361069L ^ 0x3332], arcPath.baseValue);
                    arcPath.overrideSixteenth = readValue(arcJson, keyNames[0x1c22 ^ (int) -40522200393966398L], arcPath.baseValue);
                    arcPath.overrideSeventeenth = readValue(arcJson, keyNames[0x7c09 ^ (int) 1462078748131097832L], arcPath.baseValue);
                    arcPath.overrideEighteenth = readValue(arcJson, keyNames[0x2462 ^ 0x2480], arcPath.baseValue);
                    arcPath.overrideNineteenth = readValue(arcJson, keyNames[0x29a9 ^ 0x294a], arcPath.baseValue);

                    // From here on, each Greek-letter group reads its plain fields with the usual
                    // fallback and then fills one or more nested objects through readInto.
                    // readInto writes into the instance the builder already holds, and no
                    // assignment happens, so those data fields keep the same object reference
                    // after the parse.
                    arcPath.betaFirst = readValue(arcJson, keyNames[(int) -8142578662533750603L ^ 0x2051], arcPath.betaFirst);
                    arcPath.betaSecond = readValue(arcJson, keyNames[(int) -9102457965759143787L ^ 0x6070], arcPath.betaSecond);
                    arcPath.betaThird = readValue(arcJson, keyNames[0x6d09 ^ (int) 8102009814500011503L], arcPath.betaThird);
                    arcPath.betaFourth = readValue(arcJson, keyNames[(int) 6587886611181079559L ^ 0xce0], arcPath.betaFourth);
                    arcPath.betaFifth = readValue(arcJson, keyNames[0x4604 ^ (int) 3868719090684151532L], arcPath.betaFifth);
                    arcPath.betaSixth = readValue(arcJson, keyNames[0x1449 ^ 0x14a0], arcPath.betaSixth);
                    arcPath.betaSeventh = readValue(arcJson, keyNames[0x3288 ^ (int) -334464165789814174L], arcPath.betaSeventh);
                    // Nested values are read into the existing objects
                    readInto(arcJson.get(keyNames[0x433f ^ 0x43d4]), arcPath.betaData);

                    // The gamma group has six plain fields, followed by one nested object.
                    arcPath.gammaFirst = readValue(arcJson, keyNames[(int) 6854442894435034429L ^ 0x25d1], arcPath.gammaFirst);
                    arcPath.gammaSecond = readValue(arcJson, keyNames[0x44a4 ^ 0x4449], arcPath.gammaSecond);
                    arcPath.gammaThird = readValue(arcJson, keyNames[(int) -6955722423752714293L ^ 0x1725], arcPath.gammaThird);
                    arcPath.gammaFourth = readValue(arcJson, keyNames[0x26e1 ^ 0x260e], arcPath.gammaFourth);
                    arcPath.gammaFifth = readValue(arcJson, keyNames[(int) -2173562070946017469L ^ 0xfb3], arcPath.gammaFifth);
                    arcPath.gammaSixth = readValue(arcJson, keyNames[0x7097 ^ 0x7066], arcPath.gammaSixth);
                    // arcJson.get returns null when the key is absent, and that null is handed
                    // straight to readInto. How a missing nested object is handled is decided
                    // there, not here.
                    readInto(arcJson.get(keyNames[0x53dd ^ 0x532f]), arcPath.gammaData);

                    // The delta group has six plain fields, followed by one nested object.
                    arcPath.deltaFirst = readValue(arcJson, keyNames[0x25c0 ^ (int) -1525756775075142349L], arcPath.deltaFirst);
                    arcPath.deltaSecond = readValue(arcJson, keyNames[(int) -7688482722494251582L ^ 0x7d36], arcPath.deltaSecond);
                    arcPath.deltaThird = readValue(arcJson, keyNames[0x2a0 ^ 0x255], arcPath.deltaThird);
                    arcPath.deltaFourth = readValue(arcJson, keyNames[0x77e2 ^ 0x7714], arcPath.deltaFourth);
                    arcPath.deltaFifth = readValue(arcJson, keyNames[(int) 699416775405623312L ^ 0x58e7], arcPath.deltaFifth);
                    arcPath.deltaSixth = readValue(arcJson, keyNames[0x2369 ^ 0x2391], arcPath.deltaSixth);
                    readInto(arcJson.get(keyNames[(int) -4696321729134324808L ^ 0x1341]), arcPath.deltaData);

                    // The epsilon group reads seven plain fields before its nested object.
                    arcPath.epsilonFirst = readValue(arcJson, keyNames[0x2b5 ^ 0x24f], arcPath.epsilonFirst);
                    arcPath.epsilonSecond = readValue(arcJson, keyNames[(int) -6914839789703255087L ^ 0x2b2a], arcPath.epsilonSecond);
                    arcPath.epsilonThird = readValue(arcJson, keyNames[0x6c91 ^ (int) 3122720916757310573L], arcPath.epsilonThird);
                    arcPath.epsilonFourth = readValue(arcJson, keyNames[(int) 2332166464338930028L ^ 0x2991], arcPath.epsilonFourth);
                    arcPath.epsilonFifth = readValue(arcJson, keyNames[0x1b4 ^ 0x14a], arcPath.epsilonFifth);
                    arcPath.epsilonSixth = readValue(arcJson, keyNames[0x7891 ^ 0x786e], arcPath.epsilonSixth);
                    arcPath.epsilonSeventh = readValue(arcJson, keyNames[0x18e3 ^ 0x19e3], arcPath.epsilonSeventh);
                    readInto(arcJson.get(keyNames[(int) -8696304379117931017L ^ 0x74f6]), arcPath.epsilonData);

                    arcPath.zetaFirst = readValue(arcJson, keyNames[0x1bc8 ^ 0x1aca], arcPath.zetaFirst);
                    arcPath.zetaSecond = readValue(arcJson, keyNames[0x7b8b ^ 0x7a88], arcPath.zetaSecond);
                    arcPath.zetaThird = readValue(arcJson, keyNames[(int) 8864570576321132184L ^ 0x379c], arcPath.zetaThird);
                    arcPath.zetaFourth = readValue(arcJson, keyNames[0x159c ^ 0x1499], arcPath.zetaFourth);
                    arcPath.zetaFifth = readValue(arcJson, keyNames[(int) 7102977546454565593L ^ 0x3df], arcPath.zetaFifth);
                    arcPath.zetaSixth = readValue(arcJson, keyNames[0xb56 ^ (int) 3362317432596204113L], arcPath.zetaSixth);
                    readInto(arcJson.get(keyNames[2 ^ 0x10a]), arcPath.zetaData);

                    // The eta group reads eight plain fields before its nested object. The count
                    // differs per group, so a new field belongs with its own group's reads.
                    arcPath.etaFirst = readValue(arcJson, keyNames[0x2152 ^ 0x205b], arcPath.etaFirst);
                    arcPath.etaSecond = readValue(arcJson, keyNames[0x2f3d ^ (int) -4422624319721427401L], arcPath.etaSecond);
                    arcPath.etaThird = readValue(arcJson, keyNames[(int) -6470588086504911051L ^ 0xe3e], arcPath.etaThird);
                    arcPath.etaFourth = readValue(arcJson, keyNames[0x72b5 ^ 0x73b9], arcPath.etaFourth);
                    arcPath.etaFifth = readValue(arcJson, keyNames[(int) -1526885548315097241L ^ 0x466a], arcPath.etaFifth);
                    arcPath.etaSixth = readValue(arcJson, keyNames[(int) -4511016202667022955L ^ 0x249b], arcPath.etaSixth);
                    arcPath.etaSeventh = readValue(arcJson, keyNames[(int) 8507310545190266071L ^ 0x25d8], arcPath.etaSeventh);
                    arcPath.etaEighth = readValue(arcJson, keyNames[0x27f7 ^ (int) -4865877893995026713L], arcPath.etaEighth);
                    readInto(arcJson.get(keyNames[0xac9 ^ (int) 4887229056891751384L]), arcPath.etaData);

                    arcPath.thetaFirst = readValue(arcJson, keyNames[0x45a5 ^ 0x44b7], arcPath.thetaFirst);
                    arcPath.thetaSecond = readValue(arcJson, keyNames[(int) -260847661832180036L ^ 0x6faf], arcPath.thetaSecond);
                    arcPath.thetaThird = readValue(arcJson, keyNames[0x14e3 ^ (int) 7095707627111323127L], arcPath.thetaThird);
                    arcPath.thetaFourth = readValue(arcJson, keyNames[0x3c78 ^ 0x3d6d], arcPath.thetaFourth);
                    arcPath.thetaFifth = readValue(arcJson, keyNames[0x306 ^ 0x210], arcPath.thetaFifth);
                    arcPath.thetaSixth = readValue(arcJson, keyNames[0xad3 ^ (int) -4707850791451358268L], arcPath.thetaSixth);
                    readInto(arcJson.get(keyNames[0x2c7e ^ 0x2d66]), arcPath.thetaData);

                    // The iota, kappa, lambda, mu and nu groups each read six plain fields and
                    // then one nested object, in the same shape as gamma.
                    arcPath.iotaFirst = readValue(arcJson, keyNames[0x39ca ^ (int) 510685355389761747L], arcPath.iotaFirst);
                    arcPath.iotaSecond = readValue(arcJson, keyNames[(int) 5499433660903871798L ^ 0x542c], arcPath.iotaSecond);
                    arcPath.iotaThird = readValue(arcJson, keyNames[(int) 893522440754301576L ^ 0xb93], arcPath.iotaThird);
                    arcPath.iotaFourth = readValue(arcJson, keyNames[0x62a8 ^ 0x63b4], arcPath.iotaFourth);
                    arcPath.iotaFifth = readValue(arcJson, keyNames[0x6951 ^ 0x684c], arcPath.iotaFifth);
                    arcPath.iotaSixth = readValue(arcJson, keyNames[0x64bb ^ 0x65a5], arcPath.iotaSixth);
                    readInto(arcJson.get(keyNames[0x906 ^ (int) -8196531539194935271L]), arcPath.iotaData);

                    arcPath.kappaFirst = readValue(arcJson, keyNames[0x7fa3 ^ (int) -3810069744594157949L], arcPath.kappaFirst);
                    arcPath.kappaSecond = readValue(arcJson, keyNames[(int) -7998136756295684072L ^ 0x3139], arcPath.kappaSecond);
                    arcPath.kappaThird = readValue(arcJson, keyNames[0x1398 ^ (int) 7075371545375281850L], arcPath.kappaThird);
                    arcPath.kappaFourth = readValue(arcJson, keyNames[(int) -7738310583715356569L ^ 0x2144], arcPath.kappaFourth);
                    arcPath.kappaFifth = readValue(arcJson, keyNames[0x1b69 ^ (int) -2869408839470409139L], arcPath.kappaFifth);
                    arcPath.kappaSixth = readValue(arcJson, keyNames[(int) 4047621177395390590L ^ 0x295b], arcPath.kappaSixth);
                    readInto(arcJson.get(keyNames[(int) -1064444392330227441L ^ 0x1029]), arcPath.kappaData);

                    arcPath.lambdaFirst = readValue(arcJson, keyNames[(int) -1055404937871093593L ^ 0x1180], arcPath.lambdaFirst);
                    arcPath.lambdaSecond = readValue(arcJson, keyNames[(int) 2552508422746549124L ^ 0x2aac], arcPath.lambdaSecond);
                    arcPath.lambdaThird = readValue(arcJson, keyNames[0x6187 ^ 0x60ae], arcPath.lambdaThird);
                    arcPath.lambdaFourth = readValue(arcJson, keyNames[9 ^ 0x123], arcPath.lambdaFourth);
                    arcPath.lambdaFifth = readValue(arcJson, keyNames[(int) 2091282197045586688L ^ 0x2a2b], arcPath.lambdaFifth);
                    arcPath.lambdaSixth = readValue(arcJson, keyNames[(int) -5715585586656429525L ^ 0x3b07], arcPath.lambdaSixth);
                    readInto(arcJson.get(keyNames[(int) -1473113824784535852L ^ 0x2ff9]), arcPath.lambdaData);

                    arcPath.muFirst = readValue(arcJson, keyNames[0x762 ^ 0x64c], arcPath.muFirst);
                    arcPath.muSecond = readValue(arcJson, keyNames[0x62bb ^ 0x6394], arcPath.muSecond);
                    arcPath.muThird = readValue(arcJson, keyNames[0x134b ^ 0x127b], arcPath.muThird);
                    arcPath.muFourth = readValue(arcJson, keyNames[0x551e ^ 0x542f], arcPath.muFourth);
                    arcPath.muFifth = readValue(arcJson, keyNames[(int) 4404428488908500255L ^ 0x6c2d], arcPath.muFifth);
                    arcPath.muSixth = readValue(arcJson, keyNames[0x671a ^ (int) -8958573550571067863L], arcPath.muSixth);
                    readInto(arcJson.get(keyNames[0x2eff ^ (int) 7536189847967379403L]), arcPath.muData);

                    arcPath.nuFirst = readValue(arcJson, keyNames[(int) 2578787317586075407L ^ 0x1e3a], arcPath.nuFirst);
                    arcPath.nuSecond = readValue(arcJson, keyNames[0x7af7 ^ 0x7bc1], arcPath.nuSecond);
                    arcPath.nuThird = readValue(arcJson, keyNames[(int) -8264110341336588832L ^ 0x1cd7], arcPath.nuThird);
                    arcPath.nuFourth = readValue(arcJson, keyNames[0x553b ^ 0x5403], arcPath.nuFourth);
                    arcPath.nuFifth = readValue(arcJson, keyNames[0x556a ^ (int) -2064749671502293933L], arcPath.nuFifth);
                    arcPath.nuSixth = readValue(arcJson, keyNames[0xfd3 ^ 0xee9], arcPath.nuSixth);
                    readInto(arcJson.get(keyNames[0x1733 ^ (int) 5537910580691605000L]), arcPath.nuData);

                    // The xi group has seven plain fields before its nested object.
                    arcPath.xiFirst = readValue(arcJson, keyNames[(int) -2954167051234569592L ^ 0x13b4], arcPath.xiFirst);
                    arcPath.xiSecond = readValue(arcJson, keyNames[0xdb1 ^ 0xc8c], arcPath.xiSecond);
                    arcPath.xiThird = readValue(arcJson, keyNames[0x4f97 ^ 0x4ea9], arcPath.xiThird);
                    arcPath.xiFourth = readValue(arcJson, keyNames[0x4a6d ^ 0x4b52], arcPath.xiFourth);
                    arcPath.xiFifth = readValue(arcJson, keyNames[(int) 1634531511950670838L ^ 0x7ab6], arcPath.xiFifth);
                    arcPath.xiSixth = readValue(arcJson, keyNames[0x36d ^ 0x22c], arcPath.xiSixth);
                    arcPath.xiSeventh = readValue(arcJson, keyNames[0xe55 ^ 0xf17], arcPath.xiSeventh);
                    readInto(arcJson.get(keyNames[(int) 4854844496673792769L ^ 0x6242]), arcPath.xiData);

                    // The omicron group ends the single-object groups. The lookups that follow are
                    // read after it and before the pi group.
                    arcPath.omicronFirst = readValue(arcJson, keyNames[0x331 ^ 0x275], arcPath.omicronFirst);
                    arcPath.omicronSecond = readValue(arcJson, keyNames[0x19d3 ^ (int) -994676681580996458L], arcPath.omicronSecond);
                    arcPath.omicronThird = readValue(arcJson, keyNames[0x35b ^ (int) 4320067200841941533L], arcPath.omicronThird);
                    arcPath.omicronFourth = readValue(arcJson, keyNames[(int) -2853884096063456278L ^ 0x3aad], arcPath.omicronFourth);
                    arcPath.omicronFifth = readValue(arcJson, keyNames[(int) 3159764442749615717L ^ 0x3f2d], arcPath.omicronFifth);
                    arcPath.omicronSixth = readValue(arcJson, keyNames[0x406c ^ 0x4125], arcPath.omicronSixth);
                    readInto(arcJson.get(keyNames[(int) -9222218760826360648L ^ 0x6df2]), arcPath.omicronData);

                    // Entries looked up by index
                    JsonValue primaryValue = arcJson.get(keyNames[0xda5 ^ 0xcee]);
                    // The same truncate-and-bounds-check rule used for keyName applies to three
                    // independent sources. Each index is checked only against its own list, so an
                    // index valid for the primary source can still be ignored for the secondary
                    // one.
                    if (primaryValue != null && !primaryValue.isNull()) {
                        int primaryIndex = (int) primaryValue.asDouble();
                        if (primaryIndex >= 0 && primaryIndex < ArcPathBuilder.primaryLookupSource.getNames().length) {
                            arcPath.primaryLookup = ArcPathBuilder.primaryLookupSource.getNames()[primaryIndex];
                        }
                    }
                    // secondaryLookup stays at its initial value when the key is absent, null, or
                    // outside secondaryLookupSource's list.
                    JsonValue secondaryValue = arcJson.get(keyNames[0x79f9 ^ 0x78b5]);
                    if (secondaryValue != null && !secondaryValue.isNull()) {
                        int secondaryIndex = (int) secondaryValue.asDouble();
                        if (secondaryIndex >= 0 && secondaryIndex < ArcPathBuilder.secondaryLookupSource.getNames().length) {
                            arcPath.secondaryLookup = ArcPathBuilder.secondaryLookupSource.getNames()[secondaryIndex];
                        }
                    }
                    // tertiaryLookup follows the same rule against tertiaryLookupSource.
                    JsonValue tertiaryValue = arcJson.get(keyNames[0x5e03 ^ 0x5f4e]);
                    if (tertiaryValue != null && !tertiaryValue.isNull()) {
                        int tertiaryIndex = (int) tertiaryValue.asDouble();
                        if (tertiaryIndex >= 0 && tertiaryIndex < ArcPathBuilder.tertiaryLookupSource.getNames().length) {
                            arcPath.tertiaryLookup = ArcPathBuilder.tertiaryLookupSource.getNames()[tertiaryIndex];
                        }
                    }

                    // The pi, rho and sigma groups each read twelve plain fields and then fill two
                    // or three nested objects, all after the group's plain fields.
                    arcPath.piFirst = readValue(arcJson, keyNames[0x61d6 ^ 0x6098], arcPath.piFirst);
                    arcPath.piSecond = readValue(arcJson, keyNames[0x27b6 ^ 0x26f9], arcPath.piSecond);
                    arcPath.piThird = readValue(arcJson, keyNames[0x6e9c ^ 0x6fcc], arcPath.piThird);
                    arcPath.piFourth = readValue(arcJson, keyNames[0x4299 ^ (int) 6842111884414436296L], arcPath.piFourth);
                    arcPath.piFifth = readValue(arcJson, keyNames[(int) 8013692857258884478L ^ 0x3c2c], arcPath.piFifth);
                    arcPath.piSixth = readValue(arcJson, keyNames[0x2114 ^ 0x2047], arcPath.piSixth);
                    arcPath.piSeventh = readValue(arcJson, keyNames[0x23ec ^ (int) -3044703437120855368L], arcPath.piSeventh);
                    arcPath.piEighth = readValue(arcJson, keyNames[(int) 7847633474381939497L ^ 0x27c], arcPath.piEighth);
                    arcPath.piNinth = readValue(arcJson, keyNames[(int) -7001228869269168138L ^ 0x5ea0], arcPath.piNinth);
                    arcPath.piTenth = readValue(arcJson, keyNames[0x2a2d ^ (int) 3058072570801695610L], arcPath.piTenth);
                    arcPath.piEleventh = readValue(arcJson, keyNames[0xc38 ^ 0xd60], arcPath.piEleventh);
                    arcPath.piTwelfth = readValue(arcJson, keyNames[0x4b4d ^ (int) -4402921921755198956L], arcPath.piTwelfth);
                    // The two pi nested objects are filled in order, each from its own key.
                    readInto(arcJson.get(keyNames[0x4923 ^ (int) -5119335403169494919L]), arcPath.piFirstData);
                    readInto(arcJson.get(keyNames[0x1786 ^ 0x16dd]), arcPath.piSecondData);

                    // The rho group mirrors pi: twelve plain fields, then two nested objects.
                    arcPath.rhoFirst = readValue(arcJson, keyNames[(int) 5491800267068302997L ^ 0x67c9], arcPath.rhoFirst);
                    arcPath.rhoSecond = readValue(arcJson, keyNames[(int) -2077981095646691952L ^ 0x7ccd], arcPath.rhoSecond);
                    arcPath.rhoThird = readValue(arcJson, keyNames[0x12eb ^ 0x13b5], arcPath.rhoThird);
                    arcPath.rhoFourth = readValue(arcJson, keyNames[0x2e0d ^ 0x2f52], arcPath.rhoFourth);
                    arcPath.rhoFifth = readValue(arcJson, keyNames[0x4a17 ^ 0x4b77], arcPath.rhoFifth);
                    arcPath.rhoSixth = readValue(arcJson, keyNames[(int) -4484721309074296894L ^ 0x6ea3], arcPath.rhoSixth);
                    arcPath.rhoSeventh = readValue(arcJson, keyNames[0x7cf7 ^ (int) 543519315215809941L], arcPath.rhoSeventh);
                    arcPath.rhoEighth = readValue(arcJson, keyNames[0x349d ^ 0x35fe], arcPath.rhoEighth);
                    arcPath.rhoNinth = readValue(arcJson, keyNames[0x23fc ^ (int) 1613704734496006808L], arcPath.rhoNinth);
                    arcPath.rhoTenth = readValue(arcJson, keyNames[(int) 4372042696034903876L ^ 0x6621], arcPath.rhoTenth);
                    arcPath.rhoEleventh = readValue(arcJson, keyNames[(int) -5569345407676300034L ^ 0x4598], arcPath.rhoEleventh);
                    arcPath.rhoTwelfth = readValue(arcJson, keyNames[0x17ce ^ 0x16a9], arcPath.rhoTwelfth);
                    readInto(arcJson.get(keyNames[(int) -5790356036657345913L ^ 0xbef]), arcPath.rhoFirstData);
                    readInto(arcJson.get(keyNames[0x3d44 ^ (int) -6879313671361643475L]), arcPath.rhoSecondData);

                    // The sigma group has twelve plain fields, then three nested objects.
                    arcPath.sigmaFirst = readValue(arcJson, keyNames[0x3bea ^ 0x3a80], arcPath.sigmaFirst);
                    arcPath.sigmaSecond = readValue(arcJson, keyNames[0x770e ^ 0x7665], arcPath.sigmaSecond);
                    arcPath.sigmaThird = readValue(arcJson, keyNames[0x332e ^ 0x3242], arcPath.sigmaThird);
                    arcPath.sigmaFourth = readValue(arcJson, keyNames[(int) 2018660583607371989L ^ 0x9b8], arcPath.sigmaFourth);
                    arcPath.sigmaFifth = readValue(arcJson, keyNames[(int) 7193696605889888394L ^ 0x1e4], arcPath.sigmaFifth);
                    arcPath.sigmaSixth = readValue(arcJson, keyNames[0x4a54 ^ (int) -3894317069998470341L], arcPath.sigmaSixth);
                    arcPath.sigmaSeventh = readValue(arcJson, keyNames[(int) 1353734886669696803L ^ 0x3e53], arcPath.sigmaSeventh);
                    arcPath.sigmaEighth = readValue(arcJson, keyNames[0x1803 ^ (int) -7130727463298000526L], arcPath.sigmaEighth);
                    arcPath.sigmaNinth = readValue(arcJson, keyNames[0x5640 ^ 0x5732], arcPath.sigmaNinth);
                    arcPath.sigmaTenth = readValue(arcJson, keyNames[0x4202 ^ 0x4371], arcPath.sigmaTenth);
                    arcPath.sigmaEleventh = readValue(arcJson, keyNames[0xebd ^ 0xfc9], arcPath.sigmaEleventh);
                    arcPath.sigmaTwelfth = readValue(arcJson, keyNames[(int) 3669948158844088838L ^ 0x3373], arcPath.sigmaTwelfth);
                    // Each of the three sigma objects is filled from a separate key, so any one of
                    // them can be absent while the others are read.
                    readInto(arcJson.get(keyNames[(int) -9026888630366351847L ^ 0x4f6f]), arcPath.sigmaFirstData);
                    readInto(arcJson.get(keyNames[(int) -4407755224547062422L ^ 0xc1d]), arcPath.sigmaSecondData);
                    readInto(arcJson.get(keyNames[(int) -6091647494255530712L ^ 0x2c50]), arcPath.sigmaThirdData);

                    // Parse color stops: [position, r, g, b, a]
                    JsonValue colorStopsArray = arcJson.get(keyNames[0x6651 ^ 0x6728]);
                    // colorStops is cleared only when the key holds an array. Without the key, the
                    // builder keeps its initial stops. An empty array leaves the list empty.
                    if (colorStopsArray != null && colorStopsArray.isArray()) {
                        // Clearing before the loop keeps stops from a builder's initial list from
                        // mixing with the parsed ones.
                        arcPath.colorStops.clear();
                        Iterator<JsonValue> stopIterator = colorStopsArray.iterator();
                        while (stopIterator.hasNext()) {
                            JsonValue stopJson = stopIterator.next();
                            // Each stop must itself be an array with at least the element count
                            // compared here. Shorter entries and non-array entries are skipped
                            // silently, and any elements beyond the five read below are ignored.
                            if (stopJson.isArray() && stopJson.size >= (0x4962 ^ 0x4967)) {
                                // Each element is taken by a fixed position and read with asFloat.
                                // Stops are added in the order they appear in the file, with no
                                // sorting and no range check on position or colour values.
                                float position = stopJson.get((int) -4877499272339114444L ^ 0x3634).asFloat();
                                float red = stopJson.get(0x6d0e ^ 0x6d0f).asFloat();
                                float green = stopJson.get((int) 5175193166545960800L ^ 0x3f62).asFloat();
                                float blue = stopJson.get(0x508 ^ (int) 8420013423638611211L).asFloat();
                                float alpha = stopJson.get(0x5fc7 ^ (int) -4727981079829389373L).asFloat();
                                // A new Color is built for each stop, so no two keys share one
                                // mutable colour instance.
                                Color color = new Color(red, green, blue, alpha);
                                // The third ColorKey argument comes from a fixed expression, so
                                // every stop parsed here gets the same boolean.
                                arcPath.colorStops.add(new ColorKey(position,
                                        color, ((int) -6366006689409240653L ^ 0x71b2) != 0));
                            }
                        }
                    }

                    // The arc is appended only after all its keys have been read. The order of
                    // children follows the order of the object entries in the JSON array.
                    children.add(arcPath);
                }
            }
        }
    }
}
