/*
 * Holds every setting of one effect path as public fields that its reader fills in directly, and
 * gives two ways to make one. The first constructor starts a blank path whose only content is a
 * single white colour stop. The second builds a path from an existing one, copying each scalar
 * field, the tags, every keyframe array through Keyframe.copy, the three lookups and the colour
 * stops, but leaving the particle list empty and the elapsed time at zero. advance then only moves
 * the clock on. The four static name sources are shared by every path and answer with an empty
 * array until replaced.
 */
package com.app.core.data;

import com.a.c.d.Particle;
import com.a.c.d.ColorKey;
import com.a.c.d.Keyframe;
import com.a.c.d.Skeleton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

/**
 * One path of a skeleton's effect: the settings its timeline file gives (read by ColorTimelineParser), its
 * colour stops and curves, and the particles that follow it. It belonged to its owner as an inner class; the
 * owner handed to the constructors is that outer instance and is not kept.
 */
public final class ArcPathBuilder {
    /** Where a path's index-coded names (its key name and three lookups) are looked up. */
    public interface NameSource {
        /**
         * Called for the names table on each lookup; the defaults build and return a new empty
         * array on every call, so none of them has any entry to find.
         */
        String[] getNames();
    }

    /**
     * Static, so one assignment changes the source for every path at once, including paths already
     * built; nothing in this class assigns it.
     */
    public static NameSource keyNameSource = () -> new String[0];
    public static NameSource primaryLookupSource = () -> new String[0];
    public static NameSource secondaryLookupSource = () -> new String[0];
    /**
     * Each of the four sources can be replaced on its own; they begin as separate lambdas with the
     * same empty result.
     */
    public static NameSource tertiaryLookupSource = () -> new String[0];

