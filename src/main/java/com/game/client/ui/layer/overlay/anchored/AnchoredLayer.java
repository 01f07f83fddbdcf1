/*
 * Draws a looping skeleton animation centred on an anchor actor and serves as a base for overlay
 * layers. The constructor loads the skeleton and starts its animation, update advances it each
 * frame and then calls the onAlphaChanged hook, and draw renders it at the anchor's stage-space
 * centre only while an anchor is set. clear detaches the anchor and table. A static initializer
 * fills a shared byte array and then a string table through decrypt, and the constructor reads
 * that table for its load path and animation name.
 */
package com.game.client.ui.layer.overlay.anchored;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.a.c.g.SkeletonCache;
import com.a.a.g.PooledPair;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AnchoredLayer
{
    /**
     * These scratch objects are shared by every instance, so draw reuses them instead of
     * allocating each frame.
     */
    private static final Matrix4 savedMatrix     = new Matrix4();
    private static final Matrix4 offsetMatrix    = new Matrix4();
    private static final Vector2 tmpPosition     = new Vector2();

    protected Actor parent;
    protected Actor anchor;
    protected Table table;
    /**
     * The value (-1, -1) marks that no position has been recorded, and clear restores it.
     */
    protected Vector2 lastPosition = new Vector2(-1f, -1f);

    private Skeleton childHandle;

    private AnimationState childLayer;

    public AnchoredLayer(Actor parent)
    {
        this.parent = parent;

        PooledPair<Skeleton, AnimationState> handleData;

        // The load may return null; then both skeleton fields stay null and update and draw skip
        // their skeleton work.
        if((handleData = SkeletonCache.load
            (strings[2], 50f, new SkeletonCache.Batch2(0f))) != null)
        {
            childLayer = handleData.second;
            childHandle = handleData.first;

            childHandle.getColor().a = 0.75f;
    
            // Track 0 is set to loop, so the animation repeats until it is replaced.
            childLayer.setAnimation(0, strings[3], true);
        }
    }

    public final void clear()
    {
        anchor = null;
        table = null;
        lastPosition.set(-1f, -1f);
    }

    public final void update(float elapsed)
    {
        // The order matters: the state is advanced, posed onto the skeleton, and then world
        // transforms are recomputed, so draw sees the current frame.
        if(childLayer != null && childHandle != null)
        {
            // update handle contents
            childLayer.update(elapsed);
            childLayer.apply(childHandle);

            // force a transform update
            childHandle.update(elapsed);
            childHandle.updateWorldTransform();
        }

        // The hook runs every update, even when no skeleton was loaded.
        onAlphaChanged();
    }

    protected void onAlphaChanged()
    {/*do nothing*/}

    public final void draw(SpriteRenderer renderer)
    {
        final Batch batch = renderer.getBatch();

        if(anchor != null && childHandle != null)
        {
            // calculate position
            tmpPosition.set(anchor.getWidth() * 0.5f, anchor.getHeight() * 0.5f);
            // This is the centre of the anchor in its local space, converted to stage coordinates;
            // for example, a 100 by 40 anchor gives (50, 20) before conversion.
            anchor.localToStageCoordinates(tmpPosition);

            // The batch's matrix is copied before it is replaced so it can be restored after
            // drawing; the skeleton sits at the origin and the translation carries it to the
            // anchor centre.
            savedMatrix.set(batch.getTransformMatrix());

            offsetMatrix.set(savedMatrix);
            offsetMatrix.translate(tmpPosition.x, tmpPosition.y, 0);

            // configure batch for handle rendering
            batch.setTransformMatrix(offsetMatrix);
            childHandle.setPosition(0, 0);
            childHandle.updateWorldTransform();

            renderer.draw(childHandle);

            // reset matrix
            batch.setTransformMatrix(savedMatrix);
        }
    }

    public boolean isDirty()
    {return (1109 ^ 1109) != 0;}
    
    public static byte[] cipherBytes;
    
    static {
    	// initCipherBytes must run before initStrings because decrypt reads the filled array.
    	// strings is declared below without an initializer, so the values set here are not reset
    	// afterwards.
    	initCipherBytes();
    	initStrings();
    	new Color(.0f, .0f, .0f, .75f);
    }
    
    public static void initCipherBytes() {
    	cipherBytes = new byte[16];
        cipherBytes[14] = (byte) 0xf4;
        cipherBytes[1] = (byte) 0x81;
        cipherBytes[6] = (byte) 0x03;
        cipherBytes[10] = (byte) 0xff;
        cipherBytes[2] = (byte) 0xf2;
        cipherBytes[12] = (byte) 0x9a;
        cipherBytes[9] = (byte) 0x4c;
        cipherBytes[8] = (byte) 0x9e;
        cipherBytes[0] = (byte) 0x03;
        cipherBytes[15] = (byte) 0x5b;
        cipherBytes[7] = (byte) 0xb0;
        cipherBytes[5] = (byte) 0x34;
        cipherBytes[13] = (byte) 0x8c;
        cipherBytes[3] = (byte) 0x4d;
        cipherBytes[11] = (byte) 0x4c;
        cipherBytes[4] = (byte) 0x1c;
    }
    
    public static String[] strings;
    
    public static void initStrings() {
        // The four XOR index expressions fill slots 0 to 3, one each.
        strings = new String[4];
        strings[836 ^ 838] = decrypt("", "", cipherBytes);
        strings[19906 ^ 19907] = decrypt("", "", cipherBytes);
        strings[18128 ^ 18128] = decrypt("", "", cipherBytes);
        strings[8891 ^ 8888] = decrypt("", "", cipherBytes);
    }
    
    public static String decrypt(String code, String pass, byte[] iv) {
        if (code.isEmpty()) return "";
    	try{
	        // The decoded input is read as 16 bytes of salt, 16 skipped bytes, then the
	        // ciphertext.
	        byte[] encrypted = Base64.getDecoder().decode(code);
	        // placeholder salt; replaced by the first 16 bytes of the input
	        byte[] salt = new byte[16];
	        // Input that decodes to fewer than 32 bytes gives a negative length here, and the
	        // resulting exception is rethrown.
	        byte[] ciphertext = new byte[encrypted.length - 32];
	        System.arraycopy(encrypted, 0, salt, 0, salt.length);
	        // bytes 16 to 31 of the input are skipped
	        System.arraycopy(encrypted, 32, ciphertext, 0, encrypted.length - 32);
	        PBEKeySpec keySpec = null;
	        // The key is derived from the password and salt with 1261 iterations into 256 bits,
	        // then used as an AES key with the given IV.
	        keySpec = new PBEKeySpec(pass.toCharArray(), salt, 1261, 256);
	        SecretKeyFactory secretKeyFactory = null;
	        secretKeyFactory = SecretKeyFactory.getInstance("");
	        byte[] keyBytes = secretKeyFactory.generateSecret(keySpec).getEncoded();
	        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
	
	        Cipher cipher = null;
	        cipher = Cipher.getInstance("");
	        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
	        byte[] decrypted = cipher.doFinal(ciphertext);
	        return new String(decrypted, "");
    	}catch(Throwable t) {throw rethrow(t);}
    }
    
    /**
     * Casting to the generic type lets checked exceptions pass out unwrapped without a throws
     * clause, and the return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)throws T {throw (T) t;}
}
