/*
 * Inside a GameRun, takes the HUD's OverlayGroup, hides its Glow child and calls showOnly for the
 * GLOW layer. The test then checks that Glow is visible, is the last child and so drawn in front,
 * and is the only visible Overlay among the children.
 */
package com.a.c.f.e.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;
import com.game.app.ui.overlay.group.content.panels.Glow;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** showOnly brings the requested layer's overlay to the front and shows it, hiding the other overlays. */
class OverlayGroupTest {
    private static OverlayGroup group;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        failure = GameRun.run(() -> {
            group = MainGame.instance.getGameScreen().hudLayer.get(OverlayGroup.class);
            // Hidden first, so its visibility afterwards can only come from showOnly.
            group.findChild(Glow.class).hide();
            group.showOnly(Layers.GLOW);
        }).failure;
    }

    @Test
    void theRequestedOverlayIsShownOnTopAndTheOthersAreHidden() {
        assertNull(failure);
        final Glow glow = group.findChild(Glow.class);
        assertTrue(glow.isVisible());
        assertSame(glow, group.getChildren().peek());
        // Counts only Overlay children; other visible actors in the group do not count.
        int shown = 0;
        for (Actor child : group.getChildren()) {
            if (child instanceof Overlay && child.isVisible()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
