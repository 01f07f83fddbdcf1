/*
 * Runs an NPC actor state that spawns particles carrying items taken one at a time from a unit's
 * inventory, moving through named animation phases. The static block fills a byte array, then
 * builds a string table through decryptString, then creates the shared instance; that table
 * supplies every animation, overlay and effect name the state uses. enter starts the first
 * animation and overlay and spawns an effect. onAnimationComplete branches on which animation just
 * finished, spawning an item-carrying particle while the inventory is not empty, and one branch
 * returns the unit to IDLE. exit hides the overlay.
 */
package com.game.play.world.actors.states.impl.npc.actions.spawning;

import com.a.a.a.a.PhysicsComponent;
import com.game.core.state.StateId;
import com.app.game.effects.Effects;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.play.world.actors.parts.spawn.particles.activeParticles;
import com.game.logic.ai.fsm.state.ActorState;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds no instance fields, only static tables, so the single instance can be shared by every unit
 * in this state.
 */
public final class ObfuscatedStrings extends ActorState
{
    /**
     * Created last in the static block, after the string table it reads from is ready.
     */
    public static final ObfuscatedStrings instance;

    /**
     * Passed as the IV to every decryptString call, so it must be filled before initDecodedStrings
     * runs.
     */
    public static byte[] encryptedBytes;

    /**
     * Every state method reads names from this table by computed index, so it relies on the static
     * block having completed.
     */
    public static String[] decodedStrings;

    static
    {
        // The order matters: decryptString reads encryptedBytes, so the bytes come first, then the
        // strings, then the instance.
        initEncryptedBytes();
        initDecodedStrings();
        instance = new ObfuscatedStrings();
    }

    /**
     * Allocates the array and writes single bytes at computed positions; any position not written
     * keeps Java's default zero.
     */
    public static void initEncryptedBytes()
    {
        encryptedBytes = new byte[(int)4118957551935061591L ^ 0x7e47];
        encryptedBytes[0x5afd ^ (int)-1346475107744195846L] = (byte)(0xffffca3a ^ (int)-8930167852351081022L);
        encryptedBytes[0x7ef ^ (int)-5412148251728017431L] = (byte)(0xffff936a ^ (int)4211832294110948560L);
        encryptedBytes[0x6ae5 ^ 0x6ae1] = (byte)(0x29d6 ^ (int)4637328553732483580L);
        encryptedBytes[0x7e5d ^ (int)-8151516635505590704L] = (byte)(0x1203 ^ (int)-6167163550579027418L);
        encryptedBytes[0x3b3f ^ 0x3b35] = (byte)(0x5e4d ^ (int)-5549193257914704278L);
        encryptedBytes[0xf48 ^ (int)3078576512744558401L] = (byte)(0x3238 ^ (int)823877716393603617L);
        encryptedBytes[0x5e4d ^ (int)-6637464986341843378L] = (byte)(0xdd5 ^ (int)-6224544086020321911L);
        encryptedBytes[0x4785 ^ 0x4784] = (byte)(0x1f50 ^ (int)7836921125866053470L);
        encryptedBytes[0x2749 ^ (int)-2739612728762030260L] = (byte)(0x1a8e ^ (int)-9013857729655072072L);
        encryptedBytes[0x6462 ^ (int)6218623078465823850L] = (byte)(0x9ad ^ (int)8806191808875858402L);
        encryptedBytes[0x3257 ^ (int)-4742705576339819943L] = (byte)(0x512f ^ (int)-2215442065121062529L);
        encryptedBytes[0x406 ^ 0x40a] = (byte)(0x3ca0 ^ 0xffffc33e);
        encryptedBytes[0x7e1a ^ (int)4565603686516030993L] = (byte)(0xffffff76 ^ (int)8386515715271688436L);
        encryptedBytes[0x186e ^ (int)-2561838101030758290L] = (byte)(0xb1f ^ (int)-8330894175096534246L);
        encryptedBytes[0x3193 ^ (int)-382076562620534372L] = (byte)(0x2259 ^ 0xffffddc2);
        encryptedBytes[0x3974 ^ 0x3976] = (byte)(0xffff8766 ^ (int)-4110076598948956013L);
    }

