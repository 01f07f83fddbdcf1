/*
 * A Fixture tied to an actor's body that switches the actor into an alternate look for a timed
 * period and then hands it back to a further init call. When the class loads, it builds a byte
 * array and then a string table, each string produced by password-based AES decryption that uses
 * that array as its IV. setPhase records a start time and a period. On first entry it applies the
 * alternate look: a transparent, sky-coloured render component and an overlay on the actor's
 * stage. Each update asks Utils.isTimeUp whether the period has passed and, if so, leaves the
 * state, while resetView restores full alpha and white.
 */
package com.a.c.f.a.a.b;

import com.game.core.world.actors.Actor;
import com.app.ui.fonts.Overlay;
import com.a.c.f.a.a.Fixture;
import com.a.c.f.a.a.RenderComponent;
import com.a.c.g.SkeletonCache;
import com.a.c.h.Utils;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class phase extends Fixture {
    /**
     * Table of decrypted strings filled by initStrings; members pick entries by computed index, so
     * the table must exist before any instance is built.
     */
    public static String[] strings;
    /**
     * Bytes built by initCipherData and passed to decryptString as the IV for every string.
     */
    public static byte[] cipherData;
    /**
     * Period value handed to Utils.isTimeUp together with lastUpdate.
     */
    private int phase;
    /**
     * Wall-clock time from System.currentTimeMillis of the latest setPhase call, the reference
     * point for the timeout.
     */
    private long lastUpdate;
    private com.a.c.f.a.b.Actor actor;
    /**
     * True while the alternate look is active; setPhase, resetView and update all read or write
     * it.
     */
    public boolean initialized;

    static {
        // cipherData must be built first, because initStrings passes it as the IV to every
        // decryption.
        initCipherData();
        initStrings();
    }

    public phase(com.a.c.f.a.b.Actor actor) {
        super(actor.getBody());
        this.actor = actor;
        // Configures the base fixture with a name from the string table and a freshly allocated
        // String array whose slots are all null.
        init(strings[0x6566 ^ (int) -1915235726715230878L], 0.25f, new SkeletonCache.Batch2(0.2f), new String[(int) 8882629298893125318L ^ 0x76c6]);
        setVisible(((int) 7983337239591525753L ^ 0x1d79) != 0);
        // Starts the timer at once, using the actor's rotation as the period.
        setPhase(this.actor.getRotation());
        // The listener gets a reference to this fixture, so callbacks can reach its state.
        setListener(new QuasaVik75NEkLIilIiLLLLwHaTdOyOuWAntHERehiHiHIHAHAhAHohohoheheHegirlkUN75Closure(this));
    }

    public final void setPhase(int n) {
        // The timestamp and period are refreshed on every call, even when the state is already
        // active, so repeated calls push the timeout back.
        this.lastUpdate = System.currentTimeMillis();
        this.phase = n;
        // Once active, the early return skips re-entering the state, so the visual setup below
        // runs only on the transition.
        if (this.initialized) {
            return;
        }
        this.initialized = (0x3e8d ^ 0x3e8c) != 0;
        this.init(strings[0x37b ^ 0x37e], ((int) 1671044222934860349L ^ 0x423d) != 0, 1.0f);
        this.setVisible((0x4c84 ^ (int) -1837707297824945019L) != 0);
        // Alpha and colour are both set on the body's RenderComponent; resetView writes the
        // opposite values.
        this.actor.getBody().getComponent(RenderComponent.class, ((int) 1249348846161496545L ^ 0x9e0) != 0).setAlpha(0.0f);
        this.actor.getBody().getComponent(RenderComponent.class, ((int) 1759025137639779407L ^ 0x6c4e) != 0).setColor(Color.SKY);
        // The overlay text comes from the string table and is shown on the actor's own stage.
        Overlay.show(strings[0x14e6 ^ (int) 5648849929544668384L], this.actor.getStage());
    }

    public final void resetView() {
        // Clears the state without touching lastUpdate or phase, so a later setPhase starts a
        // fresh period.
        this.initialized = (0x1284 ^ (int) -7127647958861868412L) != 0;
        this.actor.getBody().getComponent(RenderComponent.class, (0x56fe ^ (int) 2686613296185890559L) != 0).setAlpha(1.0f);
        this.actor.getBody().getComponent(RenderComponent.class, (0x7688 ^ (int) 2884231222580508297L) != 0).setColor(Color.WHITE);
        this.setVisible((0x2244 ^ (int) -4234632523138719164L) != 0);
    }

    @Override
    public final void update(float f) {
        // Both checks must pass, so an expired timer does nothing unless the state is active.
        if (this.initialized && Utils.isTimeUp(this.lastUpdate, this.phase)) {
            Fixture abstractProductBinding = this;
            // The flag is reassigned before init runs, so the same timeout cannot fire again on
            // the next frame.
            this.initialized = (0x672 ^ (int) 6871992891015693938L) != 0;
            abstractProductBinding.init(strings[0x6a68 ^ 0x6a6f], (0x7ad3 ^ (int) -613942996320093485L) != 0, 1.0f);
        }
    }

    public static void initCipherData() {
        // The array size and each index and value below are constant expressions evaluated when
        // the class loads.
        cipherData = new byte[0x2300 ^ (int) 7263714051807519504L];
        cipherData[0x4e40 ^ (int) -6247235841354084788L] = (byte) (0xffff8be1 ^ (int) 6060100173487436844L);
        cipherData[(int) -7542442083399752913L ^ 0x232b] = (byte) ((int) -3983953265099250742L ^ 0x6398);
        cipherData[0x6473 ^ 0x6478] = (byte) ((int) -1829246976755996414L ^ 0xffff96d1);
        cipherData[0x1833 ^ 0x1832] = (byte) ((int) -5142007603517192631L ^ 0xfffff9ae);
        cipherData[(int) -5533634691640317155L ^ 0x2b14] = (byte) (0xb57 ^ 0xb45);
        cipherData[(int) 4634927825927819059L ^ 0x4f3c] = (byte) (0xffff9ee3 ^ 0x615d);
        cipherData[0x672c ^ (int) -5314271539099572434L] = (byte) (0xffffdf39 ^ (int) 7990194820599521439L);
        cipherData[0x102e ^ 0x1024] = (byte) (0x2f68 ^ (int) -4199441691419070623L);
        cipherData[(int) -1338133271938069136L ^ 0xd75] = (byte) (0x4aa1 ^ (int) 5764288376899390160L);
        cipherData[0x94a ^ 0x94c] = (byte) (0x7828 ^ (int) 7769592853461760034L);
        cipherData[0x3144 ^ 0x3147] = (byte) (0xffffcf1d ^ (int) -2255859588572106618L);
        cipherData[0x3fb6 ^ 0x3fb8] = (byte) (0xffffc229 ^ 0x3db4);
        cipherData[(int) -6299112809997255502L ^ 0x3cb2] = (byte) ((int) 1149806940352705414L ^ 0xffff8c24);
        cipherData[0x15b1 ^ (int) 3146651362134070710L] = (byte) (0x5a47 ^ 0x5a48);
        cipherData[0x2ed0 ^ 0x2ed8] = (byte) (0x5741 ^ 0x570d);
        cipherData[0x3894 ^ (int) -3526831795477661543L] = (byte) (0xffffcc07 ^ (int) 2134171139168023493L);
    }

    public static String decryptString(String data, String password, byte[] iv) {
        // Empty input returns at once, without Base64 decoding or key derivation.
        if (data.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(data);
            byte[] salt = new byte[0xb4f ^ 0xb5f];
            salt[0x1175 ^ 0x117d] = (byte) (0x5d0f ^ (int) 632394914558139686L);
            salt[0x6eac ^ (int) 2998121999944937122L] = (byte) ((int) -6408768990126011517L ^ 0xba8);
            salt[0x2e03 ^ (int) -2705137661932196344L] = (byte) (0xffffb952 ^ (int) 1564024371041814162L);
            salt[0x6666 ^ 0x6666] = (byte) ((int) -3793519672234582908L ^ 0x5cb5);
            salt[0x6670 ^ (int) 4360987433035130483L] = (byte) (0x21f3 ^ 0x21a1);
            salt[0x4fc0 ^ 0x4fcf] = (byte) (0x1ade ^ (int) 3745310914899876573L);
            salt[(int) 5511091971671745919L ^ 0x6575] = (byte) (0xf48 ^ 0xf5a);
            salt[(int) -3867448811156663848L ^ 0x11da] = (byte) (0xffff95f6 ^ (int) 5356005358357736021L);
            salt[0x73d2 ^ 0x73d5] = (byte) (0x6b24 ^ (int) 3814560394895190805L);
            salt[0xe4e ^ (int) -683074128491573694L] = (byte) (0x13c9 ^ (int) 5635904773560472551L);
            salt[(int) 2366298586620102994L ^ 0x95f] = (byte) ((int) -6457979011711601552L ^ 0x7465);
            salt[0x661c ^ (int) 3993023089272186389L] = (byte) ((int) -4875803984322867328L ^ 0xffffb021);
            salt[0x2f52 ^ (int) 1183261003261947735L] = (byte) ((int) -5075604883680232206L ^ 0x7cac);
            salt[(int) 7384214740890826867L ^ 0x3877] = (byte) ((int) -5472909802604570624L ^ 0x584c);
            salt[0x1968 ^ 0x196e] = (byte) (0xffff9fd6 ^ (int) 3029367908498169973L);
            // If the decoded input is shorter than the constant being subtracted, the size is
            // negative, and the exception goes through the catch below.
            byte[] cipherText = new byte[decoded.length - ((int) -9155196466187180770L ^ 0x653e)];
            // The decoded data carries the salt in front of the encrypted bytes
            System.arraycopy(decoded, (int) -1578342275883179560L ^ 0x61d8, salt, (int) 6717303274413782979L ^ 0x77c3, 0xd8c ^ 0xd9c);
            // The remainder of the decoded bytes, after the leading segment, is the ciphertext.
            System.arraycopy(decoded, (int) 5254070472865239818L ^ 0x532a, cipherText, (int) 2642478332511275573L ^ 0x4a35, decoded.length - (0x2d79 ^ 0x2d59));
            // The key is derived from the password and salt, with the iteration count and key
            // length given as constant expressions.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x66d3 ^ 0x60d9, (int) 2683067104898346627L ^ 0x6f83);
            // The derived secret's raw bytes become the AES key on the next line.
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The cipher mode is a constant int, and the IV is whatever the caller passed, here
            // cipherData.
            cipher.init(0xa4b ^ 0xa49, secretKeySpec, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(cipherText);
            // The decrypted bytes are turned into a String using the charset named in the call.
            return new String(decrypted, "");
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the method unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public static void initStrings() {
        // The number of slots is a constant expression, and each assignment below fills one index.
        strings = new String[0x696b ^ (int) 8053050657659185507L];
        strings[(int) -531234330064714120L ^ 0x678] = decryptString("", "", cipherData);
        strings[0x6609 ^ 0x6608] = decryptString("", "", cipherData);
        strings[0x4981 ^ 0x4985] = decryptString("", "", cipherData);
        strings[0x104f ^ 0x1049] = decryptString("", "", cipherData);
        strings[0xf9f ^ (int) 5434721865396391837L] = decryptString("", "", cipherData);
        strings[(int) 1806862088245618065L ^ 0x2596] = decryptString("", "", cipherData);
        strings[0x5a1e ^ (int) -606809450778437091L] = decryptString("", "", cipherData);
        strings[0x4fbd ^ (int) 5643474430081388472L] = decryptString("", "", cipherData);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged,
        // and the method never actually returns its RuntimeException.
        throw (T) thrown;
    }

}
