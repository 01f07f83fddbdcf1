/*
 * Builds a two-column view of message entries held in PhysicsWorld.labels: a scrollable list of
 * pooled rows on the left, wrapping header and body text on the right, and a horizontal strip of
 * item buttons below the details. Each onHidden call returns existing rows to the pool, rebuilds
 * the list from labels.entries and picks a detail entry if the current one is gone. Clicking a row
 * calls the outer showItem, and each row highlights itself when its entry equals the panel's
 * shared item field. The outer class and both inner classes fill their byte and string tables in
 * static initializers through the same Base64, key-derivation and AES sequence.
 */
package com.a.c.f.e.a.a.a.o.a;

import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.j.Item;
import com.a.c.c.v.Descriptor;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.text.ItemButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * View-only message panel with list + details.
 */
public final class MessagePanel extends ParentFirstVisibilityActor {

    // 加密字符串表：静态初始化时解密
    public static String[] decodedStrings;
    /**
     * Sixteen bytes used as the AES initialization vector by decryptString.
     */
    public static byte[] cipherBytes;

    static {
        // initDecodedStrings reads cipherBytes, so the bytes must be filled first or decryption
        // would get a null array.
        initCipherBytes();
        initDecodedStrings();
    }

    // 行对象池
    private Pool<MessageRow> rowPool = new Pool<MessageRow>() {
        // newObject runs only when the pool holds no freed row, so rows freed in onHidden are
        // reused instead of created again.
        @Override
        protected MessageRow newObject() {
            // renderer is the outer panel's inherited field, so every pooled row draws through the
            // same renderer.
            return new MessageRow(renderer);
        }
    };

    // 消息列表
    private Table messageList;

    // 详情区域
    private TextraLabel headerLabel;
    private TextraLabel bodyLabel;

    // 当前详情：用于列表和面板联动
    private Descriptor item;

    /**
     * Lays out fixed pixel regions: a 616x610 list container at the origin, a 600x450 detail pane
     * at (637,160) and a 600x156 item strip at (636,0).
     */
    public MessagePanel(SpriteRenderer source) {
        super(source);

        // 左侧容器：承载消息列表
        Group container = new ParentFirstVisibilityActor(renderer) {
            // The empty body means the container adds no refresh work of its own when hidden.
            @Override
            public void onHidden() {
            }
        };
        container.setSize(616, 610);
        addActor(container);

        // 消息列表：第一列宽度
        ScrollPane listPane = ScrollPaneFactory.createScrollPane(messageList = new Table().top());
        listPane.setSize(586, 538);
        // The 15 px inset on both sides gives 15 + 586 + 15 = 616, the container width.
        listPane.setPosition(15, 15);
        container.addActor(listPane);

        // 详情面板：第二列宽度
        Table detailLayout;
        // x 637 places the details just right of the 616-wide container, and y 160 sits above the
        // 156-tall item strip.
        ScrollPane detailPane = ScrollPaneFactory.createScrollPane(detailLayout = new Table().top().left());
        detailPane.setSize(600, 450);
        detailPane.setPosition(637, 160);
        addActor(detailPane);

        // The header row is 30 px tall, spans the width and keeps 10 px of space before the body.
        detailLayout.add(headerLabel = new TextraLabel("", FontLoader.getFont(FontRegistry.bodyFont, 30)))
                .height(30)
                .growX()
                .space(10)
                .row();
        headerLabel.setAlignment(Align.topLeft);
        headerLabel.setWrap(true);

        // grow lets the body cell fill the rest of the pane below the header.
        detailLayout.add(bodyLabel = new TextraLabel("", FontLoader.getFontWithLineHeight(FontRegistry.bodyFont, 22, 2f))).grow();
        bodyLabel.setAlignment(Align.topLeft);
        bodyLabel.setWrap(true);

        // 底部区域：水平列表
        ListPanel listPanel = new ListPanel(renderer);
        // The strip's top edge is at 156, leaving a 4 px gap under the detail pane at y 160.
        listPanel.setSize(600, 156);
        listPanel.setPosition(636, 0);
        addActor(listPanel);
    }

