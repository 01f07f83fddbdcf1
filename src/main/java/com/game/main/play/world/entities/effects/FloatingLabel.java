/*
 * Shows a pooled, short-lived text label that animates in two stages and then recycles itself.
 * Callers take a label from the static pool and call init with the text, a type value and a start
 * point. init picks the font, a target point above the start, the first stage's duration and the
 * starting scale and alpha. Each onUpdate adds the frame time and, by type, eases the label from
 * start to target while it grows, then holds it at the target while it shrinks and fades.
 * onFixtureEvent draws the text with those values, and at the end of the fade finish frees the
 * label back to the pool.
 */
package com.game.main.play.world.entities.effects;

import com.a.a.b.EntityType;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextAlign;
import com.a.a.a.a.PhysicsComponent;
import com.app.ui.fonts.FontRegistry;
import com.a.a.a.c.Stage;
import com.a.c.h.Utils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Pool;

/**
 * Pooled entity that shows a short text label: it moves and scales in, then scales back and fades out
 * before returning itself to the pool.
 */
public final class FloatingLabel extends PhysicsComponent {

    /**
     * Five int constants set in the static block, plus an array holding all of them.
     */
    public static final class Phase {
        public static final int PHASE_IDLE;
        public static final int PHASE_BOUNCE;
        public static final int PHASE_SHRINK;
        public static final int PHASE_GROW;
        public static final int PHASE_SETTLE;
        private static final int[] VALUES;

        static {
            PHASE_IDLE = (int) 3623248996614556052L ^ 0x4995;
            PHASE_BOUNCE = 0x6a20 ^ (int) 7441045473273604642L;
            PHASE_SHRINK = 0x720d ^ (int) -755080629598522866L;
            PHASE_GROW = 0x168a ^ (int) 2118851093902399118L;
            PHASE_SETTLE = 0x6e8f ^ (int) -4019988517454057846L;
            int[] values = new int[0x53eb ^ (int) -3649378229023648786L];
            values[0x7cc2 ^ (int) 2439854475704302786L] = PHASE_IDLE;
            values[0x4cf ^ 0x4ce] = PHASE_BOUNCE;
            values[0x651c ^ (int) 7028239149794616606L] = PHASE_SHRINK;
            values[(int) 3505192143922668314L ^ 0x2319] = PHASE_GROW;
            values[0x4aa0 ^ 0x4aa4] = PHASE_SETTLE;
            VALUES = values;
        }

        /**
         * Returns a new clone on every call, so writes to the result never reach VALUES.
         */
        public static int[] values() {
            return VALUES.clone();
        }
    }

    /**
     * Labels are built against whatever Stage.current is at the moment the pool needs a new one.
     */
    public static final Pool pool = new Pool() {
        @Override
        protected Object newObject() {
            return new FloatingLabel(Stage.current);
        }

        @Override
        public Object obtain() {
            FloatingLabel label = (FloatingLabel) super.obtain();

            // setActive is called only when the label reports itself inactive, so an already
            // active label is handed out unchanged.
            if (!label.isActive()) {
                label.setActive((0x32f3 ^ 0x32f2) != 0);
            }

            return label;
        }
    };

    private String text;
    private BitmapFont font;
    /**
     * Multiplies the base text size of 32 when drawing.
     */
    private float scale;
    private float alpha;
    /**
     * Only the r, g and b parts are read, and alpha comes from the separate field.
     */
    private Color color = Color.WHITE;
    /**
     * Start point, copied from init's argument, so later changes to the caller's vector do not
     * move the label.
     */
    private final Vector2 offset = new Vector2();
    /**
     * Target point: the start point plus a random vertical rise chosen in init.
     */
    private final Vector2 position = new Vector2();
    /**
     * Point actually drawn, rewritten during updates, with z always 0.
     */
    private final Vector3 tempPos = new Vector3();

    /**
     * Holds init's type; after a constant shift it indexes PhaseMap.ordinalMap, and a shifted
     * value outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    private int phaseIndex = Phase.PHASE_IDLE;
    /**
     * 0 while the label moves and grows, 1 while it shrinks and fades; init resets it to 0.
     */
    private byte state;
    /**
     * Seconds spent in the current stage; with duration it gives the progress t = elapsed /
     * duration.
     */
    private float elapsed;
    private float duration;