    /**
     * The scalar settings from label through sigmaTwelfth start at Java's defaults (null, 0,
     * false) except scale, and the copy constructor carries each over by plain assignment.
     */
    public String label;
    public int index;
    public String keyName;
    public float offsetX;
    public boolean visible;
    /**
     * Final, so the copy constructor appends the source's tags into this list instead of sharing
     * it; later edits to either path's list do not reach the other.
     */
    public final Array<String> tags = new Array<>();
    /**
     * The only scalar setting not starting at zero: a path that is never given a scale keeps 1.
     */
    public float scale = 1f;
    public boolean enabled;
    public boolean visible2;
    public float baseValue;
    /**
     * Each float of these groups is copied one by one in the copy constructor, so a field added
     * here must also get its own assignment there or copies will leave it at 0.
     */
    public float alphaFirst, alphaSecond, alphaThird, alphaFourth, alphaFifth, alphaSixth, alphaSeventh;
    /**
     * Nineteen values, the largest float group; no method of this class reads any of the groups,
     * so here they are only stored and copied.
     */
    public float overrideFirst, overrideSecond, overrideThird, overrideFourth, overrideFifth, overrideSixth,
            overrideSeventh, overrideEighth, overrideNinth, overrideTenth, overrideEleventh, overrideTwelfth,
            overrideThirteenth, overrideFourteenth, overrideFifteenth, overrideSixteenth, overrideSeventeenth,
            overrideEighteenth, overrideNineteenth;
    public float betaFirst, betaSecond, betaThird, betaFourth, betaFifth, betaSixth, betaSeventh;
    public float gammaFirst, gammaSecond, gammaThird, gammaFourth, gammaFifth, gammaSixth;
    public float deltaFirst, deltaSecond, deltaThird, deltaFourth, deltaFifth, deltaSixth;
    public float epsilonFirst, epsilonSecond, epsilonThird, epsilonFourth, epsilonFifth, epsilonSixth,
            epsilonSeventh;
    public float zetaFirst, zetaSecond, zetaThird, zetaFourth, zetaFifth, zetaSixth;
    public float etaFirst, etaSecond, etaThird, etaFourth, etaFifth, etaSixth, etaSeventh, etaEighth;
    public float thetaFirst, thetaSecond, thetaThird, thetaFourth, thetaFifth, thetaSixth;
    public float iotaFirst, iotaSecond, iotaThird, iotaFourth, iotaFifth, iotaSixth;
    public float kappaFirst, kappaSecond, kappaThird, kappaFourth, kappaFifth, kappaSixth;
    public float lambdaFirst, lambdaSecond, lambdaThird, lambdaFourth, lambdaFifth, lambdaSixth;
    public float muFirst, muSecond, muThird, muFourth, muFifth, muSixth;
    public float nuFirst, nuSecond, nuThird, nuFourth, nuFifth, nuSixth;
    public float xiFirst, xiSecond, xiThird, xiFourth, xiFifth, xiSixth, xiSeventh;
    public float omicronFirst, omicronSecond, omicronThird, omicronFourth, omicronFifth, omicronSixth;
    public float piFirst, piSecond, piThird, piFourth, piFifth, piSixth, piSeventh, piEighth, piNinth, piTenth,
            piEleventh, piTwelfth;
    public float rhoFirst, rhoSecond, rhoThird, rhoFourth, rhoFifth, rhoSixth, rhoSeventh, rhoEighth, rhoNinth,
            rhoTenth, rhoEleventh, rhoTwelfth;
    public float sigmaFirst, sigmaSecond, sigmaThird, sigmaFourth, sigmaFifth, sigmaSixth, sigmaSeventh,
            sigmaEighth, sigmaNinth, sigmaTenth, sigmaEleventh, sigmaTwelfth;
    /**
     * Each keyframe array is final and starts empty; the copy constructor fills it with
     * Keyframe.copy instead of pointing at the source's array, so a copy never shares the list
     * object itself.
     */
    public final Array<Keyframe> betaData = new Array<>();
    public final Array<Keyframe> gammaData = new Array<>();
    public final Array<Keyframe> deltaData = new Array<>();
    public final Array<Keyframe> epsilonData = new Array<>();
    public final Array<Keyframe> zetaData = new Array<>();
    public final Array<Keyframe> etaData = new Array<>();
    public final Array<Keyframe> thetaData = new Array<>();
    public final Array<Keyframe> iotaData = new Array<>();
    public final Array<Keyframe> kappaData = new Array<>();
    public final Array<Keyframe> lambdaData = new Array<>();
    public final Array<Keyframe> muData = new Array<>();
    public final Array<Keyframe> nuData = new Array<>();
    public final Array<Keyframe> xiData = new Array<>();
    public final Array<Keyframe> omicronData = new Array<>();
    public final Array<Keyframe> piFirstData = new Array<>();
    public final Array<Keyframe> piSecondData = new Array<>();
    public final Array<Keyframe> rhoFirstData = new Array<>();
    public final Array<Keyframe> rhoSecondData = new Array<>();
    public final Array<Keyframe> sigmaFirstData = new Array<>();
    public final Array<Keyframe> sigmaSecondData = new Array<>();
    public final Array<Keyframe> sigmaThirdData = new Array<>();
    /**
     * Copied by reference, which for Strings is the same as copying the value.
     */
    public String primaryLookup, secondaryLookup, tertiaryLookup;
    /** Starts with one white stop at 0, kept until a timeline gives its own. */
    public final Array<ColorKey> colorStops = new Array<>();

    /** The particles on this path; its skeleton moves them when it moves. */
    public final Array<Particle> items = new Array<>();
    /** Seconds this path has run, advanced once a frame by its skeleton. */
    public float elapsed;

    /**
     * Builds a blank path: owner is neither read nor stored, and every setting keeps its field
     * default until the reader assigns it.
     */
    public ArcPathBuilder(ColorTimelineParser owner) {
        // new Color(Color.WHITE) gives the stop its own Color, so changing that stop's colour
        // cannot change the shared Color.WHITE constant used everywhere else.
        colorStops.add(new ColorKey(0f, new Color(Color.WHITE), true));
    }

