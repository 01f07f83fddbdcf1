/*
 * A singleton actor state that plays an interaction animation on a unit and launches one effect at
 * the unit's combat target part-way through. enter starts the unit's animation and overlay, and
 * update waits on a track time, then spawns a particle skinned with the unit's hit skin.
 * onAnimationComplete returns the unit to idle, and exit sets the overlay's visibility. Animation
 * names come from a static string table built at class load by decrypting entries, with cipherData
 * serving as the IV. The static block must run in order: the IV bytes, then the strings, then
 * INSTANCE.
 */
package com.game.logic.world.model.states.actor.behavior.tasks.impl;

import com.game.core.state.StateId;
import com.a.a.a.a.PhysicsComponent;
import com.game.core.world.entity.model.unit.parts.Animator;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.view.scene.entity.actor.effect.Particle;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class InteractState
        extends com.game.logic.ai.fsm.state.ActorState {
    /**
     * The state keeps no per-unit fields, so this one instance serves every unit and all per-actor
     * data is read from the Unit passed in.
     */
    public static final InteractState INSTANCE;
    public static byte[] cipherData;
    public static String[] strings;

    static {
        // cipherData must be filled first because initStrings passes it as the IV for every
        // decryption.
        initCipherData();
        initStrings();
        INSTANCE = new InteractState();
    }

    /**
     * Any completed animation moves the unit to IDLE, whatever fileName is, and a fixture that is
     * not a Unit throws ClassCastException.
     */
    @Override
    public final void onAnimationComplete(
            PhysicsComponent fixture, String fileName) {
        Unit actor = (Unit) fixture;
        actor.setState(StateId.IDLE);
    }

    @Override
    public final void exit(
            PhysicsComponent fixture) {
        ((Unit) fixture).overlay.setVisible(((int) 1562010860308681260L ^ 0x522c) != 0);
    }

    @Override
    public final void update(
            PhysicsComponent fixture, float density) {
        Unit actor = (Unit) fixture;
        // The effect fires only once a target exists and the chosen track has run at least 0.1
        // seconds, so it lands mid-animation rather than at entry.
        if (actor.combat.target != null
                && actor.animation.getTrackTime(
                        (int) 4143458785580549305L ^ 0x4b9) >= 0.1f) {
            Particle effect;
            // The particle starts at the unit's position and follows the target, and it is kept in
            // effect so its own animation can be started once its skins are set.
            Animator sprite = (effect = Particle
                    .spawn(actor.getPosition().x, actor.getPosition().y)
                    .attachTo((Unit) actor.combat.target)
                    ).animation;
            // The new array's slot is filled with the unit's hit skin, so the spawned effect
            // matches the attacking unit.
            String[] skins = new String[0x4466 ^ 0x4467];
            skins[0x3008 ^ 0x3008] = actor.combat.hitSkin;
            sprite.setSkins(skins);
            effect.animation.play(strings[0x1180 ^ (int) 3477778402759414147L],
                    (0x1158 ^ (int) -8499889073630998183L) != 0, 1.0f);
            // Clearing the target makes later updates fail the guard, so each assigned target
            // yields at most one effect.
            actor.combat.target = null;
        }
    }

    @Override
    public final void enter(
            PhysicsComponent fixture) {
        // The overlay is reset before init so that it restarts cleanly when the state is entered
        // again.
        Unit actor = (Unit) fixture;
        actor.animation.play(
                strings[0x7c2f ^ (int) 4573930223648668715L],
                (0x5fc ^ (int) -4819624201478470148L) != 0, 1.0f);
        actor.overlay.reset();
        actor.overlay.init(
                strings[0x2153 ^ (int) 9053579614433059158L],
                (0x2420 ^ 0x2420) != 0, 1.0f);
    }

    /**
     * Each byte's index and value come from XOR of constants, and the filled array is later used
     * unchanged as the IV.
     */
    public static void initCipherData() {
        cipherData = new byte[(int) 190489182626383011L ^ 0x4b3];

        cipherData[0x2b73 ^ (int) 1300274655642266484L] = (byte) (0xffffeb42
                ^ (int) 1942310710922974367L);
        cipherData[0x388a ^ 0x3882] = (byte) (0xfffff9c0 ^ 0x639);
        cipherData[0x2398 ^ 0x2398] = (byte) (0x7729 ^ 0x774a);
        cipherData[0x4ce8 ^ 0x4cee] = (byte) (0xffffde12 ^ (int) -683758205112671836L);
        cipherData[0x3f60 ^ (int) 3384574142102650730L] = (byte) (0xffffa1be
                ^ (int) -6495381090163728844L);
        cipherData[(int) -4533967631723524956L ^ 0xca1] = (byte) (0xffffc479
                ^ (int) 5645032575496895450L);
        cipherData[(int) -4075217252805223838L ^ 0x5a6e] = (byte) (0x3040
                ^ (int) 5909441851844210716L);
        cipherData[0x7dd7 ^ (int) -8052261663576916516L] = (byte) (0xffffde1b
                ^ (int) -5503395935738125858L);
        cipherData[0x3d2d ^ 0x3d29] = (byte) ((int) 7066392362192233362L ^ 0x63e7);
        cipherData[(int) -6512242852594966310L ^ 0x20d3] = (byte) ((int) 505911464880507795L ^ 0xbb5);
        cipherData[0x69b9 ^ 0x69b4] = (byte) (0x6a44 ^ (int) 2269490311531096690L);
        cipherData[0x1241 ^ 0x124e] = (byte) (0xffffc974 ^ (int) -1251407909317757285L);
        cipherData[0x37c4 ^ 0x37c5] = (byte) (0xffffc71f ^ 0x38e8);
        cipherData[0x6755 ^ 0x675b] = (byte) (0x5ac1 ^ 0x5abe);
        cipherData[(int) -6446634426829890947L ^ 0x1a7e] = (byte) (0x5e41 ^ 0x5e61);
        cipherData[0x728a ^ 0x7288] = (byte) (0xffffea95 ^ (int) 8989170678544471315L);
    }

    /**
     * Decodes Base64, splits the payload into a salt prefix and the ciphertext, derives key bytes
     * from the password and salt, wraps them as an AES key and decrypts with the given IV. Any
     * failure, checked or not, leaves through rethrow; during class load that becomes
     * ExceptionInInitializerError.
     */
    public static String decryptString(String ciphertext, String key, byte[] iv) {
        if (ciphertext.isEmpty()) return "";
        try {
            Base64.Decoder decoder = Base64.getDecoder();
            byte[] cipherbytes = decoder.decode(ciphertext);
            // placeholder salt
            byte[] salt = new byte[(int) 1175835855210695859L ^ 0x4ca3];

            // The ciphertext length is the payload length minus the salt prefix, so a payload
            // shorter than the prefix throws NegativeArraySizeException.
            byte[] ciphertext_bytes = new byte[cipherbytes.length - (0x35bf ^ (int) 4124327742818760095L)];

            // split the payload into salt and ciphertext
            System.arraycopy(cipherbytes, (int) -6696927829302422094L ^ 0x55b2,
                    salt, 0x584c ^ (int) -9027218157437167540L,
                    (int) 7181253329719144489L ^ 0x3039);
            System.arraycopy(cipherbytes, (int) -8031233190163106634L ^ 0x3496,
                    ciphertext_bytes, 0x7624 ^ (int) -699017266137631196L,
                    cipherbytes.length - ((int) -5076437162442852842L ^ 0x7636));

            SecretKeySpec secret_key;
            PBEKeySpec pbekeyspec = new PBEKeySpec(key.toCharArray(), salt,
                    0x4666 ^ (int) -5143014056088550861L, 0x7c9 ^ (int) 4986170431783306953L);
            byte[] data_key_bytes = SecretKeyFactory.getInstance("")
                    .generateSecret(pbekeyspec).getEncoded();
            secret_key = new SecretKeySpec(data_key_bytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x1d05 ^ (int) 3642718482799271175L, secret_key,
                    new IvParameterSpec(iv));
            byte[] plainbytes = cipher.doFinal(ciphertext_bytes);
            return new String(plainbytes, "");
        } catch (Throwable undeclared) {
            // Writing throw here lets the compiler see that the method cannot fall through,
            // although rethrow itself does the throwing.
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills the table that enter and update index for animation names, so it must finish before
     * any state method runs.
     */
    public static void initStrings() {
        strings = new String[(int) -2920006612233990254L ^ 0x4f94];

        strings[0x2cc9 ^ (int) 1714501195957021897L] = decryptString("",
                "", cipherData);
        strings[(int) 6490372221993772810L ^ 0x670f] = decryptString("",
                "", cipherData);
        strings[(int) -5331426939854900937L ^ 0x3135] = decryptString("",
                "", cipherData);
        strings[0x1e98 ^ 0x1e9c] = decryptString("",
                "", cipherData);
        strings[(int) 6837868061588995654L ^ 0x3e47] = decryptString("",
                "", cipherData);
        strings[0x2250 ^ (int) 8285978558166213203L] = decryptString("",
                "", cipherData);
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unwrapped
        // without a throws clause at the call site.
        throw (T) thrown;
    }
}
