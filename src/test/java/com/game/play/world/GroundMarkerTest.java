/*
 * Checks the shadow marker drawn under a unit. The test builds a wide static ground whose top is
 * at y 0 and places a unit above it. It renders twice through a sprite batch that records the
 * marker's alpha and y instead of drawing. The unit is at height 0.85 for the first render and at
 * height 3 for the second. The Lwjgl3Application runs create() on its own loop, and its
 * constructor returns only after Gdx.app.exit(), so the assertions see the values recorded there.
 */
package com.game.play.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.BodyTypeCode;
import com.a.a.b.PhysicsBody;
import com.a.a.c.SpriteRenderer;
import com.a.c.f.a.a.range;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.engine.ecs.component.physics.BoxEntity;
import com.game.engine.physics.PhysicsWorld;
import com.game.world.level.content.objects.terrain.Terrain;
import org.junit.jupiter.api.Test;

class GroundMarkerTest {

    /**
     * The alpha fields start at -1 so that a render which never draws the marker fails the alpha
     * assertions.
     */
    private float nearAlpha = -1f;
    private float markerY;
    private float farAlpha = -1f;

    /** The marker under a unit sits on the ground its ray finds, fading out as the unit rises 1.8 above it. */
    @Test
    void markerStandsOnTheGroundBelowAndFadesWithHeight() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        // The window stays hidden because the test needs only a GL context.
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                Stage stage = new Stage(world);
                // The anonymous subclass overrides onDestroy with an empty body and is positioned
                // 0.1 below the origin, so the ground box's centre sits under y 0.
                PhysicsComponent ground = new PhysicsComponent(stage) {
                    @Override
                    protected void onDestroy() {
                    }
                }.setPosition(0f, -0.1f);
                new PhysicsBody(BodyTypeCode.STATIC, ground.getEntity()).setOffset(ground.getPosition());
                // The Terrain.Surface user data marks this box as ground.
                new BoxEntity(2000f, 20f, Vector2.Zero, ground.getEntity()).setUserData(new Terrain.Surface());
                // The unit stands 0.85 above the ground's top, so the expected alpha is (1.8 -
                // 0.85) / 1.8, about 0.53.
                Unit unit = Unit.create(0.5f, 0.85f);
                new range(unit.getEntity());
                world.flush();
                SpriteRenderer renderer = new SpriteRenderer(null, null, null, null, null, null);
                // The batch overrides setColor to keep the last alpha it was given. draw then
                // files that alpha under near or far, based on where the unit is at the moment of
                // drawing.
                renderer.setBatch(new SpriteBatch() {
                    private float alpha;

                    @Override
                    public void setColor(float r, float g, float b, float a) {
                        alpha = a;
                    }

                    @Override
                    public void draw(TextureRegion region, float x, float y, float width, float height) {
                        // The threshold of 1 separates the first render (y 0.85) from the second
                        // (y 3).
                        if (unit.getPosition().y < 1f) {
                            nearAlpha = alpha;
                            markerY = y;
                        } else {
                            farAlpha = alpha;
                        }
                    }
                });
                world.step(1f / 60f);
                world.render(renderer);
                // At height 3 the unit is more than 1.8 above the ground, so the marker must be
                // fully transparent.
                unit.setPosition(0.5f, 3f);
                world.step(1f / 60f);
                world.render(renderer);
                world.dispose();
                // Exiting stops the application loop, which lets the constructor call above
                // return.
                Gdx.app.exit();
            }
        }, config);
        assertEquals(0f, markerY, 0.01f);
        assertEquals((1.8f - 0.85f) / 1.8f, nearAlpha, 0.02f);
        assertEquals(0f, farAlpha, 0f);
    }
}
