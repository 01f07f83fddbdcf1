/*
 * Draws a horizontal slider made of a track, a fill whose width follows the current value, and a
 * knob at the fill's end, and turns touches on it into values. A scene2d InputListener maps each
 * touch's x position to a ratio of the width. setValueFromX turns that ratio into a value, and
 * setValue clamps it, snaps it to the step and notifies ValueListeners only when the value really
 * changes. The dragging and pointer fields tie touchDown, touchDragged and touchUp to one finger.
 * Texture names come from cipherStrings, which the static initializer fills before any instance
 * exists.
 */
package com.a.c.f.e.a.a.a.f;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Slider extends SpriteActor {

    /**
     * Instance fields read cipherStrings when a Slider is constructed, which is after the static
     * block has filled the array.
     */
    private NinePatchCache trackRegion =
        NinePatchCache.get(
                cipherStrings[(int) 4418680543311309781L ^ 0x2bd6], 9);
    private NinePatchCache fillRegion =
        NinePatchCache.get(
                cipherStrings[0x2c0a ^ (int) -6180696541557150706L], 9);
    /**
     * Index 5 must lie inside the array built in initCipherStrings, or construction fails with an
     * index exception.
     */
    private TextureRegion knobTexture =
        TextureLoader.load(
                cipherStrings[5]);

    /**
     * The defaults give a 0 to 100 range moved in whole steps, and value starts at the minimum.
     */
    private float minValue = 0f;
    private float maxValue = 100f;
    private float stepSize = 1f;
    private float value = 0f;

    /**
     * setValue notifies these with the new value. Duplicates are kept, so a listener added twice
     * is called twice.
     */
    private final List<ValueListener> listeners = new ArrayList<>();

    public interface ValueListener {
        void onValueChanged(float newValue);
    }

    private final List<closeButton> parts = new ArrayList<>();

    public interface closeButton {

    }

    private boolean dragging = (0x3ca0 ^ 0x3ca0) != 0;
    /**
     * Holds the pointer index that started the current drag. touchUp resets it to -1, so no
     * pointer matches until the next touchDown.
     */
    private int pointer = (int) -8397632164375529572L ^ 0xffff8863;

    public Slider(SpriteRenderer renderer) {
        super(renderer);
        setTouchable(Touchable.enabled);

        addListener(new InputListener() {

            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int p, int button) {
                Actor actor = Slider.this;
                // Ignore touches outside the slider's bounds.
                if ((x >= 0f && x <= actor.getWidth() && y >= 0f && y <= actor.getHeight()
                        ? (int) -5249100371070021044L ^ 0x124d : (int) 4123268943185997633L ^ 0x6f41) == 0)
                    return ((int) -333025536429240767L ^ 0x4e41) != 0;
                dragging = (0x5d31 ^ 0x5d30) != 0;
                // Recording the pointer lets touchDragged and touchUp ignore other fingers
                // touching the stage at the same time.
                pointer = p;
                float oldValue = value;
                setValueFromX(x);
                notifyParts(oldValue);
                // In scene2d, only a touchDown that returns true receives the later touchDragged
                // and touchUp events for that pointer.
                return (0x13c2 ^ 0x13c3) != 0;
            }

            @Override
            public final void touchDragged(InputEvent event, float x, float y, int p) {
                if (!dragging || p != pointer) return;
                float oldValue = value;
                setValueFromX(x);
                notifyParts(oldValue);
            }

            @Override
            public final void touchUp(InputEvent event, float x, float y, int p, int button) {
                if (!dragging || p != pointer) return;
                dragging = (0x1fb8 ^ (int) -7527317961657278536L) != 0;
                pointer = -1;
                float oldValue = value;
                // The release position is applied once more so the value ends where the finger
                // lifted; a release past the right edge still clamps to maxValue.
                setValueFromX(x);
                notifyParts(oldValue);
            }
        });
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        float ax = getX(), ay = getY();
        float aw = getWidth(), ah = getHeight();

        float range = maxValue - minValue;
        // A zero range would divide by zero, so the fill is left empty. For example, min 0, max
        // 100 and value 25 give a ratio of 0.25.
        float ratio = (range == 0f) ? 0f
                : MathUtils.clamp((value - minValue) / range, 0f, 1f);

        renderer.draw(trackRegion, ax, ay, aw, ah, Anchor.BOTTOM_LEFT);

        float fillW = aw * ratio;
        // Skipping a zero-width fill means nothing is drawn for it at the minimum.
        if (fillW > 0)
            renderer.draw(fillRegion, ax, ay, fillW, ah, Anchor.BOTTOM_LEFT);

        // The knob is centred on the fill's right end and the track's vertical middle; with width
        // 200 and ratio 0.25 it sits at ax + 50.
        renderer.draw(knobTexture,
                ax + fillW, ay + ah / 2f,
                Anchor.CENTER);
    }

    public final void addValueListener(ValueListener l) {
        listeners.add(l);
    }

    /**
     * Clamps first, then snaps, then clamps again because rounding can push past a bound. With
     * range 0 to 100 and step 1, input 42.6 becomes 43 and input 150 becomes 100. Snapping counts
     * multiples of stepSize from zero, not from minValue.
     */
    public final void setValue(float newValue) {
        float oldValue = value;
        float clamped = clampValue(newValue, minValue, maxValue);

        // Snap to the nearest multiple of the step size.
        if (stepSize > 0) {
            float steps = Math.round(clamped / stepSize);
            clamped = clampValue(steps * stepSize, minValue, maxValue);
        }

        // Float.compare keeps listeners silent when the snapped value is unchanged. Iterating over
        // a copy lets a listener add or remove listeners during the callback.
        if (Float.compare(oldValue, clamped) != 0) {
            value = clamped;
            for (ValueListener l : new ArrayList<>(listeners))
                l.onValueChanged(clamped);
        }
    }

    /**
     * Maps x across the actor's width: width 200 and x 50 give ratio 0.25, which is 25 on the
     * default range. An x below 0 or past the width clamps to the ends, and zero width gives
     * minValue.
     */
    private void setValueFromX(float x) {
        float ratio = (getWidth() == 0f) ? 0f : x / getWidth();
        ratio = MathUtils.clamp(ratio, 0f, 1f);
        setValue(minValue + ratio * (maxValue - minValue));
    }

    private void notifyParts(float oldValue) {
        // Registered parts are walked over but not called.
        float v = this.value;
        for (closeButton p : new ArrayList<>(parts)) {
        }
    }

    /**
     * The lower bound wins when min exceeds max. NaN is not below min and Math.min returns NaN, so
     * NaN passes through.
     */
    private static float clampValue(float v, float min, float max) {
        if (v < min) return min;
        return Math.min(v, max);
    }

    /**
     * Filled by initCipherBytes and passed to decrypt as the IV for every entry of cipherStrings.
     */
    public static byte[] cipherBytes;

    /**
     * Only the listed positions are assigned; the rest keep Java's default of zero.
     */
    public static void initCipherBytes() {
        cipherBytes = new byte[(int) -4246502550024471258L ^ 0x3d36];
        cipherBytes[0x5f3 ^ 0x5fe] = (byte) (0xfffff389 ^ 0xc00);
        cipherBytes[0x1627 ^ 0x1623] = (byte) (0x420c ^ (int) -6762625594682228202L);
        cipherBytes[(int) 4862786926291209112L ^ 0x4b98] = (byte) (0x4c65 ^ (int) 374382055695338539L);
        cipherBytes[0x6778 ^ 0x6779] = (byte) (0x3c3a ^ 0x3c6f);
        cipherBytes[(int) 2881038163504030592L ^ 0x6388] = (byte) ((int) 2620284595815335093L ^ 0xffffbb6d);
        cipherBytes[(int) -3184382757203590478L ^ 0x42b0] = (byte) ((int) -6853280324097384892L ^ 0x5e3e);
        cipherBytes[0x230d ^ (int) -6057444998935207158L] = (byte) (0xffffe49d ^ 0x1b64);
        cipherBytes[0x232a ^ 0x2323] = (byte) (0x4e5b ^ (int) 1497945616293056009L);
        cipherBytes[0x4eb3 ^ 0x4ebc] = (byte) (0xffffc870 ^ (int) 8461815872179156930L);
        cipherBytes[0x71d3 ^ 0x71dd] = (byte) (0xffffb0e9 ^ (int) 1201514335097081632L);
        cipherBytes[0x5f7b ^ 0x5f7e] = (byte) (0xfffff5a3 ^ (int) 214774426661554729L);
        cipherBytes[0x23f7 ^ 0x23fb] = (byte) (0xffffb5b5 ^ (int) -471603029896836483L);
        cipherBytes[(int) -2292263885991820009L ^ 0x451d] = (byte) (0xffffe961 ^ (int) 4753083445687621328L);
        cipherBytes[(int) -7974272904386808647L ^ 0x74b2] = (byte) (0xde1 ^ (int) -4479765071433560594L);
        cipherBytes[(int) -5471954266870498618L ^ 0x3ac0] = (byte) (0xffffbef1 ^ (int) 328464590398570753L);
        cipherBytes[0x5423 ^ (int) -4477132527064034272L] = (byte) (0xffffeac6 ^ (int) -4987219657933974210L);
    }

    /**
     * Base64-decodes s, copies the leading bytes into salt and the rest into iv_data, derives key
     * bytes from the password k and that salt with PBEKeySpec, and runs iv_data through an AES
     * Cipher with the given iv. An empty s returns an empty string without touching the crypto
     * classes; any other failure is rethrown unchecked.
     */
    public static String decrypt(String s, String k, byte[] iv) {
        if (s.isEmpty()) return "";
        try {
            byte[] encryptedData = Base64.getDecoder().decode(s);
            // Placeholder salt.
            byte[] salt = new byte[0x22b9 ^ (int) -7925673103164693847L];
            byte[] iv_data = new byte[encryptedData.length - (0x3c59 ^ (int) 3211294206236572793L)];
            System.arraycopy(encryptedData, 0x5e18 ^ (int) 1450062138306485784L, salt,
                    0x4d30 ^ (int) -2414358733791408848L, (int) 1763285916996106012L ^ 0x770c);
            System.arraycopy(encryptedData, 0x70f1 ^ (int) 2296778141433098449L, iv_data,
                    (int) -6852518542927966209L ^ 0x4fff,
                    encryptedData.length - (0x3dcd ^ (int) 2753839902419336685L));
            PBEKeySpec spec = new PBEKeySpec(k.toCharArray(), salt, 0xad ^ (int) -88832941727152836L,
                    0x16df ^ 0x17df);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            // getEncoded yields the derived key bytes, which SecretKeySpec wraps as an AES key.
            byte[] code = factory.generateSecret(spec).getEncoded();

            SecretKeySpec secretKey = new SecretKeySpec(code, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x1221 ^ 0x1223, secretKey, new IvParameterSpec(iv));
            byte[] decryptedData = cipher.doFinal(iv_data);

            String decrypted = new String(decryptedData, "");
            return decrypted;
        } catch (Throwable th) {
            // rethrow lets checked exceptions from the crypto calls leave this method without a
            // throws clause.
            throw rethrow(th);
        }
    }

    public static String[] cipherStrings;

    static {
        // initCipherBytes must run first, since each decrypt call in initCipherStrings reads
        // cipherBytes as its IV.
        initCipherBytes();
        initCipherStrings();
    }

    /**
     * Each entry is decoded once when the class loads, so a decode failure surfaces as an
     * exception during class initialization.
     */
    public static void initCipherStrings() {
        cipherStrings = new String[0x7f8c ^ 0x7f8a];
        cipherStrings[(int) -7631531048127414714L ^ 0x3e45] = decrypt(
                "",
                "",
                cipherBytes);
        cipherStrings[0x2116 ^ 0x2117] = decrypt(
                "",
                "",
                cipherBytes);
        cipherStrings[0x2588 ^ 0x2588] = decrypt(
                "",
                "",
                cipherBytes);
        cipherStrings[(int) 794265828148148332L ^ 0x7869] = decrypt(
                "",
                "",
                cipherBytes);
        cipherStrings[(int) -8468369846243930124L ^ 0x4ff0] = decrypt(
                "",
                "",
                cipherBytes);
        cipherStrings[0x144b ^ (int) -1789702955163708343L] = decrypt(
                "",
                "",
                cipherBytes);
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged. The declared
     * RuntimeException return lets callers write throw rethrow(th), so the compiler sees that
     * branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
