/*
 * Base for screens that run a Box2D world through an Engine. The constructor wraps a World using
 * the configured gravity, registers the screen with a ScreenTracker, then calls the subclass's
 * create(). show() builds the input chain once and installs it. Each frame, update() calls the
 * subclass hook before stepping the engine. render() draws the background and entities in either
 * debug or normal view, and renderHud() adds the tooltip and status text. dispose() frees the
 * engine and debug renderer before the subclass hook runs.
 */
package com.app.engine.ui.screens;

import com.game.client.MainGame;
import com.app.client.Tooltip;
import com.game.network.NetworkState;
import com.app.ui.fonts.FontRegistry;
import com.app.engine.PhysicsConfig;
import com.app.engine.input.GlobalInput;
import com.a.a.d.StageDebugInput;
import com.app.engine.physics.Engine;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextAlign;
import com.app.engine.ui.support.screen.ScreenTracker;
import com.app.engine.ui.widgets.keyboard.KeyboardWidget;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.ScreenUtils;

public abstract class PhysicsScreen extends BaseScreen {

    private final Engine engine;
    private final Box2DDebugRenderer debugRenderer;
    private InputMultiplexer inputMultiplexer;
    private boolean debugFlag;
    public PhysicsScreen() {
        this(PhysicsConfig.GRAVITY);
    }
    private PhysicsScreen(Vector2 vector) {
        // The second World argument enables body sleeping, so resting bodies skip simulation until
        // something disturbs them.
        this.engine = new Engine(new World(vector, true));
        this.debugRenderer = new Box2DDebugRenderer();
        new ScreenTracker(this);
        // Called from the constructor, so subclass field initializers have not run yet when
        // create() executes.
        this.create();
    }
    protected abstract void create();
    @Override
    public final void show() {
        GlobalInput.get().setCamera(this.camera);
        // The multiplexer is built only on the first show; later shows reuse it, so the tap
        // handler is not inserted a second time.
        if (this.inputMultiplexer == null) {
            this.inputMultiplexer = this.getBody();
            // Inserted at index 0 so it sees every touch before the stage. Returning false lets
            // the same touch continue to the other processors.
            this.inputMultiplexer.getProcessors().insert(0, new InputAdapter() {
                // Tapping outside of any text input drops keyboard focus and hides the on-screen keyboard
                @Override
                public final boolean touchDown(final int n, final int n2, final int n3, final int n4) {
                    final Vector2 vector2 = PhysicsScreen.this.getStage().screenToStageCoordinates(new Vector2(n, n2));
                    final Actor hit = PhysicsScreen.this.getStage().hit(vector2.x, vector2.y, true);
                    boolean b = false;
                    // Walks from the hit actor up its parents, so a tap on a child of a keyboard
                    // widget or text field still counts as inside. If nothing is hit, hit is null
                    // and focus is cleared.
                    for (Actor actor = hit; actor != null; actor = actor.getParent()) {
                        if (actor instanceof KeyboardWidget || actor instanceof TextField) {
                            b = true;
                            break;
                        }
                    }
                    if (!b) {
                        PhysicsScreen.this.getStage().setKeyboardFocus(null);
                        Gdx.input.setOnscreenKeyboardVisible(false);
                    }
                    return false;
                }
            });
        }
        Gdx.input.setInputProcessor(this.inputMultiplexer);
        this.onShow();
    }
    /**
     * The multiplexer passes each event along in this order until a processor returns true. Stage
     * debugging comes first, then the stage, global input, and finally this screen.
     */
    protected InputMultiplexer getBody() {
        final InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(new StageDebugInput(this.getStage()));
        inputMultiplexer.addProcessor(this.getStage());
        inputMultiplexer.addProcessor(GlobalInput.get());
        inputMultiplexer.addProcessor(this);
        return inputMultiplexer;
    }
    protected void onShow() {
    }
    @Override
    protected final void update(final float n) {
        // Runs before the step, so values set by the subclass take effect in this same step.
        this.setDensity(n);
        this.engine.step(n);
    }
    protected abstract void setDensity(final float p0);
    @Override
    protected final void render(final SpriteRenderer spriteRenderer) {
        ScreenUtils.clear(this.isDebug() ? Color.BLACK : MainGame.clearColor);
        if (this.isDebug()) {
            this.getDebugViewport().apply();
            spriteRenderer.useDebugProjection();
            spriteRenderer.begin();
            this.engine.drawBackground(spriteRenderer);
            this.engine.drawEntities(spriteRenderer);
            spriteRenderer.end();
            // The overlay and Box2D outlines are drawn after the sprite batch ends, so they appear
            // on top. The outlines use the debug camera's matrix so they line up with the debug
            // viewport.
            this.engine.renderOverlay();
            this.debugRenderer.render(this.engine.getWorld(), this.getDebugCamera().combined);
        }
        else {
            this.getViewport().apply();
            spriteRenderer.useWorldProjection();
            spriteRenderer.begin();
            this.engine.drawBackground(spriteRenderer);
            this.engine.drawEntities(spriteRenderer);
            spriteRenderer.end();
            this.engine.renderOverlay();
        }
    }
    @Override
    protected void renderHud(final SpriteRenderer spriteRenderer, final float n) {
        spriteRenderer.beginHud();
        if (!Tooltip.text.isEmpty()) {
            // The pointer position is converted to stage coordinates, and the tooltip is drawn 20
            // units above it.
            final Vector2 screenToStageCoordinates = this.getStage().screenToStageCoordinates(new Vector2((float)Gdx.input.getX(), (float)Gdx.input.getY()));
            // Colour cycles through the hues over three seconds
            final float n2 = System.currentTimeMillis() % 3000L / 3000.0f;
            // Each channel is a sine wave offset by a third of a cycle. At n2 = 0, red is 0.5,
            // green is about 0.93 and blue is about 0.07.
            spriteRenderer.drawText(FontRegistry.labelFont, Tooltip.text, screenToStageCoordinates.x, screenToStageCoordinates.y + 20.0f, TextAlign.CENTER, 30.0f, new Color(0.5f + 0.5f * MathUtils.sin(6.2831855f * n2), 0.5f + 0.5f * MathUtils.sin(6.2831855f * n2 + 2.0943952f), 0.5f + 0.5f * MathUtils.sin(6.2831855f * n2 + 4.1887903f), 1.0f));
        }
        // Offsets include the safe insets so the text clears notches and rounded corners.
        spriteRenderer.drawText(FontRegistry.bodyFont, "Zoom: " + spriteRenderer.getCamera().zoom, 15.0f + Gdx.graphics.getSafeInsetLeft(), 35.0f + Gdx.graphics.getSafeInsetBottom(), TextAlign.LEFT, 20.0f, Color.WHITE);
        spriteRenderer.drawText(FontRegistry.bodyFont, "FPS: " + Gdx.graphics.getFramesPerSecond() + " - Ping: " + NetworkState.ping + " ms", 15.0f + Gdx.graphics.getSafeInsetLeft(), 15.0f + Gdx.graphics.getSafeInsetBottom(), TextAlign.LEFT, 20.0f, Color.WHITE);
        // Closes the batch opened by beginHud.
        spriteRenderer.end();
    }
    public final Engine getEngine() {
        return this.engine;
    }
    @Override
    public final void dispose() {
        // onDispose runs after the engine is disposed, so subclass cleanup should not touch the
        // world.
        this.engine.dispose();
        this.debugRenderer.dispose();
        this.onDispose();
    }
    protected abstract void onDispose();
}
