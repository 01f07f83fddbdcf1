/*
 * Builds a 4 by 4 grid of 100-unit tiles with one layer inside a hidden Lwjgl3Application. All
 * sixteen cells get the same tile record except cell 10, which is left empty. The grid is rendered
 * through a proxy Batch that records the x and y of every five-argument draw. The camera is 1 by 1
 * and centred at (1.5, 1.5). The test expects eight draws, the first at (1, 1) and the last at (3,
 * 3).
 */
package com.app.game.screen.main.parts.map.layers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.a.a.a.c.Stage;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.game.core.data.records.RecordRegistry;
import com.game.core.data.records.width;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.world.entities.objects.sensors.SensorBody;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

class TileGridRendererTest {

    /** Only the cells in the camera's view (and one past its right and top edges, inside the grid) are drawn, each at its cell; empty cells are skipped. */
    @Test
    void drawsTheTilesInViewAtTheirCells() {
        final Array<Vector2> drawn = new Array<>();
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                TileGridRenderer grid = new TileGridRenderer(new SensorBody(new Stage(world)).getEntity());
                // Columns and rows are set before addLayer, and the loop below then fills the
                // layer with exactly 16 cells.
                grid.columns = grid.rows = 4;
                grid.tileWidth = grid.tileHeight = 100;
                grid.addLayer();
                // A minimal sheet with height 32 and no templates. The one record built from it is
                // reused for every filled cell.
                width sheet = new width();
                sheet.height = 32;
                sheet.templates = new RecordRegistry.template[0];
                RecordRegistry tile = new RecordRegistry(sheet, 1, (byte) 0);
                for (int i = 0; i < 16; i++) {
                    // Cell 10 is column 2 of row 2 in a 4-wide grid, which lies inside the drawn
                    // block from (1, 1) to (3, 3). That block has nine cells, and skipping the
                    // empty one leaves the eight draws asserted below.
                    grid.layers.first().add(i == 10 ? null : tile);
            }
            OrthographicCamera camera = new OrthographicCamera(1f, 1f);
            camera.position.set(1.5f, 1.5f, 0f);
            ScreenViewport viewport = new ScreenViewport(camera);
            SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera, viewport, viewport, viewport);
            // The proxy records the second and third arguments, x and y, of each five-argument
            // draw. It answers false to boolean methods and null to everything else.
            renderer.setBatch((Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] {Batch.class}, (proxy, method, args) -> {
                if (method.getName().equals("draw") && args.length == 5) {
                    drawn.add(new Vector2((Float) args[1], (Float) args[2]));
                }
                return method.getReturnType() == boolean.class ? false : null;
            }));
            grid.render(renderer);
            world.dispose();
            Gdx.app.exit();
            }
        }, config);
        assertEquals(8, drawn.size);
        assertEquals(new Vector2(1f, 1f), drawn.first());
        assertEquals(new Vector2(3f, 3f), drawn.peek());
    }
}
