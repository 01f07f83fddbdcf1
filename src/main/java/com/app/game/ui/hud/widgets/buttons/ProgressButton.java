/*
 * Draws a HUD panel for the currently selected body and, on click, opens a context menu of actions
 * about that body. tick polls the global selection each frame, keeps it in model only when it is a
 * body, and hides the widget otherwise; draw then reads model.stats to render a progress ring, an
 * icon, a level badge, three clipped fill bars and text. Textures come from names held in
 * lookupTable, which the static initializer fills through decryptString with cipherBytes as the
 * IV. Any decryption failure escapes as an unchecked exception via sneakyThrow.
 */
package com.app.game.ui.hud.widgets.buttons;

import com.game.core.WorldConstants;
import com.app.ui.fonts.Renderer;
import com.app.engine.graphics.SpriteRegion;
import com.app.engine.graphics.TextureLoader;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.app.engine.world.SelectionKind;
import com.game.client.MainGame;
import com.app.game.GameState;
import com.app.ui.fonts.FontRegistry;
import com.app.game.data.unlocks.Unlocks;
import com.app.game.ui.hud.Tickable;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ProgressButton extends
        ThemedButton implements Tickable {

    /**
     * Instance field initializers read lookupTable, which is safe to index here because the JVM
     * finishes the static block before any constructor runs.
     */
    private TextureLoader backgroundTexture = TextureLoader.createTexture(
            lookupTable[7]);
    /**
     * The ring texture is wrapped in a SpriteRegion so draw can render it rotated.
     */
    private SpriteRegion progressRing = new SpriteRegion(TextureLoader.createTexture
            (lookupTable[8]).getTexture());
    private TextureLoader iconFrameTexture = TextureLoader.createTexture
            (lookupTable[0x6dd ^ (int) 9219050535250822868L]);
    private TextureLoader levelBadgeTexture = TextureLoader.createTexture
            (lookupTable[0xdbb ^ (int) 7357251674940902833L]);

    private TextureLoader topBarTexture = TextureLoader.createTexture(lookupTable[(int) -4856409230569099063L ^ 0x30c2]);
    private TextureLoader middleBarTexture = TextureLoader.createTexture(lookupTable[(int) -8744244052456634943L ^ 0x5cd]);
    private TextureLoader bottomBarTexture = TextureLoader.createTexture(lookupTable[(int) -2650502052974659698L ^ 0x7783]);

    /**
     * Null whenever the selection is not a body; draw and the click handler both read it.
     */
    private BodyActor model;

    /**
     * Sixteen bytes written by initCipherBytes and passed as the IV to every decryptString call.
     */
    public static byte[] cipherBytes;

    public static String[] lookupTable;

    // The string table is decrypted once when the class is loaded
    static {
        // Order matters: the IV bytes must be filled before initLookupTable uses them.
        initCipherBytes();
        initLookupTable();
    }

    public ProgressButton(SpriteRenderer skin) {
        super(skin);

        // The fixed 430 by 168 size matches the hard-coded offsets used in draw.
        setSize(430f, 168f);
        // On iOS the widget sits 30 units below the top instead of 10; the third argument is
        // passed through unchanged in both branches.
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            setPosition(WorldConstants.scaledWidth / 2f,
                    WorldConstants.scaledHeight - 10,
                    2);
        }
        else {
            setPosition(WorldConstants.scaledWidth / 2f,
                    WorldConstants.scaledHeight - 30,
                    2);
        }

        addListener(new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                // Assumes a ContextMenu is already registered in the HUD layer; the popup is
                // reused, not created per click.
                ContextMenu popup = MainGame.instance.getGameScreen().hudLayer.get(ContextMenu.class);

                float fx = ProgressButton.this.getX();
                float fy = ProgressButton.this.getY();

                // Optional rows are left null when their state is missing, and the array is passed
                // to the popup with those nulls in place.
                ContextMenu.MenuAction[] rows = new ContextMenu.MenuAction[(int) 8777917356266506429L ^ 0x48b8];
                rows[(int) -7197098786923985401L ^ 0x4607] = ContextMenu.Row.HEADER.create(ProgressButton.this.model.getTypeId());
                // The unlock row appears only when unlock data exists and the body type's status
                // is not NONE.
                rows[1] = GameState.unlocks != null
                        && GameState.unlocks.getStatus(BodyActor.getInstance().getTypeId()) != Unlocks.Status.NONE
                        ? ContextMenu.Row.UNLOCK.create(Integer.valueOf(ProgressButton.this.model.getTypeId()))
                        : null;
                rows[0x6921 ^ (int) 1763755790713252131L] = GameState.alliance != null
                        ? ContextMenu.Row.ALLIANCE.create(Integer.valueOf(ProgressButton.this.model.getTypeId()))
                        : null;
                rows[(int) -8449012896792302419L ^ 0x2cae] = ContextMenu.Row.STATS.create(ProgressButton.this.model.getTypeId());
                rows[0x4600 ^ (int) 3925175366343214596L] = ContextMenu.Row.DETAILS.create(ProgressButton.this.model.getTypeId());

                // The menu opens at the widget's current coordinates, read when the click fires.
                popup.show(fx, fy, (int) 3828322994824964667L ^ 0x6a31, rows);
            }
        });
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Nothing is drawn until tick has found a body with stats, so a hidden or empty selection
        // costs no texture work.
        if (this.model == null || this.model.stats == null) {
            return;
        }

        // Sweep angle of the progress ring, in degrees
        float angle = 360F * ((float) this.model.stats.progress / this.model.stats.progressMax);
        // The pressed tint applies to every draw below until resetColor runs at the end.
        if (isPressed()) {
            renderer.setColor(Color.LIGHT_GRAY);
        }
        // All positions are offsets from the widget origin, with the background raised 33 units
        // above the badge row.
        renderer.drawTexture(backgroundTexture, getX(), getY() + 33, Renderer.ALIGN_BOTTOM_LEFT);

        // The ring is drawn in a 115 by 115 box and rotated by the computed sweep angle.
        renderer.drawRotated(progressRing, getX() + 11, getY() + 43, 115, 115,
                Renderer.ALIGN_BOTTOM_LEFT, angle);

        renderer.drawTexture(iconFrameTexture, getX() + 15, getY() + 47,
                Renderer.ALIGN_BOTTOM_LEFT);
        // The icon texture is looked up by the name stored in the stats on every frame.
        renderer.drawTexture(TextureLoader.createTexture(this.model.stats.iconPath),
                getX() + 15, getY() + 47, Renderer.ALIGN_BOTTOM_LEFT);

        renderer.drawTexture(levelBadgeTexture, getX() + 3, getY(),
                Renderer.ALIGN_BOTTOM_LEFT);

        // The level is centred over the badge at size 18.
        renderer.drawText(FontRegistry.boldFont, "" + this.model.stats.level,
                getX() + 68, getY() + 25, Renderer.ALIGN_CENTER, 18F, Color.WHITE);

        // Resource bars are clipped to the fill ratio of each value
        renderer.drawRegion(topBarTexture, getX() + 141, getY() + 108,
                Renderer.ALIGN_BOTTOM_LEFT, (int) 6120232915382049052L ^ 0x191c, 0,
                (int) (topBarTexture.getWidth() * this.model.stats.getTopFill()),
                topBarTexture.getHeight());
        // Each drawn width is the texture width times the fill and is truncated by the int cast,
        // so a 200 pixel bar at 0.4 fill shows 80 pixels.
        renderer.drawRegion(middleBarTexture, getX() + 141, getY() + 71,
                Renderer.ALIGN_BOTTOM_LEFT, 0, (int) -3325180813187716010L ^ 0x6c56,
                (int) (middleBarTexture.getWidth() * this.model.stats.getMiddleFill()),
                middleBarTexture.getHeight());
        renderer.drawRegion(bottomBarTexture, getX() + 141, getY() + 52,
                Renderer.ALIGN_BOTTOM_LEFT, (int) -2890366699326929077L ^ 0x74b, 0,
                (int) (bottomBarTexture.getWidth() * this.model.stats.getBottomFill()),
                bottomBarTexture.getHeight());

        // The body name is drawn above the bars at the larger 22 size.
        renderer.drawText(FontRegistry.bodyFont, this.model.getName(), getX() + 129, getY() + 145,
                Renderer.ALIGN_BOTTOM_LEFT, 22F, Color.WHITE);
        // Only the top and middle bars get amount text, right-aligned at x plus 270.
        renderer.drawText(FontRegistry.bodyFont, this.model.stats.topAmount + "" + this.model.stats.topCapacity,
                getX() + 270, getY() + 114, Renderer.ALIGN_RIGHT, 18F, Color.WHITE);
        renderer.drawText(FontRegistry.bodyFont, this.model.stats.middleAmount + "" + this.model.stats.middleCapacity,
                getX() + 270, getY() + 77, Renderer.ALIGN_RIGHT, 18F, Color.WHITE);

        // Clears the pressed tint so later widgets in the same batch are not greyed.
        renderer.resetColor();
    }

    @Override
    public final void tick(float delta) {
        // Re-evaluated every tick, so a changed or cleared selection takes effect on the next
        // frame.
        this.model = GameState.selection != null
                && GameState.selection.getKind() == SelectionKind.BODY ? (BodyActor) GameState.selection : null;
        // Visibility follows the same null check that draw uses.
        setVisible(this.model != null);
    }

    /**
     * Fills the 16-byte IV from constant expressions; it must run before any decryption.
     */
    public static void initCipherBytes() {
        cipherBytes = new byte[16];
        cipherBytes[0x55ac ^ (int) -3785248608899541587L] = (byte) (0x44be
                ^ (int) 4477123357308896487L);
        cipherBytes[(int) 9020113478370727378L ^ 0x15d8] = (byte) ((int) 2478213309662864L
                ^ 0xfffff94a);
        cipherBytes[(int) -8698967941741259046L ^ 0x56d7] = (byte) (0xffff91cd
                ^ (int) -5354635590207771094L);
        cipherBytes[7] = (byte) ((int) -9125132837576499880L ^ 0x1d58);
        cipherBytes[9] = (byte) (0xffffd92e ^ (int) 3050226786538366654L);
        cipherBytes[5] = (byte) 20;
        cipherBytes[15] = (byte) 114;
        cipherBytes[0x5184 ^ (int) 4906613442594492812L] = (byte) 91;
        cipherBytes[(int) -4444521918422288462L ^ 0x77be] = (byte) 3;
        cipherBytes[0x4ef ^ (int) 1656089632141477092L] = (byte) 109;
        cipherBytes[0x5e98 ^ (int) -4912684387457278309L] = (byte) (0x6a55
                ^ (int) 6782901834638977603L);
        cipherBytes[0x10c9 ^ (int) -9116007844548702009L] = (byte) (0x6942
                ^ (int) 1228865352557947197L);
        cipherBytes[4] = (byte) ((int) 8755330844811360765L ^ 0xffff866b);
        cipherBytes[0x9a9 ^ (int) 6904833761444104623L] = (byte) (0xffffa704
                ^ (int) -8524294593930307340L);
        cipherBytes[(int) -1674118612064924964L ^ 0xade] = (byte) ((int) 7887227854465818285L
                ^ 0x5e84);
        cipherBytes[(int) 78519140406531688L ^ 0x1668] = (byte) (0xffffa607 ^ 0x59dc);
    }

    // Input is Base64 of salt followed by AES cipher text; the key is derived from the password
    public static String decryptString(String encoded, String password, byte[] iv) {
        // Empty input short-circuits and never reaches Base64 or the cipher.
        if (encoded.isEmpty()) return "";
        try {
            // The decoded bytes hold the salt first and the cipher text after it.
            byte[] data = Base64.getDecoder().decode(encoded);
            // salt placeholder
            byte[] salt = new byte[(int) -3811169797387814701L ^ 0x78c3];
            // Input shorter than the salt gives a negative array size, which is caught and
            // rethrown below.
            byte[] cipherText = new byte[data.length - (0x1591 ^ (int) -1161909960624302671L)];
            System.arraycopy(data, (int) -5514562820642956079L ^ 0x1cd1, salt, (int) 4219613499245995095L ^ 0x2457,
                    (int) -3987868634595701709L ^ 0x4c23);
            // The cipher text starts right after the salt and takes the remaining data.length - 32
            // bytes.
            System.arraycopy(data, 0x3257 ^ (int) -6777957120395431305L, cipherText, 0,
                    data.length - 32);
            // The key is stretched from the password and salt over 1895 iterations into 256 bits,
            // which suits AES-256.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1895, 256);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The caller supplies the IV, so every entry shares the same cipherBytes.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable thrown) {
            // Any failure is rethrown unchecked; during class loading the JVM turns it into an
            // ExceptionInInitializerError, so the class becomes unusable.
            throw sneakyThrow(thrown);
        }
    }

    public static void initLookupTable() {
        // Every slot is filled by its own decryptString call using the same IV.
        lookupTable = new String[0x430b ^ (int) -1653179035884174587L];
        lookupTable[0] = decryptString("",
                "", cipherBytes);
        lookupTable[(int) -3210381873578498365L ^ 0x26c4] = decryptString("",
                "", cipherBytes);
        lookupTable[10] = decryptString("",
                "", cipherBytes);
        lookupTable[0x1cf5 ^ (int) -5406099417356821250L] = decryptString("",
                "", cipherBytes);
        lookupTable[0x25aa ^ (int) 5783244172110603683L] = decryptString("",
                "", cipherBytes);
        lookupTable[0x5f5a ^ (int) 1580305960700763991L] = decryptString("",
                "", cipherBytes);
        lookupTable[0x5d4d ^ (int) -5475924873941328567L] = decryptString("",
                "", cipherBytes);
        lookupTable[5] = decryptString("",
                "", cipherBytes);
        lookupTable[0x5a83 ^ (int) 295063346997123717L] = decryptString("",
                "", cipherBytes);
        lookupTable[2] = decryptString("",
                "", cipherBytes);
        lookupTable[(int) -4023425341694391964L ^ 0x4967] = decryptString("",
                "", cipherBytes);
        lookupTable[0x7aca ^ (int) -4709235665001219390L] = decryptString("",
                "", cipherBytes);
        lookupTable[0x44ef ^ (int) -4286443697177869074L] = decryptString("",
                "", cipherBytes);
        lookupTable[(int) -8250977817404098426L ^ 0x388a] = decryptString("",
                "", cipherBytes);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
