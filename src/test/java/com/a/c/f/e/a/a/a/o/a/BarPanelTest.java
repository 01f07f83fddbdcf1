package com.a.c.f.e.a.a.a.o.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.game.client.GameClient;
import com.game.client.model.bars.entries.BarEntry;
import com.game.client.MainGame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The bar panel of the game screen's HUD: its button asks for the next reached reward, then the last one, then nothing; its bar fills by the time reached. */
class BarPanelTest {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static Throwable failure;
    private static final List<Float> heights = new ArrayList<>();
    private static List<String> lines;

    @BeforeAll
    static void run() throws Exception {
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        System.setProperty("server.port", String.valueOf(server.port()));
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    new MainGame().create();
                    clickThrice();
                    drawBar();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        lines = lines();
        for (int i = 0; i < 40 && lines.size() < 2; i++) {
            Thread.sleep(50);
            lines = lines();
        }
        Thread.sleep(200);
        lines = lines();
        new Connector().shutdown();
        server.close();
    }

    @Test
    void theButtonAsksForTheNextRewardThenTheLastOneThenNothing() {
        assertNull(failure);
        assertEquals(List.of("tcp cmd=27 sub=77 bytes=4d 00 00 00 09", "tcp cmd=27 sub=78 bytes=4e 00 00 00 09"), lines);
    }

    private static void clickThrice() {
        final BarPanel panel = MainGame.instance.getGameScreen().hudLayer.get(BarPanel.class);
        panel.setVisible(true);
        panel.setSize(600, 600);
        panel.validate();
        Actor button = null;
        for (Actor child : panel.getChildren()) if (child instanceof BarPanel.BarHost) button = child;
        GameClient.bars.spriteRenderer = 9;
        GameClient.bars.count = 1;
        click(button);
        GameClient.bars.index = 1;
        click(button);
        GameClient.bars.ready = true;
        click(button);
    }

    @Test
    void theBarFillsByTheTimeReachedBetweenTheFirstAndLastStep() {
        assertNull(failure);
        // three steps 120 apart make a 240 high bar, filled a quarter: time 15 of 10 to 30
        assertEquals(List.of(60f), heights);
    }

    /** The progress bar drawn on a batch that notes the height of each region (the fill) drawn. */
    private static void drawBar() {
        final OrthographicCamera camera = new OrthographicCamera();
        final ScreenViewport viewport = new ScreenViewport(camera);
        final PolygonSpriteBatch batch = new PolygonSpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y, float width, float height) {
                heights.add(height);
            }
        };
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera, viewport, viewport, viewport);
        renderer.setBatch(batch);
        for (float time : new float[] {10, 20, 30}) {
            final BarEntry entry = new BarEntry();
            entry.time = time;
            GameClient.bars.queue.add(entry);
        }
        GameClient.bars.time = 15;
        final ProgressBarActor bar = new ProgressBarActor(null, renderer);
        batch.begin();
        bar.draw(batch, 1);
        batch.end();
    }

    private static List<String> lines() {
        final List<String> lines = new ArrayList<>();
        for (String line : printed.toString().split("\\R")) if (line.startsWith("tcp cmd=27")) lines.add(line);
        return lines;
    }
}
