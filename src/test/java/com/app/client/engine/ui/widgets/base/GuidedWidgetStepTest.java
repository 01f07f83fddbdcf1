/*
 * Builds a Host whose registry holds a Hud, a Ticker, an itemPool and a Screen, plus an
 * EncryptedStrings step bound to it, afresh for each test because these are instance fields. The
 * first test drives isActive through GameContext.state's count and offset and the Hud's
 * visibility. The second calls activate twice, once with every window showing and once after
 * hiding the ticker and screen, and reads where the step points.
 */
package com.app.client.engine.ui.widgets.base;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.GameContext;
import com.app.client.engine.core.world.bodies.Body;
import com.app.client.engine.ui.widgets.base.impl.EncryptedStrings;
import com.app.client.engine.ui.widgets.common.screens.ComponentType;
import com.app.client.engine.ui.widgets.common.screens.Screen;
import com.app.client.engine.ui.widgets.common.screens.hud.Hud;
import com.app.client.engine.ui.widgets.common.screens.pool.itemPool;
import com.app.client.engine.ui.widgets.common.screens.ticker.Ticker;
import com.app.core.gui.host.Host;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

/** The guided step of widgets/base/impl: when it applies, and where it points with the item window or only the world showing. */
class GuidedWidgetStepTest {
    static {
        Gdx.files = new HeadlessFiles(); // tables lay out their cells with Gdx.files set
    }

    private final Host host = new Host() {};
    private final Hud hud = new Hud();
    private final Ticker ticker = new Ticker();
    private final itemPool pool = new itemPool();
    private final Screen screen = new Screen();
    private final EncryptedStrings step = new EncryptedStrings(host);

    GuidedWidgetStepTest() {
        for (Actor window : new Actor[] {hud, ticker, pool, screen}) {
            host.registry.add(window);
        }
    }

    @Test
    void appliesAtTheSixthCountAndSecondOffsetUnlessTheHudShows() {
        // Count 6 with offset 1 is the case that applies, yet the step stays inactive while the
        // Hud is visible. Hiding the Hud activates it, and moving offset to 2 deactivates it
        // again.
        GameContext.state.count = 6;
        GameContext.state.offset = 1;
        assertFalse(step.isActive());
        hud.setVisible(false);
        assertTrue(step.isActive());
        GameContext.state.offset = 2;
        assertFalse(step.isActive());
    }

    @Test
    void pointsAtTheItemWindowsPrimaryPartOrElseAtTheBodyOfDefinitionTwo() {
        final Actor primary = new Actor();
        pool.put(ComponentType.PRIMARY, primary);
        pool.getBody().panel.content.type = 7;
        step.activate();
        assertSame(pool, step.current);
        assertSame(primary, step.table);

        // With the ticker and screen hidden, the step no longer points at the pool's part. It
        // selects the body whose definition id is 2, whose shape was set to 40, 50.
        ticker.setVisible(false);
        screen.setVisible(false);
        final Body body = new Body();
        body.data.definition.id = 2;
        body.getShape().set(40, 50);
        GameContext.bodies.add(body);
        step.activate();
        assertTrue(step.selected.epsilonEquals(40, 50));
    }
}
