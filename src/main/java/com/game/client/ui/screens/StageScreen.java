/*
 * Sets up a scene2d screen with three orthographic cameras and viewports (world, fixed-size stage,
 * and HUD), hands them with the game's shared batch to a SpriteRenderer, and runs a fixed
 * per-frame order of subclass hooks around the stage's act and draw. Resizing updates all three
 * viewports and rescales the world camera. When a tracked height changes, render recentres the
 * stage camera vertically so a keyboard-focused actor stays above the bottom edge. Static setup
 * fills a 16-byte IV and a string table that the instance initialiser reads as camera names; Java
 * class initialisation runs it before any instance exists.
 */
package com.game.client.ui.screens;

import com.game.core.WorldConstants;
import com.a.a.c.SpriteRenderer;
import com.game.client.ui.widgets.base.FloatingLabel;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.client.MainGame;
import com.app.game.client.screens.EmptyScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class StageScreen extends EmptyScreen {

    private final Stage stage;
    private OrthographicCamera worldCamera;
    private OrthographicCamera hudCamera;
    private ScreenViewport uiViewport;
    private ScreenViewport worldViewport;
    private FitViewport fitViewport;
    private OrthographicCamera fitCamera;
    private ScrollPane scrollPane;
    private Table table;
    private boolean debugMode;
    /**
     * Owns the cameras and viewports built below; subclasses reach it through the preRender and
     * postRender hooks.
     */
    protected final SpriteRenderer spriteRenderer;
    private int screenHeight;

    /**
     * Compared with screenHeight each frame so the camera recentring runs only once per change,
     * not every frame.
     */
    private int lastHeight;
    /**
     * Initialised before the instance block below because field initialisers run in textual order,
     * so the puts there never see null.
     */
    private ObjectMap<OrthographicCamera, String> cameraNames = new ObjectMap<>();
    {
        this.debugMode = false;
        this.worldCamera = new OrthographicCamera();
        worldViewport = new ScreenViewport(worldCamera);
        // At 0.01 units per pixel, a 1000-pixel-wide window shows 10 world units before the zoom
        // from computeScale is applied.
        worldViewport.setUnitsPerPixel(0.01f);
        cameraNames.put(worldCamera, decryptedStrings[3]);
        fitCamera = new OrthographicCamera();
        fitCamera.setToOrtho(false, WorldConstants.scaledWidth, WorldConstants.scaledHeight);
        fitViewport = new FitViewport(WorldConstants.scaledWidth,
            WorldConstants.scaledHeight,
            fitCamera);
        cameraNames.put(fitCamera, decryptedStrings[4]);
        this.hudCamera = new OrthographicCamera();
        this.uiViewport = new ScreenViewport(hudCamera);
        this.uiViewport.setUnitsPerPixel(0.01f);
        this.hudCamera.position.set(0.0f, 0.0f, 0.0f);
        // A zoom of 1.5 makes the HUD camera cover one and a half times the viewport's world area.
        this.hudCamera.zoom = 1.5f;
        this.hudCamera.update();
        cameraNames.put(hudCamera, decryptedStrings[5]);
        this.spriteRenderer = new SpriteRenderer(this.hudCamera, this.worldCamera, this.fitCamera, this.uiViewport, this.worldViewport, this.fitViewport);
        this.spriteRenderer.setBatch(MainGame.instance.getBatch());
        // The stage draws through the fit viewport, so stage coordinates span scaledWidth by
        // scaledHeight whatever the window size.
        this.stage = new Stage(this.fitViewport, spriteRenderer.getBatch());

        this.table = new Table();
        this.table.top().left().padBottom(10.0f);

        this.scrollPane = ScrollPaneFactory.createScrollPane(this.table);
        this.scrollPane.setSize(400.0f, 600.0f);
        // Pins the pane's top-left corner to the top-left of the fit world; it starts hidden and
        // must be shown explicitly.
        this.scrollPane.setPosition(0.0f, WorldConstants.scaledHeight, Align.topLeft);
        this.stage.addActor(this.scrollPane);
        this.scrollPane.setVisible(false);
    }

    /**
     * Hook called first each frame, before preRender and before the stage acts; empty by default.
     */
    protected void updateLayout(final float delta) {
    }

    protected void preRender(final SpriteRenderer sr) {
    }
    protected void postRender(final SpriteRenderer sr, final float delta) {

    }
    /**
     * Final so subclasses customise frames only through the three hooks, which keeps the act,
     * renderer update and draw order fixed.
     */
    @Override
    public final void render(final float delta) {
        if (this.lastHeight != this.screenHeight) {
            this.lastHeight = this.screenHeight;
            final Camera cam = this.stage.getCamera();
            final Viewport viewport = this.stage.getViewport();
            final float screenPixels = Gdx.graphics.getHeight();
            final float worldHeight = viewport.getWorldHeight();
            // World units per screen pixel, worked out from the current viewport height and the
            // window's pixel height.
            final float unitsPerPixel = worldHeight / screenPixels;
            final float bottomInset = unitsPerPixel * 0.0f;
            final float centerY = worldHeight / 2.0f;
            final Actor focus;
            // Shift the camera so the focused actor stays above the bottom edge
            if ((focus = this.stage.getKeyboardFocus()) != null) {
                final Vector2 local = focus.localToStageCoordinates(new Vector2(0.0f, 0.0f));
                // Example: with the inset at zero the threshold is 40, so a focused actor at stage
                // y 10 gives delta2 30, and the camera drops 30 units below centre, which makes
                // the actor appear 30 units higher.
                final float threshold = bottomInset + 40.0f;
                if (local.y < threshold) {
                    final float delta2 = threshold - local.y;
                    cam.position.y = centerY - delta2;
                    System.out.println("" + delta2);
                }
                else {
                    cam.position.y = centerY;
                }
            }
            else {
                cam.position.y = centerY;
            }
            // Needed so the moved position reaches the camera's matrices before the stage draws.
            cam.update();
        }
        this.updateLayout(delta);
        this.preRender(this.spriteRenderer);
        // The stage acts before the renderer updates and before the draw, so actions such as label
        // movement show their new state this frame.
        this.stage.act(delta);
        this.spriteRenderer.update();
        this.stage.draw();
        this.postRender(this.spriteRenderer, delta);


    }

    @Override
    public void resize(final int width, final int height) {
        // Zero sizes are skipped, which keeps computeScale from dividing by zero and the viewports
        // from taking an empty size.
        if (width != 0 && height != 0) {
            this.worldCamera.zoom = this.computeScale(width, height);
            this.worldViewport.update(width, height);
            this.fitViewport.update(width, height);
            this.uiViewport.update(width, height);
        }
    }

    /**
     * Returns the larger of the width and height ratios against a 1500 by 720 reference. For 1920
     * by 1080: 1500/1920 = 0.78125 and 720/1080 ≈ 0.667, giving 0.78125. A non-positive size
     * returns 1.
     */
    public float computeScale(final int screenWidth, final int screenHeight) {
        float scale = 1.0f;
        if (screenWidth > 0 && screenHeight > 0) {
            scale = 1500.0f / screenWidth;
            scale = Math.max(scale, 720.0f / screenHeight);
        }
        return scale;
    }

    public final Stage getStage() {
        return this.stage;
    }

    public final OrthographicCamera getWorldCamera() {
        return this.worldCamera;
    }

    public final boolean isDebugMode() {
        return this.debugMode;
    }

    public final OrthographicCamera getUiCamera() {
        return this.hudCamera;
    }

    public final SpriteRenderer getSpriteRenderer() {
        return this.spriteRenderer;
    }

    public final Viewport getHudViewport() {
        return this.uiViewport;
    }

    public final Viewport getWorldViewport() {
        return this.worldViewport;
    }

    public final Viewport getFitViewport() {
        return this.fitViewport;
    }

    public final void removeLabels() {
        // Walks backwards because removing an actor shrinks the stage's actor array, and a forward
        // walk would skip the actor after each removal.
        for (int i = this.stage.getActors().size - 1; i >= 0; --i) {
            final Actor actor;
            if ((actor = this.stage.getActors().get(i)) instanceof FloatingLabel) {
                // Clearing actions first stops a pending remove step from running later on a label
                // already taken off the stage.
                actor.clearActions();
                actor.remove();
            }
        }
    }

    /**
     * A null text or action is ignored without any effect.
     */
    public final void showLabel(final String text, final SequenceAction action) {
        if (text == null || action == null) {
            return;
        }
        final FloatingLabel label;
        (label = (FloatingLabel) this.spriteRenderer.obtainLabel()).setAlignment(Align.top);
        label.setText(text);
        // Appending removeActor makes the label take itself off the stage once the caller's
        // sequence ends.
        label.addAction(Actions.sequence(action, Actions.removeActor()));
        this.stage.addActor(label);
    }


    public static byte[] keyBytes;
    public static String[] decryptedStrings;

    static {
        // Key data must be set first, because initStrings passes keyBytes to every decryptString
        // call as the IV.
        initKeyData();
        initStrings();
    }

    public static void initKeyData() {
        // Sixteen bytes, which matches the AES block size needed for the IV passed to the cipher.
        keyBytes = new byte[16];
        keyBytes[13] = 29;
        keyBytes[4] = 7;
        keyBytes[11] = -6;
        keyBytes[7] = -85;
        keyBytes[10] = -56;
        keyBytes[14] = -44;
        keyBytes[2] = 75;
        keyBytes[6] = 65;
        keyBytes[15] = -61;
        keyBytes[8] = 68;
        keyBytes[3] = -119;
        keyBytes[5] = 104;
        keyBytes[0] = -85;
        keyBytes[12] = 58;
        keyBytes[1] = 99;
        keyBytes[9] = 117;
    }

    // Payload layout: 16-byte salt, 16 skipped bytes, then the ciphertext
    public static String decryptString(final String ciphertextBase64, final String password, final byte[] iv) {
        // An empty input returns at once, so no key derivation or cipher setup takes place.
        if (ciphertextBase64.isEmpty()) return "";
        try {
            final byte[] combinedArray = Base64.getDecoder().decode(ciphertextBase64);
            final byte[] salt = new byte[16];
            // Any decoded payload shorter than 32 bytes gives a negative length here, and the
            // exception is rethrown unchecked below.
            final byte[] cipherBytes = new byte[combinedArray.length - 32];
            System.arraycopy(combinedArray, 0, salt, 0, 16);
            System.arraycopy(combinedArray, 32, cipherBytes, 0, combinedArray.length - 32);
            // Derives a 256-bit key from the password and the payload's salt with 1453 iterations;
            // the derived bytes are then used as an AES key.
            final PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1453, 256);
            final byte[] derivedKey = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            final SecretKeySpec secretKey = new SecretKeySpec(derivedKey, "AES");
            final Cipher cipher;
            (cipher = Cipher.getInstance("")).init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            final byte[] decryptedBytes = cipher.doFinal(cipherBytes);
            return new String(decryptedBytes, "");
        }
        catch (Throwable t) {
            // Any failure, checked or not, leaves as its original type without this method
            // declaring it.
            throw sneakyThrow(t);
        }
    }

    public static void initStrings() {
        // Six slots are allocated; only indices 3, 4 and 5 are read, as the camera names in the
        // instance initialiser.
        decryptedStrings = new String[6];

        decryptedStrings[3] = decryptString("", "", keyBytes);

        decryptedStrings[5] = decryptString("", "", keyBytes);

        decryptedStrings[4] = decryptString("", "", keyBytes);

        decryptedStrings[1] = decryptString("", "", keyBytes);

        decryptedStrings[2] = decryptString("", "", keyBytes);

        decryptedStrings[0] = decryptString("", "", keyBytes);

    }

    /**
     * The unchecked cast to T is erased at runtime, so checked exceptions escape undeclared. The
     * RuntimeException return type exists only so callers can write throw and satisfy the
     * compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }


}
