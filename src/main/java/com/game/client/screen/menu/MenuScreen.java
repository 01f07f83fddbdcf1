package com.game.client.screen.menu;

import com.a.a.a.c.Base;
import com.a.a.c.SpriteRenderer;
import com.a.c.PhysicsWorld;
import com.app.game.client.fonts.FontLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.github.tommyettinger.textra.TextraLabel;
import com.a.c.f.e.b.MainMenuScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.core.WorldConstants;

/**
 * The menu screen: the stage screen that hosts the menu pages (such as the main menu page) on its stage.
 */
public final class MenuScreen extends Base {
    private MainMenuScreen page;
    /** The menu panel and the button that brings it back: closing the panel (com.ui.button.ToggleClickListener) hides the one and shows the other. */
    public Actor menuPanel;
    public Actor toggleButton;

    /** The percent buttons and the label showing the percent picked (com.ui.button.TextPercentListener). */
    public static final class PercentPanel extends Table {
        public final TextraLabel textLabel = new TextraLabel("", FontLoader.getFont(FontRegistry.labelFont, 24));

        /** A button standing for one percent value. */
        public final class PercentButton extends ContrastTextButton {
            public final PercentPanel panel = PercentPanel.this;
            public final PhysicsWorld.Percent valueSource;

            public PercentButton(PhysicsWorld.Percent valueSource, SpriteRenderer renderer) {
                super(valueSource.value + "%", renderer);
                this.valueSource = valueSource;
            }
        }
    }

    @Override
    protected void create() {
        page = new MainMenuScreen(getSpriteRenderer());
        page.setSize(WorldConstants.scaledWidth, WorldConstants.scaledHeight);
        page.setVisible(false);
        getStage().addActor(page);
    }

    @Override
    protected void update(final float delta) {
        page.update(delta);
    }

    /** Each time the menu shows, its page is shown again (refilled). */
    @Override
    protected void onShow() {
        page.setVisible(true);
    }

    @Override
    protected void onHide() {
        page.setVisible(false);
    }
}
