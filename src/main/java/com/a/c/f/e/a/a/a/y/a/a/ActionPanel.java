/*
 * Builds a panel that draws a nine-patch background and shows a title, a scrolling list of item
 * rows and two action buttons. Each time onHidden runs, it rebuilds the list from
 * GameState.entries. Rows are ItemRow actors: they are taken from rowPool, filled by setItem, and
 * handed back to the pool before every rebuild. On-screen strings and style keys are read from
 * cipherStrings, which the static block fills with decryptString, using a password-derived AES key
 * and cipherBytes as the IV. ItemRow repeats that scheme with its own tables, and class
 * initialization finishes both static blocks before any constructor reads those tables.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.client.GameState;
import com.app.ui.fonts.FontRegistry;
import com.game.client.data.entries.ItemEntry;
import com.game.client.screens.panels.BasePanel;
import com.a.a.c.NinePatchCache;
import com.a.a.c.TextureLoader;
import com.a.a.c.Tints;
import com.a.a.c.SpriteRenderer;
import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.client.net.CommandSender;
import com.game.core.net.PacketSender;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.github.tommyettinger.textra.TextraLabel;
import com.a.c.f.e.b.LabelButton;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ActionPanel extends BasePanel {
    /**
     * onHidden hands rows to this with free and takes them back with obtain, casting each result
     * to ItemRow.
     */
    private TintedButtonPool rowPool;
    /**
     * Nine-patch painted behind the whole panel in draw; it is looked up once, here in the
     * constructor, not per frame.
     */
    private NinePatchCache styles;
    private TextraLabel titleLabel;
    /**
     * Content of the scroll pane, holding one ItemRow per table row.
     */
    private Table listTable;
    
    public ActionPanel(final SpriteRenderer layout) {
        super(layout);
        this.rowPool = new TintedButtonPool(this);
        // Both the style key and the second argument are resolved at construction, so
        // cipherStrings must already be filled, which the static block ensures.
        this.styles = NinePatchCache.get(ActionPanel.cipherStrings[(int) -4912621354517262319L ^ 0x1015], (int) -2414214942581325529L ^ 0x115);
        // The title is a table cell that grows horizontally, and the negative top pad moves it 5
        // units closer to the panel's top edge.
        this.add(this.titleLabel = new TextraLabel(ActionPanel.cipherStrings[0x7eb6 ^ 0x7eb3], FontLoader.getFont(FontRegistry.labelFont, 0x17ec ^ 0x17f2))).padTop(-5.0f).growX();
        this.titleLabel.setAlignment(0x7667 ^ (int) 3277192842941855333L);
        final Actor listActor;
        (listActor = ScrollPaneFactory.createScrollPane(this.listTable = new Table().top().left())).setSize(687.0f, 485.0f);
        listActor.setPosition(27.0f, 76.0f);
        this.addActor(listActor);
        final Actor acceptButton;
        (acceptButton = new LabelButton(this, ActionPanel.cipherStrings[0x1f0b ^ (int) -9055516017618313459L], this.renderer)).addListener(new ClickListener() {
            @Override
            public final void clicked(final InputEvent event, final float x, final float y) {
                CommandSender.getInstance().runConstA();
            }
        });
        // Both buttons are 133 by 50 at y 11, one at x 38 and one at x 571, so they sit below the
        // scroll pane, which starts at y 76.
        acceptButton.setSize(133.0f, 50.0f);
        acceptButton.setPosition(38.0f, 11.0f);
        this.addActor(acceptButton);
        final Actor rightButton;
        (rightButton = new TintedButton2(this, ActionPanel.cipherStrings[0x2cb9 ^ 0x2cbe], this.renderer)).addListener(new ClickListener() {
            @Override
            public final void clicked(final InputEvent event, final float x, final float y) {
                PacketSender.getInstance().submit();
            }
        });
        rightButton.setSize(133.0f, 50.0f);
        rightButton.setPosition(571.0f, 11.0f);
        this.addActor(rightButton);
    }
    
    static {
        // Order matters: initCipherStrings passes cipherBytes as the IV, so the byte table has to
        // be built first.
        initCipherBytes();
        initCipherStrings();
    }
    
    /**
     * This declaration has no initializer, so the array set by the static block above is kept even
     * though the field is declared after that block.
     */
    public static byte[] cipherBytes;
    
    @Override
    public final void draw(final Batch batch, final float parentAlpha) {
        // The background is drawn first over the panel's full bounds, so children painted by
        // super.draw appear on top of it.
        this.renderer.draw(this.styles, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Tints.DEFAULT);
        super.draw(batch, parentAlpha);
    }
    
    @Override
    public final void onHidden() {
        // Return the current rows to the pool before rebuilding the list
        for (final Actor actor : this.listTable.getChildren()) {
            // Only ItemRow children are freed; any other child is simply dropped by the clear
            // below.
            if (actor instanceof ItemRow) {
                this.rowPool.free((ItemRow)actor);
            }
        }
        // Clearing after freeing detaches every row from the table, so each row obtained below
        // starts with no parent here.
        this.listTable.clear();
        for (final ItemEntry row : GameState.entries) {
            // Each entry gets a row 104 high that fills the width, with 4 + 6 = 10 units of
            // spacing, and row() closes the table row so entries stack vertically. An empty
            // GameState.entries leaves the list blank.
            this.listTable.add(((ItemRow) this.rowPool.obtain()).setItem(row)).height(104.0f).growX().space(4.0f + 6.0f).row();
        }
    }
    
    @Override
    protected final void requestData() {
        // Same call as the accept button's click handler.
        CommandSender.getInstance().runConstA();
    }
    
    public static String[] cipherStrings;
    
    public static void initCipherBytes() {
        // Builds the IV table used by every decryptString call in initCipherStrings. Each index
        // and each value is the XOR of two constants, and the cast narrows the value to a byte.
        ActionPanel.cipherBytes = new byte[0x720b ^ (int) 1071034774832837147L];
        ActionPanel.cipherBytes[0x41fd ^ (int) -1453562150105628175L] = (byte) ((int) 5472296708907992259L ^ 0xfffffb5f);
        ActionPanel.cipherBytes[0x611 ^ 0x61e] = (byte) (0xffffe22a ^ 0x1dd3);
        ActionPanel.cipherBytes[0x7c0e ^ 0x7c0b] = (byte) (0x46fb ^ (int) 8387166905328223980L);
        ActionPanel.cipherBytes[0x589b ^ (int) 4428213880354789520L] = (byte) (0x40c9 ^ 0x408f);
        ActionPanel.cipherBytes[0x6c05 ^ (int) 1655615600896011270L] = (byte) ((int) -2911843030455524206L ^ 0xffff9b6d);
        ActionPanel.cipherBytes[0x66c3 ^ 0x66ca] = (byte) (0xffff9cd8 ^ 0x633d);
        ActionPanel.cipherBytes[(int) 5476789012771405545L ^ 0x7ee7] = (byte) ((int) -4387167002460915456L ^ 0x7948);
        ActionPanel.cipherBytes[0x46df ^ 0x46de] = (byte) (0xffffa407 ^ 0x5b88);
        ActionPanel.cipherBytes[0x48de ^ 0x48da] = (byte) (0xffffe1ca ^ 0x1e48);
        ActionPanel.cipherBytes[0x302b ^ 0x3021] = (byte) ((int) -132975825321452934L ^ 0xffffe59b);
        ActionPanel.cipherBytes[0x52f7 ^ 0x52f5] = (byte) (0x1aa9 ^ (int) 5820878960480754426L);
        ActionPanel.cipherBytes[(int) 3661117405435816853L ^ 0x6b9d] = (byte) ((int) -8324793444635500378L ^ 0x20c0);
        ActionPanel.cipherBytes[0x6c0a ^ 0x6c07] = (byte) (0x7810 ^ (int) 1384468663322572809L);
        ActionPanel.cipherBytes[(int) 4655723159926884461L ^ 0x486d] = (byte) (0x619 ^ (int) -6436619310419933580L);
        ActionPanel.cipherBytes[0x285f ^ 0x2859] = (byte) (0x2ba7 ^ (int) 9049934273825483730L);
        ActionPanel.cipherBytes[0xbc0 ^ 0xbc7] = (byte) (0x5e42 ^ (int) -6255807397781021121L);
    }
    
    // Splits the decoded input into salt and cipher text, derives the key from the password and decrypts
    public static String decryptString(final String input, final String key, final byte[] ivBytes) {
        // An empty input returns before Base64 decoding, so neither key nor ivBytes is used in
        // that case.
        if (input.isEmpty()) return "";
        try {
            final byte[] encrypted = Base64.getDecoder().decode(input);
            final byte[] salt = new byte[0x706b ^ 0x707b];
            // The cipher text buffer is the decoded length minus a fixed prefix length. Input
            // shorter than that prefix makes the size negative, which throws, and the exception
            // reaches the caller through rethrow.
            final byte[] actual = new byte[encrypted.length - ((int) -4931006511783592224L ^ 0x3ec0)];
            System.arraycopy(encrypted, 0x463f ^ (int) -8398854997399288257L, salt, (int) 7475492760254955008L ^ 0x3e00, 0x14bb ^ 0x14ab);
            System.arraycopy(encrypted, 0x6950 ^ 0x6970, actual, (int) 5561000548213206476L ^ 0x2dcc, encrypted.length - (0x5784 ^ 0x57a4));
            // The password characters, the salt, an iteration count and a key length in bits feed
            // the key derivation, so the same password and salt always give the same key bytes.
            final PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, (int) -1040857342473664471L ^ 0xef5, 0x555d ^ (int) -1296717860080429987L);
            final SecretKey tmp = SecretKeyFactory.getInstance("").generateSecret(spec);
            final byte[] keyBytes = tmp.getEncoded();
            // The derived bytes are used directly as the AES key material.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            final Cipher cipher = Cipher.getInstance("");
            // The same ivBytes array is passed for every string, so all entries share one IV and
            // differ only in salt and cipher text.
            cipher.init((int) 1458215536717493933L ^ 0x76af, secretKeySpec, new IvParameterSpec(ivBytes));
            final byte[] decrypted = cipher.doFinal(actual);
            return new String(decrypted, "");
        }
        catch (Throwable t) {
            // Any failure, checked or unchecked, leaves through rethrow with its original type; no
            // fallback string is returned.
            throw rethrow(t);
        }
    }
    
    public static void initCipherStrings() {
        // Fills cipherStrings slot by slot; any slot not assigned here stays null when the
        // constructor reads it.
        ActionPanel.cipherStrings = new String[0x200d ^ 0x2005];
        ActionPanel.cipherStrings[0x3a8e ^ 0x3a8b] = decryptString("", "", ActionPanel.cipherBytes);
        ActionPanel.cipherStrings[0x4e21 ^ 0x4e27] = decryptString("", "", ActionPanel.cipherBytes);
        ActionPanel.cipherStrings[0x10b5 ^ 0x10b7] = decryptString("", "", ActionPanel.cipherBytes);
        ActionPanel.cipherStrings[0x58d4 ^ (int) -1157876977743406892L] = decryptString("", "", ActionPanel.cipherBytes);
        ActionPanel.cipherStrings[0x627b ^ 0x627c] = decryptString("", "", ActionPanel.cipherBytes);
        ActionPanel.cipherStrings[0x4deb ^ 0x4de8] = decryptString("", "", ActionPanel.cipherBytes);
        ActionPanel.cipherStrings[(int) -3804231105922462358L ^ 0xd6b] = decryptString("", "", ActionPanel.cipherBytes);
        ActionPanel.cipherStrings[0x2a54 ^ (int) 4270190978289117776L] = decryptString("", "", ActionPanel.cipherBytes);
    }
    
    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause, because T is
     * inferred as RuntimeException at the call site. The return type exists only so callers can
     * write throw rethrow(t) and the compiler treats that branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
    
    /**
     * One list entry: a background, an icon from the entry's definition, name and subtext labels,
     * and a button. As an inner class, each row holds a reference to an enclosing ActionPanel.
     */
    final class ItemRow extends SpriteActor {
        /**
         * Set only by setItem. draw reads it with no null check, so setItem must run before the
         * row is first drawn.
         */
        ItemEntry item;
        private NinePatchCache rowStyle;
        private TextraLabel itemText;
        private TextraLabel itemSubtext;
        private TintedButton itemButton;
        
        public ItemRow(final SpriteRenderer layout) {
            super(layout);
            // The style key comes from innerCipherStrings, which this class's own static block
            // fills before any row can be constructed.
            this.rowStyle = NinePatchCache.get(ItemRow.innerCipherStrings[0xfdf ^ (int) -7184976121471954979L], (int) 393796149686830111L ^ 0x40b);
            this.itemText = new TextraLabel("", FontLoader.getFont(FontRegistry.labelFont, 0x6f6f ^ 0x6f79));
            // Both labels start at x 121, right of the icon, which spans x 20 to 101. The name
            // sits at y 50 and the subtext below it at y 19.
            this.itemText.setAlignment(0x2bc2 ^ 0x2bc8);
            this.itemText.setSize(200.0f, 35.0f);
            this.itemText.setPosition(121.0f, 50.0f);
            this.addActor(this.itemText);
            // setItem never updates this label, so after construction its text is not changed
            // anywhere here, even when the row is reused.
            this.itemSubtext = new TextraLabel("", FontLoader.getFont(FontRegistry.labelFont, (int) 2718602152476949200L ^ 0x3ac6));
            this.itemSubtext.setAlignment(0x3ba8 ^ 0x3ba2);
            this.itemSubtext.setSize(200.0f, 35.0f);
            this.itemSubtext.setPosition(121.0f, 19.0f);
            this.addActor(this.itemSubtext);
            this.itemButton = new TintedButton(this, ItemRow.innerCipherStrings[0x2785 ^ 0x2786], this.renderer);
            this.itemButton.addListener(new TintedButtonClickListener(this));
            this.itemButton.setSize(133.0f, 50.0f);
            // The button sits on the right side of the row, at x 544 and y 27, vertically centred
            // in the 104-high row.
            this.itemButton.setPosition(544.0f, 27.0f);
            this.addActor(this.itemButton);
        }
        
        /**
         * Overwrites item, the name label and the button's disabled flag, then returns this so
         * onHidden can build and add the row in one expression. Calling it again on a reused row
         * replaces those three values.
         */
        public final ItemRow setItem(final ItemEntry item) {
            this.item = item;
            this.itemText.setText(item.name);
            this.itemButton.setDisabled(item.disabled);
            return this;
        }
        
        @Override
        public final void draw(final Batch batch, final float parentAlpha) {
            this.renderer.draw(this.rowStyle, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Tints.DEFAULT);
            // The icon texture is looked up by key on every frame and drawn 81 by 81 at offset 20,
            // 12 from the row's corner. Children painted by super.draw then appear over the
            // background and the icon.
            this.renderer.drawRegion(TextureLoader.load(this.item.definition.iconKey), this.getX() + 20.0f, this.getY() + 12.0f, 81.0f, 81.0f, Tints.DEFAULT);
            super.draw(batch, parentAlpha);
        }
        
        /**
         * As with the outer tables, there is no initializer here, so the value set by the static
         * block is kept.
         */
        public static byte[] innerCipherBytes;
        
        static {
            // The IV table must exist before initInnerStrings passes it to decryptInner.
            initInnerBytes();
            initInnerStrings();
        }
        
        public static void initInnerBytes() {
            // Same shape as initCipherBytes, but a separate table used only by the decryptInner
            // calls in this class.
            ItemRow.innerCipherBytes = new byte[0x4b2 ^ 0x4a2];
            ItemRow.innerCipherBytes[0x5861 ^ 0x5862] = (byte) ((int) 5929651730261240252L ^ 0xffff9631);
            ItemRow.innerCipherBytes[0x66c1 ^ (int) 6331790458783557321L] = (byte) (0x3e7 ^ (int) 7816935152684106680L);
            ItemRow.innerCipherBytes[(int) 7653546316047319289L ^ 0xf0] = (byte) ((int) -6921741407010928078L ^ 0x4a5c);
            ItemRow.innerCipherBytes[(int) -5823787632592666094L ^ 0x4214] = (byte) (0xffff8d8c ^ 0x726b);
            ItemRow.innerCipherBytes[0x1bb8 ^ (int) -4988993578211468356L] = (byte) ((int) -4481737393430307824L ^ 0x5c7e);
            ItemRow.innerCipherBytes[0x162 ^ (int) 7657371177697935719L] = (byte) (0x1e8c ^ 0x1eb3);
            ItemRow.innerCipherBytes[0x7295 ^ 0x7294] = (byte) ((int) 4274724784421493895L ^ 0xffffa378);
            ItemRow.innerCipherBytes[0x556 ^ (int) -1959512535979784867L] = (byte) (0xffffc68f ^ 0x3921);
            ItemRow.innerCipherBytes[(int) -5872413186438714231L ^ 0x2c8b] = (byte) (0xffff9c2d ^ (int) -5014795890594913325L);
            ItemRow.innerCipherBytes[0x6940 ^ (int) 8008478427659135311L] = (byte) (0xffffcbfd ^ (int) 6703388645526615142L);
            ItemRow.innerCipherBytes[0x4da0 ^ (int) 7573294517114129831L] = (byte) (0xffff99f6 ^ 0x660a);
            ItemRow.innerCipherBytes[0x2530 ^ 0x253a] = (byte) (0xffffb903 ^ 0x46b5);
            ItemRow.innerCipherBytes[(int) -1541555640474790058L ^ 0x175a] = (byte) ((int) 3899278633398699902L ^ 0xfffff8ca);
            ItemRow.innerCipherBytes[0xd3a ^ (int) -5369024331944817350L] = (byte) (0xfffff65f ^ (int) -4906465064359294579L);
            ItemRow.innerCipherBytes[0x3ab7 ^ 0x3aba] = (byte) (0xffffff31 ^ 0x8f);
            ItemRow.innerCipherBytes[(int) 6116939491509806159L ^ 0x2441] = (byte) (0x517a ^ (int) 1522959402745745681L);
        }
        
        // Splits the decoded input into salt and cipher text, derives the key from the password and decrypts
        public static String decryptInner(final String input, final String key, final byte[] ivBytes) {
            // Follows the same steps as decryptString: split off the salt, derive the key, decrypt
            // with ivBytes as the IV. An empty input again returns before any decoding.
            if (input.isEmpty()) return "";
            try {
                final byte[] encrypted = Base64.getDecoder().decode(input);
                final byte[] salt = new byte[(int) -6132140742274965725L ^ 0x1f33];
                // As in the outer method, an input shorter than the prefix makes this size
                // negative and throws.
                final byte[] actual = new byte[encrypted.length - (0x573d ^ (int) -2152237893328808163L)];
                System.arraycopy(encrypted, (int) -398342175001129313L ^ 0x4e9f, salt, 0x5a2e ^ 0x5a2e, (int) -341844444317739386L ^ 0x1696);
                System.arraycopy(encrypted, 0x68c ^ (int) -3899828256068598100L, actual, 0xe3c ^ (int) -7518764856409846212L, encrypted.length - (0x7588 ^ (int) 8405505543803794856L));
                final PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, (int) -8891964762498248220L ^ 0x545d, (int) 9029806012671998200L ^ 0x39f8);
                final SecretKey tmp = SecretKeyFactory.getInstance("").generateSecret(spec);
                final byte[] keyBytes = tmp.getEncoded();
                final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
                final Cipher cipher = Cipher.getInstance("");
                cipher.init(0x4e3a ^ (int) -8346371652388368840L, secretKeySpec, new IvParameterSpec(ivBytes));
                final byte[] decrypted = cipher.doFinal(actual);
                return new String(decrypted, "");
            }
            catch (Throwable t) {
                // Failures propagate unchanged through this class's own rethrow.
                throw rethrow(t);
            }
        }
        
        public static String[] innerCipherStrings;
        
        public static void initInnerStrings() {
            // The slots assigned here include the ones the constructor reads for the row style and
            // the button label; any unassigned slot stays null.
            ItemRow.innerCipherStrings = new String[(int) 7532324635099019614L ^ 0x395a];
            ItemRow.innerCipherStrings[0x5830 ^ (int) 7874624766856943666L] = decryptInner("", "", ItemRow.innerCipherBytes);
            ItemRow.innerCipherStrings[0x4eb4 ^ 0x4eb5] = decryptInner("", "", ItemRow.innerCipherBytes);
            ItemRow.innerCipherStrings[0x24a7 ^ (int) 7225283929983427751L] = decryptInner("", "", ItemRow.innerCipherBytes);
            ItemRow.innerCipherStrings[(int) -7222990627900732591L ^ 0x4b52] = decryptInner("", "", ItemRow.innerCipherBytes);
        }
        
        /**
         * Separate copy of the outer rethrow, with the same inference of T as RuntimeException at
         * the call site.
         */
        private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
            throw (T) t;
        }
    }
}
