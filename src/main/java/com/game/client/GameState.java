package com.game.client;

import com.badlogic.gdx.utils.Array;
import com.game.client.data.chat.ChatMessage;

/** What the server has told the client and the menu panels show (MainGame.state). */
public final class GameState {
    /** Whether a game is under way (the menu's button page then offers to continue it instead of a reset). */
    public static boolean active;
    /** The chat's logs (ChatMessage entries): a channel's line goes to its batch and to the first two, which hold all
     * channels; the chat panel lists firstBatch and rebuilds its list when firstChanged is set, clearing it. */
    public final com.app.core.data.batch.Batches chat = new com.app.core.data.batch.Batches();
    /** Set to start the screen's fade-in again (FadeOverlay clears it). */
    public boolean dirty;

    /** The player's own row of the ranking shown (the ranking panel's bottom row). */
    public com.game.client.data.ranking.RankingEntry playerEntry;

    /** The player's hero, the item it has equipped, its bag and the effects it is under (summary and inventory panels). */
    public final Hero hero = new Hero();
    /**
     * Starts null.
     */
    public com.a.c.c.j.Item equipped;
    public final Array<com.a.c.c.j.Item> items = new Array<>();
    public final Array<com.a.c.c.j.Effect> effects = new Array<>();
    /** The entries of the action list (ActionPanel), one row each. */
    public static final Array<com.game.client.data.entries.ItemEntry> entries = new Array<>();

    /** The hero's name and the skeleton skins it wears. */
    public static final class Hero {
        /**
         * Texts start empty, not null, so they can be drawn before the server fills them.
         */
        public String name = "";
        public String skin = "";
        public String outfit = "";
        /**
         * Starts at 0.
         */
        public int visibility;
    }

    /** The lines of the item panel's log (ItemListPanel) and whether they changed since it last rebuilt its list. */
    public boolean itemsChanged;
    public final Array<ChatMessage> itemMessages = new Array<>();

    /** The message dialog's conversations (ItemDialog) and whether the list changed since it last rebuilt it. */
    public boolean pagesChanged;
    public final Array<com.a.c.c.o.PageView> pages = new Array<>();

    /** The choices offered for items, one row each in the choice list (g.a.ItemListPanel). */
    public final Array<com.a.c.f.e.a.a.a.g.a.ItemListPanel.Entry> choices = new Array<>();

    /** The trade open with another player (the trade window shows both sides). */
    public final Trade trade = new Trade();

    public static final class Trade {
        /**
         * The player's side and the partner's side are separate arrays, filled in place.
         */
        public final com.badlogic.gdx.utils.Array<com.a.c.c.j.Item> items = new com.badlogic.gdx.utils.Array<>();
        public final com.badlogic.gdx.utils.Array<com.a.c.c.j.Item> partnerItems = new com.badlogic.gdx.utils.Array<>();
        /** Gold offered by each side; the player cannot offer more than maxAmount. */
        public int amount, partnerAmount, maxAmount;
        /**
         * All four flags start false. Each side both confirms and accepts, and each flag is set on
         * its own.
         */
        public boolean confirmed, accepted, partnerConfirmed, partnerAccepted;
        /**
         * The partner's name starts empty, not null.
         */
        public String partnerName = "";
        public final com.a.c.f.a.b.j.ProfileManager.Profile partner = new com.a.c.f.a.b.j.ProfileManager.Profile();
        public int partnerLevel;
    }

    /** What the level-select frame shows. */
    public final com.game.client.state.data.Direction direction = new com.game.client.state.data.Direction();

    /** The player's stats; limit caps the amount asked for in an editor row (ValueFieldListener). */
    public final Stats stats = new Stats();

    public static final class Stats {
        /**
         * 0 until set, so the editor rows cap the asked amount at 0 until then.
         */
        public int limit;
    }

    /** The player's figures, counts and sizes the general tab's stats lines show (com.a.c.f.e.a.a.a.f); the server's messages would fill them. */
    public final com.a.c.c.t.Metrics metrics = new com.a.c.c.t.Metrics();
    public final com.app.client.data.stats.Tally tally = new com.app.client.data.stats.Tally();
    public final com.a.c.c.t.Settings sizes = new com.a.c.c.t.Settings();

    /** The world the option dialog lists (OptionDialog): its options, the state of the player's option per layer, and the sound box. */
    public static World world;

    public static final class World {
        public final Array<com.game.app.data.options.OptionData> options = new Array<>();
        /**
         * Keyed by layer.
         */
        public final com.badlogic.gdx.utils.IntMap<com.game.app.data.options.OptionData.State> states = new com.badlogic.gdx.utils.IntMap<>();
        public boolean soundEnabled;

        /**
         * The stored state for this layer, or null when the layer has none.
         */
        public com.game.app.data.options.OptionData.State optionFor(int layer) {
            return states.get(layer);
        }
    }

    /**
     * Hands back the instance MainGame holds. This class creates none itself.
     */
    public static GameState getInstance() {
        return com.game.client.MainGame.state;
    }

    /** The game screen's slide menu, as the secret toggle (SecretToggleButton) opens it. */
    public final Menu menu = new Menu();

    /**
     * Reaches the slide menu through the game screen's HUD layer each call, so a game screen must
     * exist.
     */
    public static final class Menu {
        public void setOpen(boolean open) {
            // Slides only when the current state differs from the wanted one, so asking twice for
            // the same state does nothing.
            com.a.c.f.e.a.a.SlideMenu slideMenu = com.game.client.MainGame.instance.getGameScreen().hudLayer.get(com.a.c.f.e.a.a.SlideMenu.class);
            if (slideMenu.isOpen() != open)
                slideMenu.slide();
        }
    }
}
