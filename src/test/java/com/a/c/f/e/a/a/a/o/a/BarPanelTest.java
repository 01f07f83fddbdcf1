package com.a.c.f.e.a.a.a.o.a;

import static com.game.client.GameRun.click;
import static com.game.client.GameRun.first;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.GameClient;
import com.game.client.GameRun;
import com.game.client.model.bars.entries.BarEntry;
import com.game.client.MainGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The bar panel of the game screen's HUD: its button asks for the next reached reward, then the last one, then nothing; its bar fills by the time reached. */
class BarPanelTest {
    private static Throwable failure;
    private static final List<Float> heights = new ArrayList<>();
    private static List<String> lines;

    @BeforeAll
    static void run() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final BarPanel panel = MainGame.instance.getGameScreen().hudLayer.get(BarPanel.class);
            clickThrice(panel);
            drawBar(panel);
        }, printed -> {
            // Fewer than two cmd=27 lines means the two expected requests have not both been
            // printed.
            if (lines(printed).size() < 2) return false;
            // a while longer for a third request, which must not come
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return true;
        });
        failure = run.failure;
        lines = lines(run.printed);
    }

    @Test
    void theButtonAsksForTheNextRewardThenTheLastOneThenNothing() {
        assertNull(failure);
        // Sub 77 (0x4d), then sub 78 (0x4e), both carrying 9 from spriteRenderer. The third click
        // must add no line.
        assertEquals(List.of("tcp cmd=27 sub=77 bytes=4d 00 00 00 09", "tcp cmd=27 sub=78 bytes=4e 00 00 00 09"), lines);
    }

    private static void clickThrice(BarPanel panel) {
        panel.setVisible(true);
        panel.setSize(600, 600);
        panel.validate();
        final Actor button = first(panel, BarPanel.BarHost.class);
        // Each click follows one state change: first count 1, then index 1, then ready. The
        // expected lines show what each state sends.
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

    /** The panel's progress bar drawn on a batch that notes the height of each region (the fill) drawn. */
    private static void drawBar(BarPanel panel) {
        // Records heights instead of drawing, so no texture is needed. Only this five-argument
        // draw is recorded; regions drawn through another overload leave no height.
        final PolygonSpriteBatch batch = new PolygonSpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y, float width, float height) {
                heights.add(height);
            }
        };
        MainGame.instance.getGameScreen().getSpriteRenderer().setBatch(batch);
        // Steps at 10, 20 and 30 make the first and last steps, with one between.
        for (float time : new float[] {10, 20, 30}) {
            final BarEntry entry = new BarEntry();
            entry.time = time;
            GameClient.bars.queue.add(entry);
        }
        // (15 - 10) / (30 - 10) = 0.25, and 0.25 of the 240 bar is 60.
        GameClient.bars.time = 15;
        // The actor draws between begin and end, as libGDX batches require.
        batch.begin();
        first(panel, ProgressBarActor.class).draw(batch, 1);
        batch.end();
    }

    private static List<String> lines(String printed) {
        final List<String> lines = new ArrayList<>();
        // Only cmd=27 lines count, and \R splits on any kind of line break.
        for (String line : printed.split("\\R")) if (line.startsWith("tcp cmd=27")) lines.add(line);
        return lines;
    }
}