    /**
     * Decodes Base64 input whose leading bytes hold a salt and whose rest is ciphertext. It
     * derives a key from pass and that salt through PBEKeySpec, wraps it as an AES key and
     * decrypts with the caller's IV. Any failure, including a checked crypto exception, is
     * rethrown unchanged through sneakyThrow.
     */
    public static String decryptString(String input, String pass, byte[] iv)
    {
        // Empty input returns at once, so no Base64 decoding or key derivation is attempted.
        if (input.isEmpty()) return "";
        try
        {
            // Decode the Base64 encoded string
            byte[] cipherTextWithIv = Base64.getDecoder().decode(input);
            
            // Salt buffer; its contents are replaced by the copy from the decoded input below
            byte[] salt = new byte[0x2bdd ^ (int)3744454850608376781L];
            salt[0x4200 ^ (int)-2426904925968514558L] = (byte)(0x70aa ^ 0x7093);
            salt[0x1c4a ^ 0x1c43] = (byte)((int)969610006901044415L ^ 0x34a2);
            salt[0x743b ^ (int)1874529581461959741L] = (byte)(0x574b ^ (int)-366974293671651468L);
            salt[0x673 ^ (int)548895673672533620L] = (byte)(0x46f1 ^ (int)601941397406238419L);
            salt[0x2ba4 ^ 0x2bac] = (byte)(0xffffaa29 ^ 0x55ba);
            salt[0x304d ^ 0x3048] = (byte)(0x42f0 ^ 0x42cd);
            salt[0x508 ^ 0x506] = (byte)((int)4000513220178615342L ^ 0xffffe3db);
            salt[0x43bd ^ (int)-5051928446964317262L] = (byte)((int)-6769309585997027311L ^ 0xffffd792);
            salt[0x3c61 ^ (int)1032704910430321771L] = (byte)(0x5768 ^ 0x5730);
            salt[0x2876 ^ (int)-646548635684689802L] = (byte)(0xffff9e35 ^ (int)-6917069779672997426L);
            salt[0x274a ^ (int)-3308324827487525050L] = (byte)(0xffffe7a4 ^ (int)-9029935222468110306L);
            salt[0x294b ^ 0x294a] = (byte)((int)4034758536322885371L ^ 0x26f9);
            salt[0x306e ^ (int)-8227485669144907675L] = (byte)(0xfffff4ed ^ (int)-3967908053260432594L);
            salt[0x2da8 ^ (int)607121815159975339L] = (byte)(0xffffcaa5 ^ 0x3574);
            salt[0x40f4 ^ 0x40f9] = (byte)(0x7d53 ^ 0x7d36);

            // The remaining bytes are the actual ciphertext
            byte[] cipherText = new byte[cipherTextWithIv.length - (0x349e ^ 0x34be)];
            
            // Extract salt (16 bytes)
            System.arraycopy(cipherTextWithIv, 0x2c6 ^ (int)5204491827121488582L, salt, (int)7802257905108937278L ^ 0x6a3e, 0x12ce ^ (int)2247077230855328478L);
            // If the decoded input is shorter than the header, the cipherText allocation above
            // gets a negative size and throws NegativeArraySizeException, which the catch
            // rethrows.
            System.arraycopy(cipherTextWithIv, (int)-4044231069514331413L ^ 0xacb, cipherText, 0x6a12 ^ 0x6a12, cipherTextWithIv.length - (0x386e ^ (int)-1299251671741745074L));
            
            // Derive the key from the password and salt
            PBEKeySpec keySpec = new PBEKeySpec(pass.toCharArray(), salt, 0x355e ^ (int)7783856027534897556L, 0x55de ^ (int)5415441091484734686L);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            // getEncoded gives the raw derived bytes so they can be wrapped as an AES key; their
            // length comes from the last PBEKeySpec argument, which is in bits.
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            
            // Initialize the cipher with the fixed IV
            Cipher cipher = Cipher.getInstance("");
            // The first argument selects the cipher mode; an IV whose length does not fit the
            // cipher makes init throw InvalidAlgorithmParameterException, which the catch
            // rethrows.
            cipher.init(0x4d4d ^ (int)1637337366840495439L, key, new IvParameterSpec(iv));
            
            // Decrypt the cipher text
            byte[] plainText = cipher.doFinal(cipherText);
            
            return new String(plainText, "");
        }
        catch (Throwable t)
        {
            // sneakyThrow never returns; the throw here exists only so the method compiles. A
            // failure during static initialization therefore surfaces as
            // ExceptionInInitializerError and stops the class from loading.
            throw sneakyThrow(t);
        }
    }

