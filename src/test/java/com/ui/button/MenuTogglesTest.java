package com.ui.button;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.PhysicsWorld;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.client.MainGame;
import com.game.client.screen.menu.MenuScreen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The menu screen's panel closes back to its toggle button; a percent button shows its percent in its panel's label (hidden window). */
class MenuTogglesTest {
    private static Throwable failure;
    private static MenuScreen menu;
    private static MenuScreen.PercentPanel percents;
    private static MenuScreen.PercentPanel.PercentButton half;

    @BeforeAll
    static void run() {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    new MainGame().create();
                    menu = MainGame.instance.getMenuScreen();
                    menu.menuPanel = new Actor();
                    menu.toggleButton = new Actor();
                    menu.toggleButton.setVisible(false);
                    new ToggleClickListener(menu).clicked(new InputEvent(), 0f, 0f);

                    percents = new MenuScreen.PercentPanel();
                    half = percents.new PercentButton(new PhysicsWorld.Percent(50), menu.getSpriteRenderer());
                    percents.add(half);
                    half.addListener(new TextPercentListener(half, percents));
                    ((ClickListener) half.getListeners().peek()).clicked(new InputEvent(), 0f, 0f);
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
    }

    @Test
    void closingThePanelHidesItAndShowsTheToggleButton() {
        assertNull(failure);
        assertFalse(menu.menuPanel.isVisible());
        assertTrue(menu.toggleButton.isVisible());
    }

    @Test
    void aPercentButtonBecomesThePickedPercentAndItsLabelShowsIt() {
        assertNull(failure);
        assertSame(half.valueSource, PhysicsWorld.percentSource);
        assertEquals("50%", percents.textLabel.storedText);
    }
}
