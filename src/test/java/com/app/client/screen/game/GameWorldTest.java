/*
 * Starts a hidden Lwjgl3 application with audio disabled. Its create builds MainGame, enters the
 * game screen and sizes the level to 100 by 100. It makes a unit with Unit.create(4f, 4f) and
 * gives it a static physics body at its position, a circle of radius 25 and a SteeringBehavior. It
 * renders 180 frames of one sixtieth of a second, three seconds in all, and the test requires the
 * unit to end more than 1 closer to the point 0.5, 0.5 than it started.
 */
package com.app.client.screen.game;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.b.BodyTypeCode;
import com.a.a.b.PhysicsBody;
import com.a.c.f.a.b.l.a.a.SteeringBehavior;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.game.client.MainGame;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.engine.ecs.component.physics.CircleEntity;
import org.junit.jupiter.api.Test;

class GameWorldTest {

    private float startDistance;
    private float endDistance;

    /** The game screen hosts the world: a unit made once the game is entered moves as the screen's frames run. */
    @Test
    void unitMadeInTheGameScreensWorldMovesWithItsFrames() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                // A fixed seed keeps any random choices made while the world is set up and stepped
                // the same on every run.
                MathUtils.random.setSeed(9);
                new MainGame().create();
                MainGame.instance.showGameScreen();
                GameScreen screen = MainGame.instance.getGameScreen();
                screen.level.width = 100f;
                screen.level.height = 100f;
                Unit unit = Unit.create(4f, 4f);
                new PhysicsBody(BodyTypeCode.STATIC, unit.getEntity()).setOffset(unit.getPosition());
                new CircleEntity(Vector2.Zero, 25f, unit.getEntity());
                new SteeringBehavior(unit);
                Vector2 region = new Vector2(0.5f, 0.5f);
                startDistance = unit.getPosition().dst(region);
                for (int i = 0; i < 180; i++) {
                    screen.render(1f / 60f);
                }
                endDistance = unit.getPosition().dst(region);
                // Exiting inside create ends the application loop, so the constructor returns and
                // the assertion below runs on the recorded distances.
                Gdx.app.exit();
            }
        }, config);
        assertTrue(endDistance < startDistance - 1f, startDistance + " -> " + endDistance);
    }
}