    /**
     * Each slot is filled by a separate decryptString call that uses encryptedBytes as the IV.
     */
    public static void initDecodedStrings()
    {
        decodedStrings = new String[0x4746 ^ (int)-5918587834377156774L];
        decodedStrings[0x6d2b ^ (int)2572478706412973372L] = decryptString("", "", encryptedBytes);
        decodedStrings[0x5032 ^ (int)4459603975255117857L] = decryptString("", "", encryptedBytes);
        decodedStrings[0x36f7 ^ 0x36e6] = decryptString("", "", encryptedBytes);
        decodedStrings[0x137f ^ (int)5326970211205649264L] = decryptString("", "", encryptedBytes);
        decodedStrings[0x5fbf ^ (int)-6813784869995257932L] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x4c02 ^ 0x4c14)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x1762 ^ (int)-1463093163571800217L)] = decryptString("", "", encryptedBytes);
        decodedStrings[(int)8370135444444157045L ^ 0x1475] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x2a4 ^ 0x2ad)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x3b0c ^ (int)-1083944974078166270L)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x7961 ^ (int)-3732029716379436699L)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x26b7 ^ (int)-3131581193770752331L)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x4e63 ^ 0x4e69)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x3e5f ^ (int)-6997921473868317109L)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x1007 ^ (int)-8858830361119944676L)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x5b4e ^ (int)7097533417708870473L)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x751a ^ (int)-8935818491714308864L)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x2201 ^ (int)4373020745987531281L)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x1402 ^ (int)-4831989060136332261L)] = decryptString("", "", encryptedBytes);
        decodedStrings[0x5b1d ^ 0x5b15] = decryptString("", "", encryptedBytes);
        decodedStrings[0x7cb1 ^ (int)-6019691450424329047L] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x37ff ^ 0x37f9)] = decryptString("", "", encryptedBytes);
        decodedStrings[0x6f78 ^ (int)-2035252506128257171L] = decryptString("", "", encryptedBytes);
        decodedStrings[0x4c2 ^ (int)3850183227310343376L] = decryptString("", "", encryptedBytes);
        decodedStrings[0x4d81 ^ (int)6000369019624902018L] = decryptString("", "", encryptedBytes);
        decodedStrings[0x6000 ^ 0x600c] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x41d0 ^ (int)-834392569428295203L)] = decryptString("", "", encryptedBytes);
        decodedStrings[(0x5e50 ^ (int)-538460346252239279L)] = decryptString("", "", encryptedBytes);
    }

    /**
     * Callers check that the inventory is not empty before calling this. It builds a particle at
     * the unit's position, gives it the unit's first queued item, an owner, a table name and an
     * active flag, then skins it with the unit's hit skin and starts its animation at speed 1.5.
     */
    private static void setupBody(Unit body)
    {
        // Spawn at the body's position, taking the next queued item
        activeParticles particle = activeParticles.create(body.getPosition().x, body.getPosition().y)
                .withItem(body.inventory.items.removeIndex(0x76ad ^ 0x76ad))
                .withOwner(body)
                .withName(decodedStrings[(int)8010471275304600607L ^ 0x4411])
                .withActive(((int)-1184860620881640016L ^ 0x45b0) != 0);
        particle.animator.setSkins(new String[] { body.combat.hitSkin });
        particle.animator.playAnimation(decodedStrings[0x7965 ^ (int)2352876951259085162L], (0x3f0f ^ 0x3f0e) != 0, 1.5f);
    }

    /**
     * A string comparison on the finished animation's name picks the phase; a name that matches
     * none of the three branches does nothing.
     */
    @Override
    public final void onAnimationComplete(PhysicsComponent body, String state)
    {
        // The cast assumes this state is only attached to Unit bodies; any other PhysicsComponent
        // throws ClassCastException.
        Unit bodyActor = (Unit)body;
        if (state.equals(decodedStrings[(int)-2090142488818863327L ^ 0x3331]))
        {
            // This check must come before setupBody, which removes an item from the inventory.
            if (bodyActor.inventory.items.isEmpty())
            {
                bodyActor.animation.play(decodedStrings[(int)-8823082575221198815L ^ 0x7032], (0x469b ^ 0x469b) != 0, 1.0f);
                bodyActor.overlay.init(decodedStrings[(0x1cfd ^ 0x1ce9)], ((int)-6881131310111259000L ^ 0x688) != 0, 1.0f);
                // Returning here skips spawning, and the unit stays in this state until the newly
                // played animation completes.
                return;
            }
            ObfuscatedStrings.setupBody(bodyActor);
            // After a spawn, the next animation and overlay both run at speed 2.0, so they stay in
            // step.
            bodyActor.animation.play(decodedStrings[(0x2568 ^ 0x257d)], (0x39b6 ^ 0x39b7) != 0, 2.0f);
            bodyActor.overlay.init(decodedStrings[(int)4345167174403366391L ^ 0x1de1], (0x5af4 ^ 0x5af5) != 0, 2.0f);
        }
        else if (state.equals(decodedStrings[0x7653 ^ (int)-9045623952021359038L]))
        {
            if (bodyActor.inventory.items.isEmpty())
            {
                bodyActor.animation.play(decodedStrings[(0x261e ^ (int)-5157147204321794551L)], (0x502c ^ (int)6965063170167689260L) != 0, 1.0f);
                bodyActor.overlay.init(decodedStrings[(0x491a ^ (int)-4422930301781522174L)], (0x3601 ^ (int)7124290716070589953L) != 0, 1.0f);
                return;
            }
            // Unlike the first branch, no new animation or overlay is started after this spawn.
            ObfuscatedStrings.setupBody(bodyActor);
        }
        else if (state.equals(decodedStrings[0x37b5 ^ 0x37a7]))
        {
            // Completing this animation hands the unit back to the idle state.
            bodyActor.setState(StateId.IDLE);
        }
    }

    @Override
    public final void exit(PhysicsComponent body)
    {
        Unit bodyActor = (Unit)body;
        // Hides the overlay that enter and onAnimationComplete set up, so it does not stay on
        // screen after the state ends.
        bodyActor.overlay.setVisible((0x3db9 ^ 0x3db9) != 0);
    }

    @Override
    public final void enter(PhysicsComponent body)
    {
        Unit bodyActor = (Unit)body;
        // The body animation and the overlay below both use speed 1.3, so they play in step.
        bodyActor.animation.play(decodedStrings[(int)6438890377456933621L ^ 0x5aec], (0x7f07 ^ 0x7f07) != 0, 1.3f);
        // reset runs before init, so the overlay starts from a reset state each time the state is
        // entered.
        bodyActor.overlay.reset();
        bodyActor.overlay.init(decodedStrings[(int)638622243475182136L ^ 0x5222], (0x404a ^ (int)-8796361998829862838L) != 0, 1.3f);
        // The effect is placed at the unit's current position.
        Effects.spawn(decodedStrings[(int)-8881785230445239100L ^ 0x24df], bodyActor.getPosition());
    }

    /**
     * The unchecked cast to T is erased at runtime, and the caller's T is inferred as
     * RuntimeException, so checked throwables pass through without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T)t;               // force the throw
    }
}
