/*
 * A fixed world object that shows whatever item sits in its slot. onCreate builds the sprite, a
 * circular collider in the OBJECT group, an item display, an interaction zone and a click handler
 * with a click action. render draws nothing for an empty slot; otherwise it draws a yellow,
 * resized glow texture and then the item's own texture. Width and height come from the collider's
 * radius, so they are only usable after onCreate. Static setup fills a 16-byte table first and
 * then decrypts two strings, using that table as the IV.
 */
package com.game.app.world.level.objects.pickups;

import com.game.engine.scene.SceneSprite;
import com.game.engine.scene.SpriteMode;
import com.game.engine.scene.ObjectKind;
import com.game.engine.scene.collision.shapes.CircleCollider;
import com.game.engine.render.DrawAnchor;
import com.a.a.c.SpriteRenderer;
import com.game.engine.render.Textures;
import com.game.app.data.items.ItemSlot;
import com.game.app.physics.CollisionGroup;
import com.game.app.world.level.Level;
import com.game.app.world.level.components.ClickHandler;
import com.game.app.world.level.components.actions.ClickAction;
import com.game.app.world.level.components.interaction.InteractionZone;
import com.game.app.world.level.objects.GameObject;
import com.game.app.world.level.objects.pickups.display.ItemDisplay;
import com.a.c.h.Utils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class position extends GameObject {
    public ItemSlot slot = new ItemSlot();
    public SceneSprite sprite;
    private CircleCollider collider;
    public ItemDisplay display;
    private InteractionZone interaction;
    private ClickHandler clickHandler;

    public position(Level level, int n, float n2, float n3) {
        super(level, 0, ObjectKind.STATIC);
        this.setOffset(0.0f, 0.0f);
        this.setSortDepth(8.0E6f);
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        this.sprite = new SceneSprite(SpriteMode.NORMAL, this.getScene()).setPosition(this.getPosition());
        // Radius 25 makes getWidth and getHeight both return 50.
        this.collider = new CircleCollider(new Vector2(0.0f, 25.0f), 25.0f, this.getScene());
        this.collider.setGroup(CollisionGroup.OBJECT);
        this.display = new ItemDisplay(this);
        this.interaction = new InteractionZone(this);
        this.clickHandler = new ClickHandler(this);
        this.clickHandler.setAction(new ClickAction(this));
    }

    @Override
    protected final void render(SpriteRenderer renderer) {
        // An empty slot skips the glow as well as the item.
        if (this.slot.item == null) {
            return;
        }
        renderer.setColor(Color.YELLOW);
        // The glow is centred half the height above the position (y + 25 for radius 25). Width and
        // height get the same oscillate factor, so the glow keeps the same proportions.
        renderer.draw(Textures.get(decodedStrings[1]), this.getPosition().x, this.getPosition().y + this.getHeight() / 2.0f, this.getWidth() * 100.0f * Utils.oscillate(0.5f, 2.0f, 2.5f), this.getHeight() * 100.0f * Utils.oscillate(0.5f, 2.0f, 2.5f), DrawAnchor.CENTER);
        // Resetting the colour here keeps the item texture from being tinted yellow.
        renderer.resetColor();
        // For radius 25 the item is drawn 5000 by 5000 units, with its bottom edge at the object's
        // position.
        renderer.draw(Textures.get(this.slot.item.textureName), this.getPosition().x, this.getPosition().y, this.getWidth() * 100.0f, this.getHeight() * 100.0f, DrawAnchor.BOTTOM);
    }

    @Override
   public final float getWidth() {
        // Reads the collider created in onCreate, so a call before onCreate throws
        // NullPointerException.
        return this.collider.getRadius() * 2;
    }

    @Override
   public final float getHeight() {
        return this.collider.getRadius() * 2;
    }

    @Override
       public final boolean containsPoint(Vector2 point) {
        return super.containsPoint(point);
    }

    @Override
    protected final void onDestroy() {
    }

    static {
        // Order matters: initStrings passes cipherBytes as the IV, so the table must exist first.
        position.initCipherBytes();
        position.initStrings();
    }

    public static byte[] cipherBytes;

    public static void initCipherBytes() {
        cipherBytes = new byte[16];
        cipherBytes[0] = (byte) 0xa5;
        cipherBytes[1] = (byte) 0xb3;
        cipherBytes[2] = (byte) 0x68;
        cipherBytes[3] = (byte) 0x54;
        cipherBytes[4] = (byte) 0x75;
        cipherBytes[5] = (byte) 0x4f;
        cipherBytes[6] = (byte) 0x53;
        cipherBytes[7] = (byte) 0xd7;
        cipherBytes[8] = (byte) 0x30;
        cipherBytes[9] = (byte) 0x49;
        cipherBytes[10] = (byte) 0x84;
        cipherBytes[11] = (byte) 0x75;
        cipherBytes[12] = (byte) 0x29;
        cipherBytes[13] = (byte) 0xef;
        cipherBytes[14] = (byte) 0x52;
        cipherBytes[15] = (byte) 0x1c;
    }

    public static String decryptString(String base64, String password, byte[] iv) {
        // Empty input returns at once, without decoding or deriving a key.
        if (base64.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(base64);
            // Filled below from the first 16 bytes of the input
            byte[] salt = new byte[16];
            // Decoded input shorter than 32 bytes gives a negative length here, and that exception
            // is rethrown below.
            byte[] cipherBytes = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, salt, 0, 16);
            // Bytes 16 to 31 are skipped; the ciphertext starts at byte 32.
            System.arraycopy(decoded, 32, cipherBytes, 0, decoded.length - 32);
            // The key comes from the password and the embedded salt, with 1308 iterations and a
            // 256-bit length.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1308, 256);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The IV comes from the caller, not from the decoded bytes.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(cipherBytes);
            String s = new String(decrypted, "");
            return s;
        } catch (Throwable e) {
            // Every failure, checked ones included, leaves this method unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * render uses entry 1 as a texture name.
     */
    public static String[] decodedStrings;

    public static void initStrings() {
        decodedStrings = new String[2];
        decodedStrings[0] = decryptString("",
                "", cipherBytes);
        decodedStrings[1] = decryptString("",
                "", cipherBytes);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