    /**
     * Private, so labels are only created through the pool's newObject.
     */
    private FloatingLabel(Stage source) {
        super(source, EntityType.DEFAULT);
        this.setDensity(1.1E07f);
    }

    /**
     * Reinitialize this label to display the given text with a fresh animation sequence.
     */
    public void init(String text, int type, Vector2 position) {
        // Density becomes the base plus the current wall-clock seconds mod 100, a value in [0,
        // 100).
        this.setDensity((1.1E07f) + (System.currentTimeMillis() / 1000.0F % 100.0F));
        this.text = text;
        this.phaseIndex = type;
        this.offset.set(position);
        this.state = (byte)((0xfcc ^ 0xfcc));
        this.elapsed = 0.0F;

        // Only the case 1 type uses a 0.8 s first stage; the others use 0.5 s. A type whose slot
        // maps to 0 matches no case and keeps the font, target, duration, scale and alpha left
        // from the label's previous use.
        switch (PhaseMap.ordinalMap[ phaseIndex  - (0x2697 ^ (int)-7208110911272245610L)]) {

        case 1: {
            font = FontRegistry.bodyFont;
            this.position.set(this.offset).add(0, Utils.random(1, 1));
            duration = 0.8F;
            scale = 1f;
            alpha = 1f;
            return;
        }
        case 2: {
            font = FontRegistry.captionFont;
            this.position.set(this.offset).add(0, Utils.random(1, 1.3F));
            duration = 0.5F;
            scale = 1f;
            alpha = 1f;
            return;
        }
        case 4: {
            font = FontRegistry.footerFont;
            this.position.set(this.offset).add(0, Utils.random(0.7F, 1));
            duration = 0.5F;
            scale = 1f;
            alpha = 1f;
            break;
        }
        case 3: {
            font = FontRegistry.labelFont;
            this.position.set(this.offset).add(0, Utils.random(1, 1.3F));
            duration = 0.5F;
            // This 1.5 start scale lasts only until the first update, which overwrites scale from
            // the first-stage curve.
            scale = 1.5F;
            alpha = 1f;
            break;
        }
        }
    }