    /**
     * The entry is stored before the null check, so null clears the selection that rows compare
     * against while leaving the body text unchanged.
     */
    private void showItem(Descriptor data) {
        item = data;
        if (item == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The body is the labels prefix, decodedStrings[1], then the description only when the
        // entry id is at or below labels.selected; with selected 3, an entry with id 4 shows no
        // description.
        sb.append(PhysicsWorld.labels.prefix)
                .append(decodedStrings[1])
                .append(data.id <= PhysicsWorld.labels.selected ? item.description : "");
        bodyLabel.setText("" + sb.toString());
    }

    /**
     * Runs a full rebuild each time: every MessageRow child goes back to the pool before clear, so
     * the loop below draws from the pool rather than growing it.
     */
    @Override
    public final void onHidden() {
        for (Actor c : messageList.getChildren()) {
            if (c instanceof MessageRow) {
                rowPool.free((MessageRow) c);
            }
        }
        messageList.clear();
        // One row per entry, sized 586x104 to match the list pane width, 10 px apart; bind returns
        // the row so it can be added in one expression.
        for (Descriptor data : PhysicsWorld.labels.entries) {
            messageList.add(rowPool.obtain()
                            .bind(data))
                    .size(586, 104)
                    .space(10)
                    .row();
        }
        headerLabel.setText("" + PhysicsWorld.labels.emptyText);
        // contains with true compares by reference, so an equal but different object counts as
        // absent; then the entry at index labels.selected is shown.
        if (item == null || !PhysicsWorld.labels.entries.contains(item, true)) {
            showItem(PhysicsWorld.labels.entries.get(PhysicsWorld.labels.selected));
        }
    }

    /**
     * Sets each index from 0 to 15 exactly once to form the IV.
     */
    public static void initCipherBytes() {
        cipherBytes = new byte[16];
        cipherBytes[7] = (byte) 0xD1;
        cipherBytes[4] = (byte) 0x49;
        cipherBytes[8] = (byte) 0x22;
        cipherBytes[11] = (byte) 0xC8;
        cipherBytes[5] = (byte) 0xF1;
        cipherBytes[3] = (byte) 0x28;
        cipherBytes[14] = (byte) 0x8C;
        cipherBytes[15] = (byte) 0x3A;
        cipherBytes[2] = (byte) 0xCC;
        cipherBytes[0] = (byte) 0xE1;
        cipherBytes[1] = (byte) 0x05;
        cipherBytes[13] = (byte) 0x9B;
        cipherBytes[10] = (byte) 0x45;
        cipherBytes[6] = (byte) 0x8A;
        cipherBytes[9] = (byte) 0x00;
        cipherBytes[12] = (byte) 0xF0;
    }

    /**
     * The decoded bytes hold a 16-byte salt at 0 to 15, bytes 16 to 31 are skipped, and bytes from
     * 32 on are the ciphertext; key and salt go through PBEKeySpec with 1486 iterations and 256
     * bits, the derived bytes become an AES key, and cipherBytes is the IV. A decoded length under
     * 32 gives a negative array size and throws.
     */
    public static String decryptString(String encrypted, String key, byte[] cipherBytes) {
        // Empty input returns at once without key derivation.
        if (encrypted.isEmpty()) return "";
        try {
            // Base64解码
            byte[] decoded = Base64.getDecoder().decode(encrypted);

            // 盐值取自数据前 16 字节
            byte[] saltBytes = new byte[16];

            // 获取文本部分
            byte[] textBytes = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, saltBytes, 0, 16);
            System.arraycopy(decoded, 32, textBytes, 0, decoded.length - 32);

            // 创建密钥规范
            PBEKeySpec keySpec = new PBEKeySpec(
                    key.toCharArray(),
                    saltBytes,
                    1486,
                    256
            );
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();

            // 创建AES密钥
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    keyBytes,
                    "AES"
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(
                    Cipher.DECRYPT_MODE,
                    secretKeySpec,
                    new IvParameterSpec(cipherBytes)
            );
            byte[] decrypted = cipher.doFinal(textBytes);
            return new String(decrypted, "");
        } catch (Throwable e) {
            // Any failure, checked or not, is rethrown unchanged, so it surfaces during class
            // initialization when called from the static block.
            throw sneakyThrow(e);
        }
    }

