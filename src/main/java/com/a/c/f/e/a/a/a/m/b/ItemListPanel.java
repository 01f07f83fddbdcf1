/*
 * Shows a scrollable list of message rows above a text input, and sends what the user submits to
 * the network service as a command. The rows are rebuilt from `MainGame.state.itemMessages` only
 * when the shared `itemsChanged` flag is set, and `Actor`s are reused through a pool rather than
 * created anew. The static initializer fills a byte array first and then decrypts the label
 * strings with it. The byte array has to exist before `populateStrings` runs, because it is passed
 * as the cipher's IV.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.game.client.MainGame;
import com.game.client.data.chat.ChatMessage;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.client.gui.panel.social.views.main.chat.ui.ChatInput;
import com.game.client.gui.panel.social.views.main.chat.ui.ChatMessageRow;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.app.cache2.net.Service;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Pool;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ItemListPanel extends ParentFirstVisibilityActor
        implements ChatInput.Listener {

    /**
     * Hands out `ChatMessageRow` instances for the list. `onHidden` returns rows here before
     * clearing the table, so the next rebuild reuses them instead of allocating.
     */
    private Pool itemPool = new Pool() {
        @Override
        protected final Object newObject() {
            // Uses the renderer that the superclass constructor stored, so each pooled row draws
            // with the panel's own renderer.
            return new ChatMessageRow(ItemListPanel.this.renderer);
        }
    };
    private ScrollPane scrollPane;
    private Table itemTable;
    private ChatInput itemWidget;

    public ItemListPanel(SpriteRenderer sp) {
        super(sp);
        Table gridWindow;
        // The padded container holds the scroll pane and takes all the space left over above the
        // fixed-height input.
        gridWindow = new ShadeDrawable(this, renderer).pad(15);
        add(gridWindow).grow().space(10).row();
        // Passing `this` as the listener routes submitted text to `onSubmit`. The label comes from
        // the static `strings` table, which the static initializer has already filled by the time
        // any constructor runs.
        add(itemWidget = new ChatInput(renderer,
                                      ChatMessage.Channel.GLOBAL,
                                      strings[(int) 4625892726565510705L ^ 0x1e30],
                                      this)).height(83).growX();
        // Rows stack from the top-left inside the scroll pane rather than being centred.
        itemTable = new Table().top().left();
        scrollPane = ScrollPaneFactory.createScrollPane(itemTable);
        gridWindow.add(scrollPane).grow();
    }

    /** Runs as the panel is shown: it takes the state as it is now. */
    @Override
    protected void hide() {
        // Delegating here means the list is rebuilt on this call too, whenever the flag is set.
        onHidden();
    }

    @Override
    public final void onHidden() {
        // rebuild the rows only when the inventory has changed
        if (!MainGame.state.itemsChanged) {
            return;
        }
        // XOR of a value with itself is zero, so this clears the flag and the next call skips the
        // rebuild until something sets it again.
        MainGame.state.itemsChanged = (0x5002 ^ 0x5002) != 0;
        Iterator children = itemTable.getChildren().iterator();
        while (children.hasNext()) {
            Actor actor;
            // Only `ChatMessageRow` children go back to the pool. Any other actor in the table is
            // simply dropped by the `clear()` below.
            if ((actor = (Actor) children.next()) instanceof ChatMessageRow) {
                itemPool.free((ChatMessageRow) actor);
            }
        }
        itemTable.clear();

        Iterator items = MainGame.state.itemMessages.iterator();
        while (items.hasNext()) {
            ChatMessage item = (ChatMessage) items.next();
            // Each message gets one pooled row, bound to it, at least 35 high and spaced 20 apart,
            // in iteration order.
            itemTable.add(((ChatMessageRow) itemPool.obtain()).bind(item)).minHeight(35).growX().space(20).row();
        }
        // The scroll is posted to run later on the application thread, after the rebuilt table has
        // been laid out, rather than scrolling against the old layout.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public final void run() {
                scrollPane.scrollTo(0, 0, 0, 0);
            }
        });
    }

    @Override
    public final boolean onSubmit(String p1) {
        // The raw input text goes straight to the service as a command. The return value is a
        // fixed constant and does not depend on the send.
        Service.getInstance().sendCommand(p1);
        return (0x47ce ^ (int) -5699494341358106673L) != 0;
    }

    public static byte[] encryptedData;
    public static String[] strings;
    static { initEncryptedData(); populateStrings(); }

    public static void initEncryptedData() {
        encryptedData = new byte[0x543e ^ 0x542e];
        encryptedData[0xa69 ^ 0xa6f] = (byte) (0x68f1 ^ (int) 4717821304625981599L);
        encryptedData[(int) 6527816421190168553L ^ 0x6fe3] = (byte) ((int) 8317187860713184449L ^ 0x1ce9);
        encryptedData[0x28d4 ^ 0x28df] = (byte) (0xffff879b ^ (int) 3429433860033640553L);
        encryptedData[0x74f2 ^ 0x74fb] = (byte) (0x5498 ^ (int) 6169796292517057742L);
        encryptedData[0x2fe2 ^ (int) 5278438115847974882L] = (byte) ((int) 7686114052325524781L ^ 0x454d);
        encryptedData[0x5398 ^ (int) -5166146788599508075L] = (byte) ((int) -2264904325841007670L ^ 0x4bc1);
        encryptedData[0x10d7 ^ 0x10d2] = (byte) (0x71d9 ^ (int) 2642633831802237323L);
        encryptedData[(int) 1023201084107139941L ^ 0x2b6d] = (byte) (0x7ee9 ^ 0x7ead);
        encryptedData[(int) 4661561175828339897L ^ 0x1cb5] = (byte) (0x2ffa ^ (int) 1475454023615131597L);
        encryptedData[(int) 438383029820329874L ^ 0xf96] = (byte) ((int) 7000951036424749273L ^ 0xe3);
        encryptedData[0x78de ^ 0x78dd] = (byte) (0xffffd782 ^ 0x2838);
        encryptedData[0xba7 ^ (int) 8074799418563365800L] = (byte) (0xffffb40d ^ (int) 1254119906287307736L);
        encryptedData[0x15ad ^ (int) -659670890350373469L] = (byte) (0xfffffd53 ^ (int) 4971222042922713736L);
        encryptedData[(int) -60147241704225099L ^ 0x6b7] = (byte) (0xfffff366 ^ 0xcda);
        encryptedData[0x5cb3 ^ (int) -4907011431443964750L] = (byte) (0x7328 ^ 0x7355);
        encryptedData[0x5790 ^ 0x5797] = (byte) ((int) 7492359092531392380L ^ 0x6f7b);
    }

    /**
     * Decodes Base64, splits off the salt, derives key bytes from the password `s2` via
     * `PBEKeySpec`, and wraps them as an AES key. It then decrypts the remainder with `array` as
     * the IV. Empty input short-circuits before any decoding.
     */
    public static String decryptAes(final String s, final String s2, byte[] array) {
        if (s.isEmpty()) return "";
        try {
            final byte[] decode = Base64.getDecoder().decode(s);
            // the decoded input starts with the key derivation salt, followed by the ciphertext
            final byte[] salt = new byte[(int) 5810400232415981910L ^ 0x7146];
            // The ciphertext buffer is the decoded length minus the salt length. Input shorter
            // than the salt gives a negative size, and that exception is rethrown unchecked.
            final byte[] array2 = new byte[decode.length - ((int) -6975542005606634443L ^ 0x2c15)];
            System.arraycopy(decode, (int) 6984997242964815047L ^ 0x2cc7, salt, 0x52c8 ^ 0x52c8, 0x236d ^ (int) 8084518177934943101L);
            System.arraycopy(decode, (int) 3928051048811364030L ^ 0x7e9e, array2, 0x7860 ^ (int) 2383630480466540640L, decode.length - ((int) 2552263489351590713L ^ 0x2319));
            // `PBEKeySpec` takes the password, salt, iteration count and key length in bits, in
            // that order.
            final SecretKey secret = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(s2.toCharArray(), salt, 0x2f87 ^ (int) 7907054097814006488L, (int) 2592108184424436268L ^ 0x532c));
            final byte[] encoded = secret.getEncoded();
            final SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            final Cipher instance = Cipher.getInstance("");
            // The first argument selects the cipher's operating mode, and the IV is the static
            // byte array built by `initEncryptedData`.
            instance.init((int) 3948100969761369058L ^ 0x6be0, secretKeySpec, new IvParameterSpec(array));
            return new String(instance.doFinal(array2), "");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void populateStrings() {
        strings = new String[(int) -2969585554330483510L ^ 0x4c8];
        strings[0x3de2 ^ (int) -2205101948535816733L] = decryptAes("",
                                                                   "", encryptedData);
        strings[(int) -5058098416593130675L ^ 0x2b4d] = decryptAes("",
                                                                   "", encryptedData);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable propagates with its own type. The
        // return type exists only so callers can write `throw sneakyThrow(e)` and satisfy the
        // compiler.
        throw (T) thrown;
    }
}
