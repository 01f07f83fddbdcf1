/*
 * Builds a status view as a full-screen table on the game stage, holding a skeleton-animated
 * RigActor and a TypingLabel. The skeleton path, the animation name and the label text are read
 * from decryptedStrings. The static initializer fills that array by first building encryptedData
 * and then passing it as the IV to decrypt for each entry. setDensity forwards the frame delta to
 * table children that implement Updatable.
 */
package com.game.app.screens.status.view;

import com.app.ui.fonts.FontRegistry;
import com.a.c.g.SkeletonCache;
import com.game.app.screens.status.Screen;
import com.a.c.f.e.Updatable;
import com.game.core.WorldConstants;
import com.a.a.c.SpriteRenderer;
import com.app.game.client.fonts.FontLoader;
import com.game.core.world.actors.Component;
import com.a.a.g.PooledPair;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.AnimationState;
import com.game.graphics.model.actor.RigActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.github.tommyettinger.textra.TypingLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ScreenContent extends Component {
    private Table content;
    /**
     * Field initializers run after super(screen) returns and before the constructor body, so the
     * renderer is ready when it is handed to the RigActor.
     */
    private SpriteRenderer renderContext = getGame().getSpriteRenderer();
    /**
     * Static, so one array is shared by every instance and filled once when the class initializes.
     */
    public static byte[] encryptedData;
    public static String[] decryptedStrings;

    static {
        // Order matters here, because initDecryptedStrings passes encryptedData to decrypt as the
        // IV, so the byte array must be built first or decrypt would receive null.
        initEncryptedData();
        initDecryptedStrings();
    }

    public ScreenContent(Screen screen) {
        super(screen);

        // Assigns the field and attaches the table to the stage in one expression, and every later
        // actor is added into this table.
        getGame().getStage().addActor(content = new Table());

        content.setFillParent((0x1C6E ^ (int)2568755433623788655L) != 0);

        RigActor rigActor = new RigActor();

        rigActor.setRenderer(renderContext);

        // The returned pair holds the Skeleton as its first element and the AnimationState as its
        // second, and both are cast below.
        PooledPair textButton = SkeletonCache.load(decryptedStrings[(int)1305542652074142662L ^ 0x2BC5], 100.0F, new SkeletonCache.Batch2());

        rigActor.setRig((Skeleton) textButton.first);

        rigActor.setRigAnimation((AnimationState) textButton.second);

        // Spine's setAnimation takes a track index, an animation name and a loop flag, which are
        // given here in that order.
        rigActor.getRigAnimation().setAnimation(0x7F02 ^ (int)-8468951517959782654L, decryptedStrings[(int)8591349650580074562L ^ 0x7046], (0x2845 ^ 0x2844) != 0);

        // Places the rig at a fraction of the scaled world size, with each axis divided by its own
        // constant.
        rigActor.setPosition(WorldConstants.scaledWidth / (0x28EF ^ (int)5068800006215969005L), WorldConstants.scaledHeight / (0x5A75 ^ (int)-5242803811575113097L));

        rigActor.getRig().setScale(1.0F, 1.0F);

        // addActor adds the rig as a plain child with no table cell, so it keeps the explicit
        // position set above.
        content.addActor(rigActor);

        TypingLabel typingLabel = new TypingLabel(decryptedStrings[(int)8952628164782220171L ^ 0x638E], FontLoader.getFont(FontRegistry.bodyFont, 0x684F ^ (int)3598992180967925845L));
        // Shows the whole text at once instead of revealing it character by character.
        typingLabel.skipToTheEnd();

        // add creates a table cell, so the label takes part in table layout, unlike the rig.
        content.add(typingLabel);
    }

    @Override
    protected final void setDensity(float delta) {
        // Only children that implement Updatable receive the delta, and all other children are
        // skipped.
        for (Actor actor : content.getChildren())
            if (actor instanceof Updatable)
                ((Updatable) actor).update(delta);
    }

    @Override
    protected final void draw(SpriteRenderer contente) {

    }

    @Override
    protected final void dispose() {

    }

    public static void initEncryptedData() {
        // Allocates the table, and each following line sets one slot of it.
        encryptedData = new byte[(int)-6056737987188731622L ^ 0x510A];
        encryptedData[(int)-7550559739092910195L ^ 0x3F8C] = (byte)(0x8A3 ^ (int)2071678231139846377L);
        encryptedData[0x2696 ^ (int)7197256399338874521L] = (byte)(0x27F4 ^ 0x27D1);
        encryptedData[0x56F4 ^ 0x56F4] = (byte)(0xFFFF9D4D ^ 0x6280);
        encryptedData[0x7278 ^ (int)-4229625948481228161L] = (byte)(0xFFFFD037 ^ (int)-6938960197188571182L);
        encryptedData[(int)8114524945473631713L ^ 0x75E7] = (byte)(0x6C37 ^ (int)9097896886584503411L);
        encryptedData[0x568D ^ 0x5684] = (byte)(0xFFFFF807 ^ (int)-8018087888702928974L);
        encryptedData[0x507C ^ (int)5302051936235704438L] = (byte)((int)-7421918716889136641L ^ 0x1CC);
        encryptedData[(int)5640066523855870251L ^ 0x5925] = (byte)(0xFFFFF24F ^ 0xDD2);
        encryptedData[(int)-1171499570329284302L ^ 0x1139] = (byte)(0xFFFFC828 ^ (int)460442252435535779L);
        encryptedData[0x4E7A ^ (int)221709772347428471L] = (byte)((int)7098981672091140404L ^ 0xFFFFBEF1);
        encryptedData[(int)1445337334978467678L ^ 0x5756] = (byte)(0xFFFFDDC9 ^ 0x2266);
        encryptedData[0x6DA2 ^ (int)806621010244693422L] = (byte)(0xFFFFB859 ^ 0x47F2);
        encryptedData[(int)-2648393821032778818L ^ 0x73BC] = (byte)(0xFFFF817C ^ 0x7E82);
        encryptedData[0x2414 ^ (int)8745492560794887185L] = (byte)(0x4E66 ^ 0x4E49);
        encryptedData[0x5BC8 ^ (int)8601542020290337739L] = (byte)(0xFFFFD904 ^ 0x26A4);
        encryptedData[(int)-1212052080307451897L ^ 0x4803] = (byte)(0xFFFFDC55 ^ (int)6144715328480879545L);
    }

    // Derives an AES key from the password and the salt taken from the decoded input, then decrypts the rest.
    public static String decrypt(String encryptedMessage, String password, byte[] iv) {
        // Empty input returns before any Base64 decoding or key derivation.
        if (encryptedMessage.isEmpty()) return "";
        try {
            byte[] encoded = Base64.getDecoder().decode(encryptedMessage);

            // Placeholder salt; the leading bytes of the decoded input overwrite it below.
            byte[] salt = new byte[(int)-6518058942688389719L ^ 0x15B9];

            // Decoded input shorter than the salt prefix makes this length negative, and the
            // resulting exception leaves through the catch below.
            byte[] data = new byte[encoded.length - (0x5733 ^ 0x5713)];

            // The first copy fills salt from the front of the decoded bytes, and the second copy
            // moves everything after that prefix into data.
            System.arraycopy(encoded, 0x63A3 ^ 0x63A3, salt, (int)8771989562663659873L ^ 0x6961, (int)4664488281939928489L ^ 0x65B9);
            System.arraycopy(encoded, (int)-4912415638468687194L ^ 0xA86, data, 0x29AC ^ (int)-6743079606540031572L, encoded.length - (0x5D14 ^ (int)3348938003878796596L));

            // The arguments are the password chars, the salt, the iteration count and the key
            // length in bits.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x7E2 ^ 0x3F1, 0x3E3E ^ 0x3F3E);
            SecretKey key = SecretKeyFactory.getInstance("").generateSecret(keySpec);
            byte[] keyBytes = key.getEncoded();

            // Wraps the raw derived bytes as an AES key.
            SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The iv argument becomes the cipher's initialization vector.
            cipher.init(0x5F18 ^ (int)2830693291299725082L, aesKey, new IvParameterSpec(iv));
            byte[] decryptedBytes = cipher.doFinal(data);
            return new String(decryptedBytes, "");

        } catch (Throwable exception) {
            // Every failure, checked or not, leaves as an unchecked throw, and the throw keyword
            // satisfies the compiler because rethrow never returns.
            throw rethrow(exception);
        }
    }

    public static void initDecryptedStrings() {
        // One slot per decrypt call below, and the constructor reads these slots by index.
        decryptedStrings = new String[0x3F11 ^ 0x3F17];

        decryptedStrings[0x11A0 ^ (int)-9060231655486123615L] = decrypt("",
                "",
                encryptedData);

        decryptedStrings[0x3ACA ^ (int)8280077152842431182L] = decrypt("",
                "",
                encryptedData);

        decryptedStrings[0x4CB1 ^ 0x4CB2] = decrypt("",
                "",
                encryptedData);

        decryptedStrings[0x596E ^ 0x596B] = decrypt("",
                "",
                encryptedData);

        decryptedStrings[(int)650064981244530180L ^ 0x4E04] = decrypt("",
                "",
                encryptedData);

        decryptedStrings[0x4ED2 ^ 0x4ED0] = decrypt("",
                "",
                encryptedData);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, and T is inferred as RuntimeException at the call
        // site, so checked exceptions pass without a throws clause.
        throw (T) thrown;
    }
}
