package com.game.client.screen.menu;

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
public final class MenuScreen extends com.game.client.screens.main.MainScreen {
    private MainMenuScreen page;
    /** The t/a pages (ScreenNavigator.create). */
    public com.a.c.f.e.a.a.a.t.a.ScreenNavigator pages;
    /** The menu panel and the button that brings it back: closing the panel (com.ui.button.ToggleClickListener) hides the one and shows the other. */
    public Actor menuPanel;
    public Actor toggleButton;
    /** The layer the menu shows the player's character on. */
    public com.game.client.screens.main.layers.character.Layer characterLayer;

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
        // The character layer under the pages: the character picked stands on it (Layer.shake).
        characterLayer = new com.game.client.screens.main.layers.character.Layer(this);
        page = new MainMenuScreen(getSpriteRenderer());
        page.setSize(WorldConstants.scaledWidth, WorldConstants.scaledHeight);
        page.setVisible(false);
        getStage().addActor(page);
        // the button at the top right that leads into the game screen
        getStage().addActor(new com.game.app.screens.main.widgets.buttons.ThemedClickButton(getSpriteRenderer()));
        final com.game.core.ui.menu.screens.main.panels.list.ListPanel list = new com.game.core.ui.menu.screens.main.panels.list.ListPanel(getSpriteRenderer());
        list.setVisible(false);
        getStage().addActor(list);
        // The options and project pages, hidden until opened.
        for (Actor panel : new Actor[] {new com.app.client.ui.screens.menu.entries.panels.options.DecryptingActor(getSpriteRenderer()),
                new com.app.ui.screen.main.view.panel.menu.project.ProjectMenuPanel(this)}) {
            panel.setVisible(false);
            getStage().addActor(panel);
        }
        // the menu's report button (top left)
        getStage().addActor(new com.app.client.screens.menu.widgets.buttons.ReportButton(getSpriteRenderer()));
        // The t/a pages that lead to one another through their navigator (button page, options, results, h/a main page), hidden until opened.
        pages = com.a.c.f.e.a.a.a.t.a.ScreenNavigator.create(getSpriteRenderer());
        for (Actor panel : pages.pages()) {
            panel.setSize(WorldConstants.scaledWidth, WorldConstants.scaledHeight);
            panel.setVisible(false);
            getStage().addActor(panel);
        }
        // The menu's inventory: the bag's items not ready yet (ReadyPredicate), hidden until opened.
        final com.a.c.f.e.a.a.a.f.InventoryPanel inventory = new com.a.c.f.e.a.a.a.f.InventoryPanel(getSpriteRenderer(), com.a.c.f.e.a.a.a.f.InventoryPanel.Mode.DEFAULT);
        inventory.setFilter(new com.ui.button.ReadyPredicate(this));
        inventory.setVisible(false);
        getStage().addActor(inventory);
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

    /** An overlay of the menu whose entries come from com.ui.button.ActorPool. */
    public static final class Overlay extends com.a.c.f.e.ParentFirstVisibilityActor {
        /** The renderer the pooled entries are built with. */
        public final com.a.a.c.SpriteRenderer context;

        public Overlay(com.a.a.c.SpriteRenderer renderer) {
            super(renderer);
            context = renderer;
        }

        /** One pooled entry of the overlay: a click opens the item dialog for the equipped item (com.ui.button.ButtonClickAction). */
        public final class Entry extends com.a.c.f.e.ParentFirstVisibilityActor {
            public Entry(com.a.a.c.SpriteRenderer renderer) {
                super(renderer);
                addListener(new com.ui.button.ButtonClickAction(this, Overlay.this));
            }
        }
    }

    /** A row of the menu whose cards come from com.ui.button.ButtonGroupPool, which keeps them in one button group. */
    public static final class ItemRow extends com.a.c.f.e.ParentFirstVisibilityActor {
        /** The renderer the pooled cards are built with. */
        public final com.a.a.c.SpriteRenderer cardPool;

        public ItemRow(com.a.a.c.SpriteRenderer renderer) {
            super(renderer);
            cardPool = renderer;
        }

        /** One checkable card of the row. */
        public final class CardButton extends com.game.engine.gui.widgets.common.ThemedButton {
            public CardButton(com.a.a.c.SpriteRenderer renderer) {
                super(renderer);
            }
        }
    }
}
