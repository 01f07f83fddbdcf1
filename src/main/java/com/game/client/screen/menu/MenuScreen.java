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
    /**
     * Set in create(). update, onShow and onHide read it, so they must not run before create().
     */
    private MainMenuScreen page;
    /** The t/a pages (ScreenNavigator.create). */
    public com.a.c.f.e.a.a.a.t.a.ScreenNavigator pages;
    /** The menu panel and the button that brings it back: closing the panel (com.ui.button.ToggleClickListener) hides the one and shows the other. */
    public Actor menuPanel;
    public Actor toggleButton;
    /** The layer the menu shows the player's character on. */
    public com.game.client.screens.main.layers.character.Layer characterLayer;

    /** The percent buttons and the label showing the percent picked (com.ui.button.TextPercentListener). */
    public static final class PercentPanel extends com.a.c.f.e.ParentFirstVisibilityActor {
        public final TextraLabel textLabel = new TextraLabel("", FontLoader.getFont(FontRegistry.labelFont, 24));
        private final Table buttons = new Table();

        public PercentPanel(SpriteRenderer renderer) {
            super(renderer);
            // Both rows span two columns, so the refresh and close buttons added later sit side by
            // side under them.
            add(textLabel).colspan(2).row();
            add(buttons).colspan(2).grow().row();
        }

        /** Shown, the panel lists the state's percents (PhysicsWorld.percents). */
        @Override
        protected void hide() {
            // Each pass through hide() rebuilds the buttons, so they match PhysicsWorld.percents
            // as it is at that moment.
            onHidden();
        }

        /** Lists one button per percent of the state again (also the refresh control's com.ui.button.ResetClickListener). */
        @Override
        public void onHidden() {
            // The old buttons are dropped first. Without this step, each refill would add another
            // full set.
            buttons.clearChildren();
            for (PhysicsWorld.Percent percent : PhysicsWorld.percents) {
                final PercentButton button = new PercentButton(percent, renderer);
                button.addListener(new com.ui.button.TextPercentListener(button, this));
                // Each percent gets a 100 x 50 button with 10 units of spacing. No row() is
                // called, so all the buttons share one row.
                buttons.add(button).size(100f, 50f).space(10f);
            }
        }

        /** A button standing for one percent value. */
        public final class PercentButton extends ContrastTextButton {
            public final PercentPanel panel = PercentPanel.this;
            public final PhysicsWorld.Percent valueSource;

            public PercentButton(PhysicsWorld.Percent valueSource, SpriteRenderer renderer) {
                // The label text is built once here: a value of 25 gives "25%".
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
        // The page covers the whole scaled world area. It stays hidden until onShow makes it
        // visible.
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
        // The percent panel and the button that brings it up (it hides itself); the panel's close control hides the
        // panel and brings the button back (com.ui.button.ToggleClickListener), its refresh control lists it again.
        final PercentPanel percents = new PercentPanel(getSpriteRenderer());
        // In stage units the panel spans x 1280 to 1780 and y 470 to 870. The toggle button's
        // bounds below are set against these edges.
        percents.setBounds(1280f, 470f, 500f, 400f);
        percents.setVisible(false);
        // menuPanel is assigned here and read by the toggle's click listener, so it is set before
        // any click can reach that listener.
        getStage().addActor(menuPanel = percents);
        final ContrastTextButton refresh = new com.ui.button.StyledButton(percents, "", getSpriteRenderer());
        refresh.addListener(new com.ui.button.ResetClickListener(percents));
        // a key released while the panel has the keys lists the percents again, as its refresh control does
        percents.addListener(new com.ui.button.KeyUpListener(percents));
        // The refresh and close buttons are each 133 x 50, so the pair takes 266 of the panel's
        // 500 width.
        percents.add(refresh).size(133f, 50f);
        final Actor close = new com.a.c.f.e.a.a.a.b.TintedPressButton(percents, getSpriteRenderer());
        close.addListener(new com.ui.button.ToggleClickListener(this));
        percents.add(close).size(133f, 50f);
        toggleButton = new com.ui.button.EncryptedStringActor(percents, getSpriteRenderer());
        // The button's top edge, 770 + 100 = 870, lines up with the panel's top, 470 + 400 = 870.
        // Its left edge, 1790, is 10 past the panel's right edge at 1780.
        toggleButton.setBounds(1790f, 770f, 100f, 100f);
        toggleButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                menuPanel.setVisible(true);
                // The panel takes keyboard focus so that its KeyUpListener receives key releases
                // while it is shown.
                getStage().setKeyboardFocus(menuPanel);
                toggleButton.setVisible(false);
            }
        });
        getStage().addActor(toggleButton);
        // the menu's report button (top left)
        getStage().addActor(new com.app.client.screens.menu.widgets.buttons.ReportButton(getSpriteRenderer()));
        // The t/a pages that lead to one another through their navigator (button page, options, results, h/a main page), hidden until opened.
        pages = com.a.c.f.e.a.a.a.t.a.ScreenNavigator.create(getSpriteRenderer());
        // Every navigator page is sized to the scaled world area and starts hidden.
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
        // the menu's overlay and card row, whose entries come from the com.ui.button pools; hidden until shown
        final Overlay overlay = new Overlay(getSpriteRenderer());
        // Index 0 puts this child before the overlay's other children, so it is drawn first,
        // beneath them.
        overlay.addActorAt(0, new com.ui.button.BoundsDrawActor(this, getSpriteRenderer()));
        final ItemRow row = new ItemRow(getSpriteRenderer());
        // Index 0 puts the title before the row's list, so it is drawn first.
        row.addActorAt(0, new com.a.c.f.e.a.a.TitleLabel(this, getSpriteRenderer()));
        for (Actor panel : new Actor[] {overlay, row}) {
            panel.setVisible(false);
            getStage().addActor(panel);
        }
        // The collection's cards, the paged panel, the platform switch and the backdrop dialog, hidden until opened.
        for (Actor panel : new Actor[] {new com.game.client.screens.panels.main.views.tabs.collection.cards.CardPanel(getSpriteRenderer()),
                new com.game.ui.screens.menu.panels.common.base.paged.PagedPanel(getSpriteRenderer()),
                new com.game.client.ui.screen.menu.panel.settings.platform.PlatformSwitchActor(getSpriteRenderer()),
                new com.game.client.ui.screens.menu.dialogs.panels.impl.BackdropPanel(new com.game.engine.core.GameContext(getSpriteRenderer()))}) {
            panel.setVisible(false);
            getStage().addActor(panel);
        }
    }

    @Override
    protected void update(final float delta) {
        // The page advances every frame, whether or not it is visible.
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

        /**
         * Entries come from this pool and are returned to it on every refill.
         */
        private final com.ui.button.ActorPool entries = new com.ui.button.ActorPool(this);
        private final com.badlogic.gdx.scenes.scene2d.ui.Table list = new com.badlogic.gdx.scenes.scene2d.ui.Table();

        public Overlay(com.a.a.c.SpriteRenderer renderer) {
            super(renderer);
            context = renderer;
            addActor(new com.ui.button.DecryptingActor(this, renderer));
            addActor(list);
        }

        /** Runs as the overlay is shown: one entry while an item is equipped, none otherwise. */
        @Override
        protected void hide() {
            // Entries go back to the pool before the table is cleared. Clearing first would leave
            // nothing to free, and every refill would make new entries.
            for (Actor child : list.getChildren()) {
                entries.free(child);
            }
            list.clearChildren();
            // The equipped item is read each time the overlay is shown, so it holds at most one
            // 104 x 104 entry.
            if (com.game.client.MainGame.state.equipped != null) {
                list.add((Actor) entries.obtain()).size(104f);
            }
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

        private final com.ui.button.ButtonGroupPool cards = new com.ui.button.ButtonGroupPool(this);

        private final com.badlogic.gdx.scenes.scene2d.ui.Table list = new com.badlogic.gdx.scenes.scene2d.ui.Table();

        public ItemRow(com.a.a.c.SpriteRenderer renderer) {
            super(renderer);
            cardPool = renderer;
            addActor(list);
        }

        /** Runs as the row is shown: one card for each item of the bag. */
        @Override
        protected void hide() {
            // Cards go back to the pool before the table is cleared, so a refill reuses them
            // instead of making new ones.
            for (Actor child : list.getChildren()) {
                cards.free(child);
            }
            list.clearChildren();
            // There is one card per bag item. For example, 3 items give three 104-wide cards with
            // two 10-unit gaps, 332 wide in all.
            for (int i = 0; i < com.game.client.MainGame.state.items.size; i++) {
                list.add((Actor) cards.obtain()).size(104f).space(10f);
            }
        }

        /** One checkable card of the row. */
        public final class CardButton extends com.game.engine.gui.widgets.common.ThemedButton {
            public CardButton(com.a.a.c.SpriteRenderer renderer) {
                super(renderer);
            }
        }
    }
}