    /** A copy of source's settings, stops and curves for another skeleton; it starts with no particles. */
    public ArcPathBuilder(Skeleton owner, ArcPathBuilder source) {
        // elapsed is not copied either, so a copy starts its clock at 0 however long source has
        // run; owner is not used.
        label = source.label; index = source.index; keyName = source.keyName; offsetX = source.offsetX;
        visible = source.visible; tags.addAll(source.tags); scale = source.scale; enabled = source.enabled;
        visible2 = source.visible2; baseValue = source.baseValue;
        alphaFirst = source.alphaFirst; alphaSecond = source.alphaSecond; alphaThird = source.alphaThird;
        alphaFourth = source.alphaFourth; alphaFifth = source.alphaFifth; alphaSixth = source.alphaSixth;
        alphaSeventh = source.alphaSeventh;
        overrideFirst = source.overrideFirst; overrideSecond = source.overrideSecond;
        overrideThird = source.overrideThird; overrideFourth = source.overrideFourth;
        overrideFifth = source.overrideFifth; overrideSixth = source.overrideSixth;
        overrideSeventh = source.overrideSeventh; overrideEighth = source.overrideEighth;
        overrideNinth = source.overrideNinth; overrideTenth = source.overrideTenth;
        overrideEleventh = source.overrideEleventh; overrideTwelfth = source.overrideTwelfth;
        overrideThirteenth = source.overrideThirteenth; overrideFourteenth = source.overrideFourteenth;
        overrideFifteenth = source.overrideFifteenth; overrideSixteenth = source.overrideSixteenth;
        overrideSeventeenth = source.overrideSeventeenth; overrideEighteenth = source.overrideEighteenth;
        overrideNineteenth = source.overrideNineteenth;
        // Each group is copied field by field in declaration order, which makes a missing line
        // easy to spot against the declarations above.
        betaFirst = source.betaFirst; betaSecond = source.betaSecond; betaThird = source.betaThird;
        betaFourth = source.betaFourth; betaFifth = source.betaFifth; betaSixth = source.betaSixth;
        betaSeventh = source.betaSeventh;
        gammaFirst = source.gammaFirst; gammaSecond = source.gammaSecond; gammaThird = source.gammaThird;
        gammaFourth = source.gammaFourth; gammaFifth = source.gammaFifth; gammaSixth = source.gammaSixth;
        deltaFirst = source.deltaFirst; deltaSecond = source.deltaSecond; deltaThird = source.deltaThird;
        deltaFourth = source.deltaFourth; deltaFifth = source.deltaFifth; deltaSixth = source.deltaSixth;
        epsilonFirst = source.epsilonFirst; epsilonSecond = source.epsilonSecond;
        epsilonThird = source.epsilonThird; epsilonFourth = source.epsilonFourth;
        epsilonFifth = source.epsilonFifth; epsilonSixth = source.epsilonSixth;
        epsilonSeventh = source.epsilonSeventh;
        zetaFirst = source.zetaFirst; zetaSecond = source.zetaSecond; zetaThird = source.zetaThird;
        zetaFourth = source.zetaFourth; zetaFifth = source.zetaFifth; zetaSixth = source.zetaSixth;
        etaFirst = source.etaFirst; etaSecond = source.etaSecond; etaThird = source.etaThird;
        etaFourth = source.etaFourth; etaFifth = source.etaFifth; etaSixth = source.etaSixth;
        etaSeventh = source.etaSeventh; etaEighth = source.etaEighth;
        thetaFirst = source.thetaFirst; thetaSecond = source.thetaSecond; thetaThird = source.thetaThird;
        thetaFourth = source.thetaFourth; thetaFifth = source.thetaFifth; thetaSixth = source.thetaSixth;
        iotaFirst = source.iotaFirst; iotaSecond = source.iotaSecond; iotaThird = source.iotaThird;
        iotaFourth = source.iotaFourth; iotaFifth = source.iotaFifth; iotaSixth = source.iotaSixth;
        kappaFirst = source.kappaFirst; kappaSecond = source.kappaSecond; kappaThird = source.kappaThird;
        kappaFourth = source.kappaFourth; kappaFifth = source.kappaFifth; kappaSixth = source.kappaSixth;
        lambdaFirst = source.lambdaFirst; lambdaSecond = source.lambdaSecond;
        lambdaThird = source.lambdaThird; lambdaFourth = source.lambdaFourth;
        lambdaFifth = source.lambdaFifth; lambdaSixth = source.lambdaSixth;
        muFirst = source.muFirst; muSecond = source.muSecond; muThird = source.muThird;
        muFourth = source.muFourth; muFifth = source.muFifth; muSixth = source.muSixth;
        nuFirst = source.nuFirst; nuSecond = source.nuSecond; nuThird = source.nuThird;
        nuFourth = source.nuFourth; nuFifth = source.nuFifth; nuSixth = source.nuSixth;
        xiFirst = source.xiFirst; xiSecond = source.xiSecond; xiThird = source.xiThird;
        xiFourth = source.xiFourth; xiFifth = source.xiFifth; xiSixth = source.xiSixth;
        xiSeventh = source.xiSeventh;
        omicronFirst = source.omicronFirst; omicronSecond = source.omicronSecond;
        omicronThird = source.omicronThird; omicronFourth = source.omicronFourth;
        omicronFifth = source.omicronFifth; omicronSixth = source.omicronSixth;
        // pi, rho and sigma have twelve values each, and all twelve of each are copied.
        piFirst = source.piFirst; piSecond = source.piSecond; piThird = source.piThird;
        piFourth = source.piFourth; piFifth = source.piFifth; piSixth = source.piSixth;
        piSeventh = source.piSeventh; piEighth = source.piEighth; piNinth = source.piNinth;
        piTenth = source.piTenth; piEleventh = source.piEleventh; piTwelfth = source.piTwelfth;
        rhoFirst = source.rhoFirst; rhoSecond = source.rhoSecond; rhoThird = source.rhoThird;
        rhoFourth = source.rhoFourth; rhoFifth = source.rhoFifth; rhoSixth = source.rhoSixth;
        rhoSeventh = source.rhoSeventh; rhoEighth = source.rhoEighth; rhoNinth = source.rhoNinth;
        rhoTenth = source.rhoTenth; rhoEleventh = source.rhoEleventh; rhoTwelfth = source.rhoTwelfth;
        sigmaFirst = source.sigmaFirst; sigmaSecond = source.sigmaSecond; sigmaThird = source.sigmaThird;
        sigmaFourth = source.sigmaFourth; sigmaFifth = source.sigmaFifth; sigmaSixth = source.sigmaSixth;
        sigmaSeventh = source.sigmaSeventh; sigmaEighth = source.sigmaEighth; sigmaNinth = source.sigmaNinth;
        sigmaTenth = source.sigmaTenth; sigmaEleventh = source.sigmaEleventh;
        sigmaTwelfth = source.sigmaTwelfth;
        // Arguments go source first, this path's array second; each target is still empty here, as
        // only its field initializer has run.
        Keyframe.copy(source.betaData, betaData);
        Keyframe.copy(source.gammaData, gammaData);
        Keyframe.copy(source.deltaData, deltaData);
        Keyframe.copy(source.epsilonData, epsilonData);
        Keyframe.copy(source.zetaData, zetaData);
        Keyframe.copy(source.etaData, etaData);
        Keyframe.copy(source.thetaData, thetaData);
        Keyframe.copy(source.iotaData, iotaData);
        Keyframe.copy(source.kappaData, kappaData);
        Keyframe.copy(source.lambdaData, lambdaData);
        Keyframe.copy(source.muData, muData);
        Keyframe.copy(source.nuData, nuData);
        Keyframe.copy(source.xiData, xiData);
        Keyframe.copy(source.omicronData, omicronData);
        Keyframe.copy(source.piFirstData, piFirstData);
        Keyframe.copy(source.piSecondData, piSecondData);
        Keyframe.copy(source.rhoFirstData, rhoFirstData);
        Keyframe.copy(source.rhoSecondData, rhoSecondData);
        Keyframe.copy(source.sigmaFirstData, sigmaFirstData);
        Keyframe.copy(source.sigmaSecondData, sigmaSecondData);
        // All twenty-one keyframe arrays are copied, matching the twenty-one declared above; a new
        // array needs a line here too.
        Keyframe.copy(source.sigmaThirdData, sigmaThirdData);
        primaryLookup = source.primaryLookup; secondaryLookup = source.secondaryLookup;
        tertiaryLookup = source.tertiaryLookup;
        // This constructor never adds the white default stop, so the copy's stops are exactly
        // source's, in order, and none if source has none; Array.addAll copies references, so both
        // paths share the same ColorKey objects and editing one stop changes it in both.
        colorStops.addAll(source.colorStops);
    }


    /**
     * Adds delta to elapsed without reset or bound: two frames of 0.016 take 0 to 0.032, and a
     * negative delta would move it back.
     */
    public void advance(float delta) {
        elapsed += delta;
    }
}