    /**
     * Two slots; showItem reads slot 1.
     */
    public static void initDecodedStrings() {
        decodedStrings = new String[2];
        decodedStrings[1] = decryptString("", "", cipherBytes);
        decodedStrings[0] = decryptString("", "", cipherBytes);
    }

    /**
     * The cast to the unchecked type parameter lets a checked exception leave without a throws
     * clause; the method never returns, and the RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * A pooled list button bound to one Descriptor; clicking shows that entry in the outer panel,
     * and drawBackground paints its state.
     */
    final class MessageRow extends ThemedButton {

        // 当前绑定的数据
        Descriptor item;
        // 行背景素材
        private NinePatchCache source = NinePatchCache.get(MessageRow.decodedStrings[4], 20);

        /**
         * A separate IV for this class's own string table.
         */
        public static byte[] cipherBytes;
        public static String[] decodedStrings;

        static {
            initCipherBytes();
            initDecodedStrings();
        }

        /**
         * The listener reads the item field at click time, so after the pool rebinds the row,
         * clicks show the new entry.
         */
        public MessageRow(SpriteRenderer source) {
            super(source);

            // 行点击：切换当前详情
            this.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    showItem(item);
                }
            });
        }

        /**
         * Only swaps the reference; returning this allows chaining in onHidden.
         */
        public final MessageRow bind(Descriptor data) {
            this.item = data;
            return this;
        }

        /**
         * Pressed gray takes precedence over the light-gray selected highlight; in any other state
         * the color is left as it is before the nine-patch is drawn.
         */
        @Override
        protected final void drawBackground() {
            // 按下态：用灰色背景表达即时反馈
            if (this.isPressed()) {
                renderer.setColor(Color.GRAY);
            } else if (item.equals(MessagePanel.this.item)) {
                renderer.setColor(Color.LIGHT_GRAY);
            }
            renderer.draw(source, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);

            // Three cases by id against labels.selected: below draws the name and
            // decodedStrings[5] in green, above draws only decodedStrings[6], equal draws the name
            // and the separator with the level; with selected 3, ids 2, 5 and 3 take the cases in
            // that order.
            if (item.id < PhysicsWorld.labels.selected) {
                renderer.drawText(
                        FontRegistry.bodyFont,
                        item.name,
                        this.getX() + 10f,
                        this.getY() + 63f,
                        Anchor.BOTTOM_LEFT,
                        28f,
                        Color.WHITE);
                // 0x289C ^ 0x2899 leaves only 0xC ^ 0x9, so the index is 5.
                renderer.drawText(
                        FontRegistry.bodyFont,
                        decodedStrings[0x289C ^ 0x2899],
                        this.getX() + 10f,
                        this.getY() + 21f,
                        Anchor.BOTTOM_LEFT,
                        24f,
                        Color.GREEN);
            } else if (item.id > PhysicsWorld.labels.selected) {
                renderer.drawText(
                        FontRegistry.bodyFont,
                        decodedStrings[6],
                        this.getX() + 10f,
                        this.getY() + 63f,
                        Anchor.BOTTOM_LEFT,
                        28f,
                        Color.WHITE);
            } else {
                renderer.drawText(
                        FontRegistry.bodyFont,
                        item.name,
                        this.getX() + 10f,
                        this.getY() + 63f,
                        Anchor.BOTTOM_LEFT,
                        28f,
                        Color.WHITE);
                // Text is the labels separator followed by the entry level, drawn 42 px below the
                // name line.
                renderer.drawText(
                        FontRegistry.bodyFont,
                        "" + PhysicsWorld.labels.separator + "" + item.level + "",
                        this.getX() + 10f,
                        this.getY() + 21f,
                        Anchor.BOTTOM_LEFT,
                        24f,
                        decodedStrings[7]);
            }
            renderer.flush();
            renderer.resetColor();
        }

        /**
         * Sets each index from 0 to 15 exactly once to form this class's IV.
         */
        public static void initCipherBytes() {
            cipherBytes = new byte[16];
            cipherBytes[8] = (byte) 0xBC;
            cipherBytes[7] = (byte) 0x23;
            cipherBytes[6] = (byte) 0x95;
            cipherBytes[0] = (byte) 0x3A;
            cipherBytes[4] = (byte) 0x70;
            cipherBytes[14] = (byte) 0x21;
            cipherBytes[12] = (byte) 0x5B;
            cipherBytes[2] = (byte) 0x9A;
            cipherBytes[15] = (byte) 0xA6;
            cipherBytes[13] = (byte) 0xD5;
            cipherBytes[3] = (byte) 0x0D;
            cipherBytes[5] = (byte) 0x2C;
            cipherBytes[1] = (byte) 0x80;
            cipherBytes[9] = (byte) 0x7E;
            cipherBytes[10] = (byte) 0x6B;
            cipherBytes[11] = (byte) 0xAB;
        }

        /**
         * Same steps as the outer decryptString but with 2024 iterations, so each table must be
         * decrypted by the class that owns it.
         */
        public static String decryptString(String encrypted, String key, byte[] cipherBytes) {
            if (encrypted.isEmpty()) return "";
            try {
                // Base64解码
                byte[] decoded = Base64.getDecoder().decode(encrypted);

                // 盐值取自数据前 16 字节
                byte[] saltBytes = new byte[16];

                // 获取文本部分
                byte[] textBytes = new byte[decoded.length - 32];
                System.arraycopy(decoded, 0, saltBytes, 0, 16);
                System.arraycopy(decoded, 32, textBytes, 0, decoded.length - 32);

                // 创建密钥规范
                PBEKeySpec keySpec = new PBEKeySpec(
                        key.toCharArray(),
                        saltBytes,
                        2024,
                        256
                );
                SecretKeyFactory factory = SecretKeyFactory.getInstance("");
                byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();

                // 创建AES密钥
                SecretKeySpec secretKeySpec = new SecretKeySpec(
                        keyBytes,
                        "AES"
                );
                Cipher cipher = Cipher.getInstance("");
                cipher.init(
                        Cipher.DECRYPT_MODE,
                        secretKeySpec,
                        new IvParameterSpec(cipherBytes)
                );
                byte[] decrypted = cipher.doFinal(textBytes);
                return new String(decrypted, "");
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Eight slots; the nine-patch field reads slot 4 and drawBackground reads 5, 6 and 7.
         */
        public static void initDecodedStrings() {
            decodedStrings = new String[8];
            decodedStrings[3] = decryptString("", "", cipherBytes);
            decodedStrings[7] = decryptString("", "", cipherBytes);
            decodedStrings[4] = decryptString("", "", cipherBytes);
            decodedStrings[1] = decryptString("", "", cipherBytes);
            decodedStrings[6] = decryptString("", "", cipherBytes);
            decodedStrings[0] = decryptString("", "", cipherBytes);
            decodedStrings[2] = decryptString("", "", cipherBytes);
            decodedStrings[5] = decryptString("", "", cipherBytes);
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }

    /**
     * A strip of pooled ItemButtons showing labels.items, with a title drawn above it.
     */
    final class ListPanel extends ParentFirstVisibilityActor {

        /**
         * Buttons freed during a rebuild return here and are handed out again on the next rebuild.
         */
        private Pool<ItemButton> rowPool = new Pool<ItemButton>() {
            @Override
            protected ItemButton newObject() {
                return new ItemButton(renderer);
            }
        };

        private Table listTable;

        public static byte[] cipherBytes;
        public static String[] decodedStrings;

        static {
            initCipherBytes();
            initDecodedStrings();
        }

        public ListPanel(SpriteRenderer source) {
            super(source);

            // 列表容器：水平滚动
            ScrollPane pane = ScrollPaneFactory.createScrollPane(listTable = new Table());
            pane.setSize(600, 104);
            addActor(pane);
        }

        @Override
        public final void onHidden() {
            // Rebuilds only when the child count differs from labels.items.size; with equal counts
            // the existing buttons stay and just receive new items below.
            boolean needRebuild = listTable.getChildren().size != PhysicsWorld.labels.items.size;
            if (needRebuild) {
                for (Actor c : listTable.getChildren()) {
                    if (c instanceof ItemButton) {
                        rowPool.free((ItemButton) c);
                    }
                }
                listTable.clear();
                // Adds one 104x104 button per item, 10 px apart, all in one row since row() is
                // never called.
                for (Item data : PhysicsWorld.labels.items) {
                    listTable.add(rowPool.obtain())
                            .size(104, 104)
                            .space(10);
                }
            }
            // Assigns items by index, relying on the children matching the items one to one after
            // the check above.
            for (int i = 0; i < PhysicsWorld.labels.items.size; i++) {
                ((ItemButton) listTable.getChild(i))
                        .setItem(PhysicsWorld.labels.items.get(i));
            }
        }

        /**
         * The title is centered horizontally at y + 122, above the 104-tall pane, and is drawn
         * before super.draw so the children paint over it.
         */
        @Override
        public final void draw(Batch batch, float parentAlpha) {
            // 0x4F50 ^ 0x4F52 leaves 0x0 ^ 0x2, so the text index is 2 and the last argument reads
            // index 3.
            renderer.drawText(
                    FontRegistry.bodyFont,
                    decodedStrings[0x4F50 ^ 0x4F52],
                    this.getX() + this.getWidth() / 2f,
                    this.getY() + 122f,
                    Anchor.CENTER,
                    30f,
                    decodedStrings[3]);
            super.draw(batch, parentAlpha);
        }

        /**
         * Sets each index from 0 to 15 exactly once to form this class's IV.
         */
        public static void initCipherBytes() {
            cipherBytes = new byte[16];
            cipherBytes[10] = (byte) 0xB7;
            cipherBytes[7] = (byte) 0xA5;
            cipherBytes[15] = (byte) 0xD8;
            cipherBytes[11] = (byte) 0x0C;
            cipherBytes[9] = (byte) 0x73;
            cipherBytes[4] = (byte) 0x14;
            cipherBytes[13] = (byte) 0x16;
            cipherBytes[14] = (byte) 0x3B;
            cipherBytes[5] = (byte) 0xA2;
            cipherBytes[6] = (byte) 0x4B;
            cipherBytes[3] = (byte) 0x2D;
            cipherBytes[0] = (byte) 0x37;
            cipherBytes[1] = (byte) 0x3E;
            cipherBytes[8] = (byte) 0x3D;
            cipherBytes[2] = (byte) 0x3C;
            cipherBytes[12] = (byte) 0x1D;
        }

        /**
         * Same steps as the other decryptString methods but with 1840 iterations.
         */
        public static String decryptString(String encrypted, String key, byte[] cipherBytes) {
            if (encrypted.isEmpty()) return "";
            try {
                // Base64解码
                byte[] decoded = Base64.getDecoder().decode(encrypted);

                // 盐值取自数据前 16 字节
                byte[] saltBytes = new byte[16];

                // 获取文本部分
                byte[] textBytes = new byte[decoded.length - 32];
                System.arraycopy(decoded, 0, saltBytes, 0, 16);
                System.arraycopy(decoded, 32, textBytes, 0, decoded.length - 32);

                // 创建密钥规范
                PBEKeySpec keySpec = new PBEKeySpec(
                        key.toCharArray(),
                        saltBytes,
                        1840,
                        256
                );
                SecretKeyFactory factory = SecretKeyFactory.getInstance("");
                byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();

                // 创建AES密钥
                SecretKeySpec secretKeySpec = new SecretKeySpec(
                        keyBytes,
                        "AES"
                );
                Cipher cipher = Cipher.getInstance("");
                cipher.init(
                        Cipher.DECRYPT_MODE,
                        secretKeySpec,
                        new IvParameterSpec(cipherBytes)
                );
                byte[] decrypted = cipher.doFinal(textBytes);
                return new String(decrypted, "");
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Four slots; draw reads 2 and 3.
         */
        public static void initDecodedStrings() {
            decodedStrings = new String[4];
            decodedStrings[2] = decryptString("", "", cipherBytes);
            decodedStrings[3] = decryptString("", "", cipherBytes);
            decodedStrings[1] = decryptString("", "", cipherBytes);
            decodedStrings[0] = decryptString("", "", cipherBytes);
        }

        /**
         * Same unchecked rethrow as the outer class, kept local to this nested type.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }

}
