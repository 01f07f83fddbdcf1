package com.app.game.ui.menu.widget;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.a.a.a.c.Stage;
import com.a.a.c.SpriteRenderer;
import com.app.game.ui.menu.panel.MenuPanel;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.game.engine.physics.PhysicsWorld;
import org.junit.jupiter.api.Test;

class VerticalLayoutTest {
    private final Element low = new Element(20f, true), hidden = new Element(50f, false), high = new Element(30f, true);

    static final class Element extends LayoutElement {
        final boolean visible;
        int drawn;

        Element(float height, boolean visible) {
            size.set(10f, height);
            this.visible = visible;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        @Override
        public void draw(SpriteRenderer renderer, float x, float y) {
            drawn++;
        }
    }

    /** In the world's pass after the batch, a menu's visible elements stack up from its top, each centred on its height; a hidden one leaves no gap. */
    @Test
    void visibleElementsStackUpFromThePanelsTop() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                MenuPanel panel = new MenuPanel(new Stage(world), 100f);
                panel.getPosition().set(200f, 50f);
                panel.layout.addActor(low);
                panel.layout.addActor(hidden);
                panel.layout.addActor(high);
                panel.setActive(true);
                OrthographicCamera camera = new OrthographicCamera();
                ScreenViewport viewport = new ScreenViewport(camera);
                viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
                SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera, viewport, viewport, viewport);
                SpriteBatch batch = new SpriteBatch();
                renderer.setBatch(batch);
                world.flush();
                world.step(0.1f);
                world.renderOverlay(renderer);
                batch.dispose();
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertEquals(1, low.drawn);
        assertEquals(0, hidden.drawn);
        assertEquals(200f, low.x, 0.01f);
        assertEquals(160f, low.y, 0.01f);
        assertEquals(185f, high.y, 0.01f);
    }
}
