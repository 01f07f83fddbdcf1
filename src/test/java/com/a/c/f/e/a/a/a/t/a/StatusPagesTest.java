package com.a.c.f.e.a.a.a.t.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.Connector;
import com.game.client.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.screen.menu.MenuScreen;
import org.junit.jupiter.api.Test;

/** The menu screen holds the status pages: with no game active its button page offers reset, which asks the server (cmd 21 sub 8). */
class StatusPagesTest {
    private static boolean onMenu, resetShown;

    @Test
    void theMenuStatusPageResets() throws Exception {
        final GameRun run = GameRun.run(() -> {
            new Connector().start();
            final MenuScreen menu = MainGame.instance.getMenuScreen();
            GameState.active = false;
            menu.statusPages.goTo(ButtonScreen.class);
            ButtonScreen page = null;
            for (Actor actor : menu.getStage().getActors())
                if (actor instanceof ButtonScreen) page = (ButtonScreen) actor;
            onMenu = page != null && page.isVisible();
            for (Actor child : page.getChildren())
                if (child instanceof StyledButton) {
                    resetShown = child.isVisible();
                    click(child);
                }
        }, text -> text.contains("cmd=21"));
        assertNull(run.failure);
        assertTrue(onMenu);
        assertTrue(resetShown);
        assertTrue(run.printed.contains("cmd=21 sub=8"), run.printed);
    }
}
