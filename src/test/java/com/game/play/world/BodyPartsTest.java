/*
 * Starts MainGame in a hidden LWJGL3 window and, inside create, spawns a body with
 * Instance.create, makes it the BodyActor instance and renders the game screen frame by frame,
 * storing what its parts do in fields that the assertions read once the window has exited. It
 * covers movement toward a contact point, facing, the name label and health bar over the body, a
 * countdown, and three timed effects. Each step reads state left by the renders before it, so the
 * order of renders and the sleep matters.
 */
package com.game.play.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.f.a.a.a.EncryptedTextLabel;
import com.a.c.f.a.b.j.BodyActor;
import com.app.client.screen.game.GameScreen;
import com.app.core.factory.Instance;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.app.screens.battle.actors.hud.HealthBarActor;
import com.game.client.MainGame;
import com.game.client.play.world.objects.actors.characters.parts.StringDecryptor;
import com.game.client.play.world.objects.actors.units.Unit;
import org.junit.jupiter.api.Test;

class BodyPartsTest {

    /**
     * Fields, not locals, because they are written inside the adapter's create and read by the
     * assertions after the application's constructor has returned.
     */
    private float startX, endX;
    private com.a.a.b.Limits facing;
    private boolean labelShown, barShown, barShownWithoutBody;
    private float labelX, barX, labelY, barY;
    private boolean unitSkeleton;
    private boolean engineOnBody;
    private boolean handleOnBody, countdownHiddenAtFirst, countdownStacked, phaseFaded, phaseEnded, timedShown, timedEnded, tintedWhileOn, tintClearedAfter, effectsShownWhileOn;

    /** The player's body made as the spawn path does gets its parts: the instructed target moves it, facing the way it goes, its name and bar show stacked over it. */
    @Test
    void playersBodyRunsItsPartsAndShowsItsOverheads() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                new MainGame().create();
                MainGame.instance.showGameScreen();
                GameScreen screen = MainGame.instance.getGameScreen();
                BodyActor body = Instance.create(5, 2f, 3f);
                body.info.id = 5;
                BodyActor.setInstance(body);
                Unit unit = Unit.create(4f, 4f);
                // True only if the unit's entity holds the very StringDecryptor object that its
                // skeleton field refers to.
                unitSkeleton = unit.getEntity().getComponent(StringDecryptor.class) == unit.skeleton;
                screen.render(1f / 60f);
                EncryptedTextLabel label = body.nameLabel;
                HealthBarActor bar = body.healthBar;
                // Read after one render and before body.visible is set, when the test expects the
                // bar to be inactive.
                barShownWithoutBody = bar.isActive();

                body.body.visible = true;
                startX = body.getPosition().x;
                // The contact point is 8 units right of the body at the same height, so the body
                // should move right and face RIGHT.
                body.targetListener.onContact(startX + 8f, body.getPosition().y);
                // Ten frames of 1/60 s each; the assertion wants more than 7 of the 8 units
                // covered in that time.
                for (int i = 0; i < 10; i++) {
                    screen.render(1f / 60f);
                }
                endX = body.getPosition().x;
                facing = body.getDirection();
                labelShown = label.isActive();
                barShown = bar.isActive();
                labelX = label.x;
                barX = bar.x;
                labelY = label.y;
                barY = bar.y;

                // a countdown over the body shows only while it counts, stacked above the others
                countdownHiddenAtFirst = !body.countdownActor.isActive();
                com.a.c.f.a.b.a.ActorRenderer.Renderer texts = new com.a.c.f.a.b.a.ActorRenderer.Renderer();
                texts.text = "";
                // Ends 5 s from now, so the countdown is still running at the next render.
                body.showCountdown(texts, System.currentTimeMillis() + 5000);
                screen.render(1f / 60f);
                // Stacked means placed higher than the bar, which itself sits over the name label.
                countdownStacked = body.countdownActor.isActive() && body.countdownActor.y > bar.y;

                // a timed effect started on the body runs with the world until its time is up
                engineOnBody = body.getEntity().getComponent(com.app.modules.product.binding.action.builtin.state.ResourceResolver.class) != null && body.getEntity().getComponent(com.a.c.f.a.a.IapProductBinding.class) != null;
                handleOnBody = body.getEntity().getComponent(com.app.core.scene.components.handles.RotationHandleLabel.class) == body.rotationHandle;
                // All three effects are started with the same 40 before any render, so they are
                // expected to end together at the render after the sleep.
                body.startTimedEffect(40);
                body.startIntensityEffect(40);
                body.startPhaseEffect(40);
                // Read right after starting and before any render: the phase effect is expected to
                // begin with the tint fully transparent.
                phaseFaded = body.phaseEffect.initialized && body.tint.tint.a == 0f;
                effectsShownWhileOn = body.intensityEffect.isVisible() && body.phaseEffect.isVisible();
                screen.render(1f / 60f);
                timedShown = body.timedEffect.initialized && body.getEntity().getComponent(com.app.game.entity.types.common.effects.TimedEffect.class) == body.timedEffect;
                tintedWhileOn = body.intensityEffect.started;
                // The 60 ms sleep is longer than the 40 the effects were started with, which is
                // what the next render needs in order to find them ended.
                try { Thread.sleep(60); } catch (InterruptedException e) { throw new RuntimeException(e); }
                screen.render(1f / 60f);
                timedEnded = !body.timedEffect.initialized;
                tintClearedAfter = !body.intensityEffect.started;
                phaseEnded = !body.phaseEffect.initialized;
                Gdx.app.exit();
            }
        }, config);
        assertTrue(unitSkeleton);
        // The message shows both positions if the body fell short.
        assertTrue(endX > startX + 7f, startX + " -> " + endX);
        assertEquals(com.a.a.b.Limits.RIGHT, facing);
        assertFalse(barShownWithoutBody);
        assertTrue(labelShown);
        assertTrue(barShown);
        // stacked up from the body's top, each centred on its height: the name (30), then the bar (20)
        assertEquals(labelX, barX, 0.01f);
        assertEquals(labelY + 15f + 10f, barY, 0.01f);
        assertTrue(handleOnBody);
        assertTrue(engineOnBody);
        assertTrue(countdownHiddenAtFirst);
        assertTrue(countdownStacked);
        assertTrue(timedShown);
        assertTrue(tintedWhileOn);
        assertTrue(timedEnded);
        assertTrue(tintClearedAfter);
        assertTrue(phaseFaded);
        assertTrue(effectsShownWhileOn);
        assertTrue(phaseEnded);
    }
}