    @Override
    protected void onUpdate(float deltaSeconds) {
        // elapsed restarts at 0 in init and at each stage change, so t always runs from 0 toward 1
        // within a stage.
        elapsed += deltaSeconds;

        switch (PhaseMap.ordinalMap[ phaseIndex  - ((int)8692606622729522850L ^ 0x4ea3)]) {
        case 1:
            switch (state) {
            case 0:
                // Example for this type: with duration 0.8, after 0.4 s t is 0.5, and the
                // fast-then-slow curve has already moved scale past the 0.95 midpoint between 0.7
                // and 1.2.
                float t = elapsed / duration;
                // On the frame t reaches 1, scale and tempPos keep their previous values. The
                // stage advances, and the fade always lasts 0.5 s whatever the type.
                if (t >= 1) {
                    state += 0x7eae ^ 0x7eaf;
                    elapsed = 0;
                    duration = 0.5F;
                } else {
                    scale = Interpolation.fastSlow.apply(0.7F, 1.2F, t);
                    tempPos.set(
                            Interpolation.fastSlow.apply(offset.x, position.x, t),
                            Interpolation.fastSlow.apply(offset.y, position.y, t),
                            0);
                }
                return;
            case 1:
                t = elapsed / duration;
                // During the fade the label stays pinned at the target point.
                tempPos.set(position, 0);
                if (t >= 1) {
                    // Returning right after finish leaves the freed label's fields alone once it
                    // is back in the pool.
                    finish();
                    return;
                }

                scale = Interpolation.fastSlow.apply(1.2F, 0.7F, t);
                // Scale returns to its starting value while opacity falls from 1 to 0 over the
                // same t.
                alpha = Interpolation.fastSlow.apply(1, 0, t);
                return;
            }
            return;
        // Same two stages as above, with scale going from 1 up to 2 and back.
        case 2:
            switch (state) {
            case 0:
                float t = elapsed / duration;
                if (t >= 1) {
                    state += (int)-2859178223076370944L ^ 0x1601;
                    elapsed = 0;
                    duration = 0.5F;
                } else {
                    scale = Interpolation.fastSlow.apply(1, 2, t);
                    tempPos.set(
                            Interpolation.fastSlow.apply(offset.x, position.x, t),
                            Interpolation.fastSlow.apply(offset.y, position.y, t),
                            0);
                }
                return;
            case 1:
                t = elapsed / duration;
                tempPos.set(position, 0);
                if (t >= 1) {
                    finish();
                    return;
                }

                scale = Interpolation.fastSlow.apply(2, 1, t);
                alpha = Interpolation.fastSlow.apply(1, 0, t);
                return;
            }
            return;
        // Same two stages, with scale going from 1 up to 2.2 and back.
        case 3:
            switch (state) {
            case 0:
                float t = elapsed / duration;
                if (t >= 1) {
                    state += (int)-4940309694414576509L ^ 0x2482;
                    elapsed = 0;
                    duration = 0.5F;
                } else {
                    scale = Interpolation.fastSlow.apply(1, 2.2F, t);
                    tempPos.set(
                            Interpolation.fastSlow.apply(offset.x, position.x, t),
                            Interpolation.fastSlow.apply(offset.y, position.y, t),
                            0);
                }
                return;
            case 1:
                t = elapsed / duration;
                tempPos.set(position, 0);
                if (t >= 1) {
                    finish();
                    return;
                }

                scale = Interpolation.fastSlow.apply(2.2f, 1, t);
                alpha = Interpolation.fastSlow.apply(1, 0, t);
                return;
            }
            return;
        // Same two stages, with scale going from 0.5 up to 1.2 and back.
        case 4:
            switch (state) {
            case 0:
                float t = elapsed / duration;
                if (t >= 1) {
                    state += 0x1ab8 ^ 0x1ab9;
                    elapsed = 0;
                    duration = 0.5F;
                } else {
                    scale = Interpolation.fastSlow.apply(0.5F, 1.2F, t);
                    tempPos.set(
                            Interpolation.fastSlow.apply(offset.x, position.x, t),
                            Interpolation.fastSlow.apply(offset.y, position.y, t),
                            0);
                }
                return;
            case 1:
                t = elapsed / duration;
                tempPos.set(position, 0);
                if (t >= 1) {
                    finish();
                    return;
                }

                scale = Interpolation.fastSlow.apply(1.2F, 0.5F, t);
                alpha = Interpolation.fastSlow.apply(1, 0, t);
                return;
            }
            return;
        }
    }

    @Override
    protected void onFixtureEvent(SpriteRenderer r) {
    	// The renderer is translated by tempPos before the text is drawn at tempPos.
    	r.translate(tempPos);
        r.begin();
        // Text is centred and sized 32 times scale; for example, scale 2.2 gives a size of 70.4.
        r.drawText(font, text, tempPos.x, tempPos.y, TextAlign.CENTER, 32 * scale, color.r, color.g, color.b, alpha);
        r.end();
    }

    // Deactivates the label and hands it back to the pool.
    private void finish() {
        setActive(((int) 4533334141227246029L ^ 0x21cd) != 0);
        // After this call the pool may hand this object to another caller.
        pool.free(this);
    }

    @Override
    protected void onReset() {}

    @Override
    protected void onDestroy() {}

    public static class PhaseMap {

        /**
         * The table is indexed by the shifted phase value from init and update: BOUNCE to SETTLE map
         * to cases 1 to 4; IDLE's slot stays 0, which matches no case.
         */
        public static final int[] ordinalMap = new int[6];

        static {
            // Slots 1 to 4 map to themselves; slots 0 and 5 stay 0.
            ordinalMap[1] = 1;
            ordinalMap[2] = 2;
            ordinalMap[3] = 3;
            ordinalMap[4] = 4;
        }
    }
}
