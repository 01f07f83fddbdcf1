/*
 * Runs one play session on screen. Each update steps the physics world once, then, in free-look
 * mode, moves a camera target from held keys and the pointer direction, clamps it to the map
 * bounds and steers the camera input to it, and finally updates the item manager. Render draws the
 * base scene, then at most one full-screen highlight or message overlay, then the items. Touches
 * test hittable objects under the pointer and cycle the shared selection in PhysicsWorld, and keys
 * trigger toolbar buttons and panels. onCreate must run before update, render or input, because
 * those use the objects it builds.
 */
package com.game.core.ui.play;

import com.game.core.InputState;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.game.core.ui.hud.panel.activation.ActivationHandler;
import com.a.c.f.e.a.b.ItemManager;
import com.game.core.ui.play.object.Hittable;
import com.a.c.f.a.b.OverlayPanel;
import com.a.c.f.a.b.j.BodyActor;
import com.game.core.ui.play.object.control.Control;
import com.game.core.ui.play.object.effect.TapMarker;
import com.game.core.ui.play.object.effect.listener.Listener;
import com.game.core.ui.play.object.handler.Handler;
import com.game.core.ui.play.object.item.Position;
import com.game.core.ui.play.object.map.MapTouchHandler;
import com.game.core.ui.play.object.map.WorldMap;
import com.app.ui.fonts.Renderer;
import com.game.core.ui.play.object.widget.Widget;
import com.a.c.h.Utils;
import com.game.core.WorldConstants;
import com.game.engine.graphics.Anchor;
import com.game.engine.graphics.RenderContext;
import com.game.engine.graphics.TextureCache;
import com.game.engine.input.Input;
import com.game.engine.input.Keys;
import com.game.engine.input.StageTouchInput;
import com.game.engine.input.TouchInput;
import com.game.engine.kind.ObjectKind;
import com.game.engine.scene.entity.Entity;
import com.game.engine.scene.entity.control.CameraInput;
import com.game.engine.scene.entity.control.ScreenListener;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public final class GameScreen extends com.game.engine.scene.screen.BaseScreen {
    /**
     * Camera target in world units, which are map pixels divided by 100. update clamps it and then
     * passes it to cameraInput.steerTo.
     */
    public final Vector2 cameraPosition = new Vector2();
    public WorldMap worldMap;
    public CameraInput cameraInput;
    /**
     * Set to the clock time in onEnter and not read anywhere in this class.
     */
    public long lastUpdateTime;
    private ItemManager itemManager;
    public OverlayPanel overlay;
    /**
     * Set true by onEnter. Nothing here sets it back to false.
     */
    public boolean initialized;

    @Override
    protected final void onCreate() {
        // Each helper is built with this screen. The ScreenListener and Listener instances are not
        // stored in this class.
        itemManager = new ItemManager(this);
        new ScreenListener(this);
        worldMap = new WorldMap(this);
        overlay = new OverlayPanel(this);
        cameraInput = new CameraInput(this);

        // Three Listener objects are created here and not kept.
        for (int i = 0; i < 3; i++)
            new Listener(this);
    }

    @Override
    protected final void onDispose() {
        // Only these two references are cleared. itemManager and overlay stay assigned after
        // dispose.
        cameraInput = null;
        worldMap = null;
    }

    @Override
    protected final void onEnter() {
        // Whenever a scene exists on entry, its world layer is marked uninitialized and emptied,
        // the camera is steered to the scene position if free look is on, and the dirty layer
        // sensor is switched off.
        lastUpdateTime = System.currentTimeMillis();
        initialized = true;
        if (BodyActor.getScene() != null) {
            BodyActor.getScene().worldLayer.initialized = false;
            BodyActor.getScene().worldLayer.entries.clear();
            if (BodyActor.getScene().state.freeLook)
                cameraInput.steerTo(BodyActor.getScene().getPosition().x, BodyActor.getScene().getPosition().y);
            BodyActor.getScene().dirtyLayer.setSensor(false);
        }
    }

    @Override
    protected final InputMultiplexer createInputMultiplexer() {
        // libGDX InputMultiplexer hands each event to its processors in order and stops at the
        // first one that returns true. Because this screen is added last, its touch and key
        // handlers only see events that no earlier processor consumed.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(new Keys());
        multiplexer.addProcessor(new StageTouchInput(getStage()));
        multiplexer.addProcessor(getStage());
        multiplexer.addProcessor(new TouchInput());
        multiplexer.addProcessor(Input.getInstance());
        multiplexer.addProcessor(this);
        return multiplexer;
    }

    @Override
    protected final void update(float delta) {
        // Physics advances once per update call, and the step is not given delta.
        PhysicsWorld.step();
        GameScreen screen = this;
        if (BodyActor.getScene() != null &&
                BodyActor.getScene().state.freeLook) {
            // Key slots act by effect. Slot 0 raises y, slot 2 lowers y, slot 1 lowers x and slot
            // 3 raises x, each at 5 units per second. For example, delta 0.016 moves the target
            // 0.08 units.
            if (Input.getInstance().isHeld(InputState.keyCodes[0]))
                screen.cameraPosition.y = screen.cameraPosition.y + 5f * delta;

            if (Input.getInstance().isHeld(InputState.keyCodes[2]))
                screen.cameraPosition.y = screen.cameraPosition.y - 5f * delta;

            if (Input.getInstance().isHeld(InputState.keyCodes[1]))
                screen.cameraPosition.x = screen.cameraPosition.x - 5f * delta;

            if (Input.getInstance().isHeld(InputState.keyCodes[3]))
                screen.cameraPosition.x = screen.cameraPosition.x + 5f * delta;

            Vector2 pointer = Input.getInstance().getPointerPosition();
            // Squared length above 0.010000001 acts as a dead zone of about 0.1 pointer length.
            if (pointer != null && pointer.len2() > 0.010000001f) {
                Vector2 direction = new Vector2(pointer);
                // Only vectors longer than 1 are normalized, so a short pointer vector pans
                // proportionally slower, and pointer panning adds to any key panning in the same
                // frame.
                if (direction.len2() > 1f)
                    direction.nor();

                screen.cameraPosition.x += direction.x * 5f * delta;
                screen.cameraPosition.y += direction.y * 5f * delta;
            }
            // Map size is divided by 100 to match camera units, and viewport times zoom gives the
            // visible extent.
            float worldWidth = screen.worldMap.getWidth() / 100.0f;
            float worldHeight = screen.worldMap.getHeight() / 100.0f;
            OrthographicCamera camera = screen.getUiCamera();
            float viewportWorldWidth = camera.viewportWidth * camera.zoom;
            float viewportWorldHeight = camera.viewportHeight * camera.zoom;

            // Clamp cameraPosition
            if (worldWidth <= viewportWorldWidth) {
                screen.cameraPosition.x = worldWidth / 2.0f;
            } else {
                float halfViewportWidth = viewportWorldWidth / 2.0f;
                screen.cameraPosition.x = Math.max(halfViewportWidth,
                        Math.min(screen.cameraPosition.x, worldWidth - halfViewportWidth));
            }

            if (worldHeight <= viewportWorldHeight) {
                screen.cameraPosition.y = worldHeight / 2.0f;
            } else {
                float halfViewportHeight = viewportWorldHeight / 2.0f;
                screen.cameraPosition.y = Math.max(halfViewportHeight,
                        Math.min(screen.cameraPosition.y, worldHeight - halfViewportHeight));
            }
            screen.cameraInput.steerTo(screen.cameraPosition.x, screen.cameraPosition.y);
        }
        itemManager.update(delta);
    }

    /**
     * Collects entities within distance 5 of the scene from six PhysicsWorld collections, in a
     * fixed order. Removed bodies and locked widgets and controls are skipped, but unlike
     * touchDown, free-look bodies are not. With no candidates it clears the selection and returns
     * false. Otherwise it advances the selection and returns true.
     */
    public static boolean dismissNearest() {
        Array hittables = new Array<>();
        for (BodyActor actor : PhysicsWorld.bodies) {
            Entity entity = actor;
            if (!actor.isRemoved() && entity.distanceTo(BodyActor.getScene()) < 5.0f)
                hittables.add(entity);
        }

        for (Position item : PhysicsWorld.items)
            if (item.distanceTo(BodyActor.getScene()) < 5.0f)
                hittables.add(item);

        for (Widget widget : PhysicsWorld.widgets) {
            Entity entity = widget;
            if (!widget.isLocked() && entity.distanceTo(BodyActor.getScene()) < 5.0f)
                hittables.add(entity);
        }

        for (Control control : PhysicsWorld.controls) {
            Entity entity = control;
            if (!control.isLocked() && entity.distanceTo(BodyActor.getScene()) < 5.0f)
                hittables.add(entity);
        }

        for (Renderer renderer : PhysicsWorld.renderers)
            if (renderer.distanceTo(BodyActor.getScene()) < 5.0f)
                hittables.add(renderer);

        for (Handler handler : PhysicsWorld.handlers)
            if (handler.distanceTo(BodyActor.getScene()) < 5.0f)
                hittables.add(handler);

        if (hittables.isEmpty()) {
            if (PhysicsWorld.selected != null) {
                PhysicsWorld.selected = null;
            }
            return false;
        }

        // indexOf uses identity. A selection that is not among the candidates gives -1, and -1 + 1
        // selects the first candidate. The last candidate wraps to the first, so with three
        // candidates, index 0 moves to 1 and index 2 moves to 0.
        int index = hittables.indexOf(PhysicsWorld.selected, true);

        if (index >= hittables.size - 1)
            PhysicsWorld.setSelected((Hittable) hittables.first());
        else
            PhysicsWorld.setSelected((Hittable) hittables.get(index + 1));

        return true;
    }

    @Override
    protected final void render(RenderContext context, float delta) {
        // The base scene is drawn before beginFrame, so everything below draws over it.
        super.render(context, delta);
        context.beginFrame();
        // Overlays are exclusive and checked in priority order: message, then main, side and info
        // panel highlights.
        if (InputState.showMessage) {
            context.drawRect(0f, 0f, WorldConstants.scaledWidth, WorldConstants.scaledHeight, new Color(0f, 1f, 1f, 0.5f));
            context.drawText(FontRegistry.bodyFont, strings[5], WorldConstants.scaledWidth / 2, WorldConstants.scaledHeight / 2,
                    Anchor.CENTER, 30f, Color.WHITE);
        } else if (InputState.highlightMain) {
            context.drawRect(0f, 0f, WorldConstants.scaledWidth, WorldConstants.scaledHeight, new Color(0f, 0f, 0f, 0.8f));
            float x = overlay.layout.mainPanel.getX() + overlay.layout.mainPanel.getWidth() / 2.0f;
            float y = overlay.layout.mainPanel.getY() + overlay.layout.mainPanel.getHeight() / 2.0f;
            // Size comes from Utils.chance with the panel size and the panel size plus 20, and it
            // is recomputed every frame.
            float w = Utils.chance(0.5f, overlay.layout.mainPanel.getWidth(), overlay.layout.mainPanel.getWidth() + 20f);
            float h = Utils.chance(0.5f, overlay.layout.mainPanel.getHeight(), overlay.layout.mainPanel.getHeight() + 20f);
            context.drawImage(TextureCache.get(strings[6]), x, y, w, h, Anchor.CENTER);
            // Only the main panel highlight also draws a centered caption.
            context.drawText(FontRegistry.bodyFont, strings[7], x, y, Anchor.CENTER, 22f, Color.WHITE);
        } else if (InputState.highlightSide) {
            context.drawRect(0f, 0f, WorldConstants.scaledWidth, WorldConstants.scaledHeight, new Color(0f, 0f, 0f, 0.8f));
            float x = overlay.layout.sidePanel.getX() + overlay.layout.sidePanel.getWidth() / 2.0f;
            float y = overlay.layout.sidePanel.getY() + overlay.layout.sidePanel.getHeight() / 2.0f;
            float w = Utils.chance(0.5f, overlay.layout.sidePanel.getWidth(), overlay.layout.sidePanel.getWidth() + 20f);
            float h = Utils.chance(0.5f, overlay.layout.sidePanel.getHeight(), overlay.layout.sidePanel.getHeight() + 20f);
            context.drawImage(TextureCache.get(strings[8]), x, y, w, h, Anchor.CENTER);
        } else if (InputState.highlightInfo) {
            context.drawRect(0f, 0f, WorldConstants.scaledWidth, WorldConstants.scaledHeight, new Color(0f, 0f, 0f, 0.8f));
            float x = overlay.layout.infoPanel.getX() + overlay.layout.infoPanel.getWidth() / 2.0f;
            float y = overlay.layout.infoPanel.getY() + overlay.layout.infoPanel.getHeight() / 2.0f;
            float w = Utils.chance(0.5f, overlay.layout.infoPanel.getWidth(), overlay.layout.infoPanel.getWidth() + 20f);
            float h = Utils.chance(0.5f, overlay.layout.infoPanel.getHeight(), overlay.layout.infoPanel.getHeight() + 20f);
            context.drawImage(TextureCache.get(strings[9]), x, y, w, h, Anchor.CENTER);
        }
        // Items are drawn after the overlays, so they appear above the dimming rectangle.
        if (itemManager != null)
            itemManager.render(context);

        context.endFrame();
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Hit testing uses the Input pointer position, while the raw screen coordinates are only
        // forwarded to the map, control and base handlers.
        Vector2 pointerPosition = Input.getInstance().getPosition();
        Array hittables = new Array<>();
        // Removed bodies and bodies in free-look state cannot be picked.
        for (BodyActor actor : PhysicsWorld.bodies)
            if (!(actor.isRemoved() || actor.state.freeLook) &&
                    actor.containsPoint(pointerPosition))
                hittables.add(actor);


        for (Position item : PhysicsWorld.items)
            if (item.containsPoint(pointerPosition))
                hittables.add(item);

        for (Widget widget : PhysicsWorld.widgets) {
            Entity entity = widget;
            if (!widget.isLocked() && entity.containsPoint(pointerPosition))
                hittables.add(entity);
        }

        for (Control control : PhysicsWorld.controls) {
            Entity entity = control;
            if (!control.isLocked() && entity.containsPoint(pointerPosition))
                hittables.add(entity);
        }

        for (Renderer renderer : PhysicsWorld.renderers)
            if (renderer.containsPoint(pointerPosition))
                hittables.add(renderer);

        for (Handler handler : PhysicsWorld.handlers)
            if (handler.containsPoint(pointerPosition))
                hittables.add(handler);

        boolean hit;
        if (hittables.isEmpty())
            hit = false;
        else {
            int index = hittables.indexOf(PhysicsWorld.selected, true);
            // A lone hit that is already selected switches the scene sensor layer off instead of
            // reselecting it.
            if (hittables.size == 1) { // single object
                if (((Hittable) hittables.first()).equals(PhysicsWorld.selected))
                    BodyActor.getScene().sensorLayer.setSensor(false);
                else
                    PhysicsWorld.setSelected((Hittable) hittables.first());
            } else if (PhysicsWorld.selected != null &&
                    PhysicsWorld.selected.getKind() == ObjectKind.PRIMARY) {
                BodyActor.getScene().sensorLayer.setSensor(false);
            } else {
                // cycle to the next object under the pointer
                if (index >= hittables.size - 1)
                    PhysicsWorld.setSelected((Hittable) hittables.first());
                else
                    PhysicsWorld.setSelected((Hittable) hittables.get(index + 1));
            }
            hit = true;
        }
        // Any hit consumes the touch before map or control handlers see it.
        if (hit)
            return true;

        // Map handlers go before control handlers, and the first one that returns true ends the
        // touch. Locked controls are still asked here.
        for (MapTouchHandler handler : worldMap.touchHandlers)
            if (handler.touchDown(screenX, screenY, pointer))
                return true;

        for (Control control : PhysicsWorld.controls)
            if (control.touchHandler.touchDown(screenX, screenY, pointer))
                return true;

        ((TapMarker) TapMarker.pool.obtain()).setTarget(pointerPosition.x, pointerPosition.y);
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Release performs no hit test and only offers the event to map handlers, then control
        // handlers, then the base screen.
        for (MapTouchHandler handler : worldMap.touchHandlers)
            if (handler.touchUp(screenX, screenY, pointer))
                return true;

        for (Control control : PhysicsWorld.controls)
            if (control.touchHandler.touchUp(screenX, screenY, pointer))
                return true;

        return super.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public final boolean keyDown(int keycode) {
        // Slot 5 switches the scene sensor on, and slot 7 cycles nearby selection, ignoring
        // whether anything was found.
        if (keycode == InputState.keyCodes[5]) {
            BodyActor.getScene().sensorLayer.setSensor(true);
            return true;
        }
        if (keycode == InputState.keyCodes[7]) {
            dismissNearest();
            return true;
        }
        // Slots 4, 6, 8, 10, 12 and 14 activate toolbar buttons 0 to 5 and consume the key.
        if (keycode == InputState.keyCodes[4]) {
            overlay.layout.toolbar.buttons[0].activate();
            return true;
        }
        if (keycode == InputState.keyCodes[6]) {
            overlay.layout.toolbar.buttons[1].activate();
            return true;
        }
        if (keycode == InputState.keyCodes[8]) {
            overlay.layout.toolbar.buttons[2].activate();
            return true;
        }
        if (keycode == InputState.keyCodes[10]) {
            overlay.layout.toolbar.buttons[3].activate();
            return true;
        }
        if (keycode == InputState.keyCodes[12]) {
            overlay.layout.toolbar.buttons[4].activate();
            return true;
        }
        if (keycode == InputState.keyCodes[14]) {
            overlay.layout.toolbar.buttons[5].activate();
            return true;
        }
        // Slots 13, 15 and 9 act but do not return, so checking continues and the key still
        // reaches super.keyDown.
        if (keycode == InputState.keyCodes[13]) {
            overlay.layout.sidePanel.toggle();
        }
        if (keycode == InputState.keyCodes[15]) {
            overlay.layout.infoPanel.toggle();
        }
        if (keycode == InputState.keyCodes[9]) {
            overlay.layout.activationHandler.reset();
        }
        return super.keyDown(keycode);
    }

    /**
     * One IV array is shared by every decrypt call made in initStrings.
     */
    public static byte[] iv;
    public static String[] strings;

    static {
        initIv();
        initStrings();
    }

    public static void initIv() {
        // placeholder IV bytes
        iv = new byte[16];
    }

    /**
     * Expects Base64 input whose first 16 bytes are the salt and whose bytes from offset 32 are
     * the ciphertext. Bytes 16 to 31 are not used. The IV comes from the caller, not from the
     * input.
     */
    public static String decrypt(String encoded, String password, byte[] ivBytes) {
        // An empty input returns before any decoding or crypto work.
        if (encoded.isEmpty()) return "";
        try {
            final byte[] decodedBytes = java.util.Base64.getDecoder().decode(encoded);
            // placeholder salt bytes; replaced by the first 16 decoded bytes
            final byte[] saltBytes = new byte[16];
            // Input that decodes to fewer than 32 bytes gives a negative length here. The
            // resulting exception is caught below and rethrown.
            final byte[] encryptedBytes = new byte[decodedBytes.length - 32];
            System.arraycopy(decodedBytes, 0, saltBytes, 0, 16);
            System.arraycopy(decodedBytes, 32, encryptedBytes, 0, decodedBytes.length - 32);
            // The password is stretched with this salt, 1838 iterations and a 256-bit key length,
            // and the derived bytes become the AES key.
            final javax.crypto.spec.PBEKeySpec keySpec = new javax.crypto.spec.PBEKeySpec(password.toCharArray(), saltBytes, 1838, 256);
            final javax.crypto.SecretKeyFactory keyFactory = javax.crypto.SecretKeyFactory.getInstance("");
            final javax.crypto.SecretKey secretKey = keyFactory.generateSecret(keySpec);
            final byte[] keyBytes = secretKey.getEncoded();
            final javax.crypto.spec.SecretKeySpec aesKeySpec = new javax.crypto.spec.SecretKeySpec(keyBytes, "AES");
            final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, aesKeySpec, new javax.crypto.spec.IvParameterSpec(ivBytes));
            final byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    public static void initStrings() {
        // Ten slots are filled independently, so the order of assignment does not matter. render
        // reads slots 5 to 9.
        strings = new String[10];
        strings[9] = decrypt("", "", iv);
        strings[4] = decrypt("", "", iv);
        strings[1] = decrypt("", "", iv);
        strings[3] = decrypt("", "", iv);
        strings[7] = decrypt("", "", iv);
        strings[0] = decrypt("", "", iv);
        strings[5] = decrypt("", "", iv);
        strings[2] = decrypt("", "", iv);
        strings[6] = decrypt("", "", iv);
        strings[8] = decrypt("", "", iv);
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unwrapped, even when it is a checked exception.
        throw (T) thrown;
    }
}
