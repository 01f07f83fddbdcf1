package com.a.c.f.e.b;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The menu page's choose button saves the selected class; the reset button of its MenuButtons forgets it. */
class MenuPageChoiceTest {
    private static String chosen, afterReset, expected;

    @Test
    void chooseSavesTheSelectedClassAndResetForgetsIt() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MainMenuScreen page = first(MainGame.instance.getMenuScreen().getStage().getRoot(), MainMenuScreen.class);
            expected = String.valueOf(page.selectedItem.id);
            click(first(page, PlainLabelButton.class));
            chosen = Gdx.app.getPreferences("settings").getString("selection", null);
            click(first(page, EncryptedButton.class));
            afterReset = Gdx.app.getPreferences("settings").getString("selection", null);
        });
        assertNull(run.failure);
        assertEquals(expected, chosen);
        assertEquals("", afterReset);
    }

    private static <T> T first(Group group, Class<T> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof Group) {
                final T found = first((Group) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
