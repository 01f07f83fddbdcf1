package com.a.c.f.e.a.a.a.t.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.a.c.SpriteRenderer;
import com.a.c.PhysicsWorld;
import com.a.c.f.e.a.a.a.h.a.MainScreen;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The options page's back button and the button page's results button show their page and hide the others. */
class ScreenNavigatorTest {
    private static final List<String> shown = new ArrayList<>();
    private static float forwarded;
    private static Throwable failure;

    @BeforeAll
    static void run() {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        config.setWindowedMode(64, 64);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    scenario();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
    }

    private static void scenario() {
        final OrthographicCamera camera = new OrthographicCamera();
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera,
                new ScreenViewport(camera), new ScreenViewport(camera), new ScreenViewport(camera));
        final ScreenNavigator navigator = new ScreenNavigator();
        final List<Actor> pages = List.of(navigator.add(new MainScreen(renderer)), navigator.add(new ResultsScreen(renderer)),
                navigator.add(new OptionsScreen(renderer, navigator)), navigator.add(new ButtonScreen(renderer, navigator)));
        final OptionsScreen options = (OptionsScreen) pages.get(2);
        final ButtonScreen buttons = (ButtonScreen) pages.get(3);

        new com.badlogic.gdx.scenes.scene2d.Stage(new ScreenViewport(camera)).addActor(options);
        options.layout();
        com.game.client.GameRun.click(options.slider);
        forwarded = com.app.ui.fonts.TickRunner.value;

        click(options.backButton);
        shown.add(visible(pages));
        PhysicsWorld.useAltScreen = true;
        click(options.backButton);
        shown.add(visible(pages));
        PhysicsWorld.useAltScreen = false;
        navigator.goTo(ButtonScreen.class);
        Actor results = null;
        for (Actor child : buttons.getChildren()) {
            if (child instanceof TextButton) results = child;
        }
        click(results);
        shown.add(visible(pages));
    }

    private static String visible(List<Actor> pages) {
        final StringBuilder names = new StringBuilder();
        for (Actor page : pages) {
            if (page.isVisible()) names.append(page.getClass().getSimpleName());
        }
        return names.toString();
    }

    private static void click(Actor button) {
        for (EventListener listener : button.getListeners()) {
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
        }
    }

    @Test
    void theSliderForwardsTheValueItIsSetTo() {
        assertNull(failure);
        assertEquals(50f, forwarded);
    }

    @Test
    void backLeadsToTheMainPageOrWhileTheAltFlagIsSetToTheResultsPageAndTheButtonPageToTheResults() {
        assertNull(failure);
        assertEquals(List.of("MainScreen", "ResultsScreen", "ResultsScreen"), shown);
    }
}
