package com.a.c;

import com.a.c.c.j.Item;
import com.a.c.c.u.RecordRegistry;
import com.badlogic.gdx.utils.Array;

/** The game's shared UI state: the running item cooldown the HUD buttons show, the timers the HUD toast lists. */
public final class PhysicsWorld {
    /** When the running cooldown began (ms) and how long it lasts (ms, never 0: the buttons divide by it). */
    public static long cooldownStart;
    /**
     * The default of 1 keeps the first division valid before any cooldown has been set.
     */
    public static long cooldownDuration = 1L;
    /**
     * One shared registry, built when the class loads and never replaced.
     */
    public static RecordRegistry records = new RecordRegistry();

    /** The in-world button now offered (a HoverButton is shown for it while its timer runs); null when none. */
    public static com.a.c.f.a.b.a.Button world;

    private PhysicsWorld() {
    }

    /** The state read through an instance; guild is the player's guild (null outside one), listed by the guild panel. */
    public static final PhysicsWorld instance = new PhysicsWorld();
    /**
     * An instance field, so it is reached only through instance.
     */
    public com.a.c.c.d.Guild guild;

    /** What the challenge panel shows: the challenge (palette) chosen, null when none. */
    public static final Scene scene = new Scene();

    public static final class Scene {
        public com.a.c.c.d.Challenge palette;
    }

    /** The objects moving in the world; one leaves it when it reaches where it was sent. */
    public static final Array<com.a.a.a.a.PhysicsComponent> bodies = new Array<>();

    /** What the item panel's check box shows: the game mode of each layer of the world, and whether the option is on. */
    public static final Session session = new Session();

    public static final class Session {
        public final com.badlogic.gdx.utils.IntMap<com.a.c.c.F.GameRules.Mode> modes = new com.badlogic.gdx.utils.IntMap<>();
        public boolean enabled;

        /**
         * IntMap.get gives null for a layer with no mode put in modes, so callers must handle
         * null.
         */
        public com.a.c.c.F.GameRules.Mode resolve(int layer) {
            return modes.get(layer);
        }
    }

    /** The player's card deck the card-selection panel shows: the cards and the index of the chosen one. */
    public static final CardSet cardSet = new CardSet();

    public static final class CardSet {
        public final Array<Item> cards = new Array<>();
        /**
         * An index into cards; it is not changed here when cards grows or shrinks.
         */
        public int selected;
    }

    /** Values shown as text: caption is the count on the card panel's play button. */
    public static final class Text {
        public static int caption;
    }

    /** The menu entries the menu panel lists, one row each. */
    public static final Array<com.a.c.c.h.MenuItem> menuItems = new Array<>();

    /** The story log the message panel shows: its entries (Descriptor id = order), how far the player got, the rewards, and its captions. */
    public static final Labels labels = new Labels();

    public static final class Labels {
        /** The story's data (first-commit t.Pool): its layout holds the log's entries and rewards that the message panel lists. */
        public final com.a.c.c.t.Pool pool = new com.a.c.c.t.Pool();
        /**
         * Same list objects as pool.layout's, read once at construction: additions there show
         * here, but a later replaced layout would not.
         */
        public final Array<com.a.c.c.v.Descriptor> entries = pool.layout.descriptors;
        public int selected;
        public final Array<Item> items = pool.layout.items;
        /**
         * These three start empty rather than null, so they can be joined without a null check.
         */
        public String prefix = "";
        public String emptyText = "";
        public String separator = "";
    }

    /** The score list the score tab shows, one entry per row (icon, name, count); null until the server sends it. */
    public static Array<Item> scores;

    /** The player's card collection (the collection tab's grid shows it). */
    public static final com.badlogic.gdx.utils.Array<com.game.client.data.cards.CardInfo> cards = new com.badlogic.gdx.utils.Array<>();

    /** The cells shown in the slot panel's six slots, and the one that stands for an empty slot. */
    public static final com.badlogic.gdx.utils.Array<com.a.c.c.E.CellFinder> cells = new com.badlogic.gdx.utils.Array<>();
    /**
     * Null until set; slots with no cell show this one.
     */
    public static com.a.c.c.E.CellFinder emptyCell;

    /** Caption of the main screen's play button (hidden string table: blank until set). */
    public static String buttonText = "";

    /** The percent last picked in the menu's percent panel (com.ui.button.TextPercentListener); null until one is. */
    public static Percent percentSource;

    /** The percents the menu's percent panel offers; empty until the server's messages fill it. */
    public static final Array<Percent> percents = new Array<>();

    public static final class Percent {
        /**
         * Final, so a Percent never changes once made; a new value needs a new Percent.
         */
        public final int value;

        public Percent(int value) {
            this.value = value;
        }
    }

    /** The info panel's lines (InfoPanel); null until the server sends them. */
    public static InfoEntries entries;

    public static final class InfoEntries {
        public final Array<com.app.game.model.entries.LabelEntry> entries = new Array<>();
    }

    /** The world's units the auto-play looks at: the selected target, the players and the monsters. */
    public static com.game.client.world.entity.unit.Unit target;
    public static final Array<com.game.client.world.entity.unit.player.Player> players = new Array<>();
    public static final Array<com.game.client.world.entity.unit.sensor.Sensor> sensors = new Array<>();
    /** The skill the player chose to use next (null: none). */
    public static com.a.c.c.TileRegistry.CellFinder selectedSkill;

    /**
     * Replaces the target outright; passing null leaves no target.
     */
    public static void setTarget(com.game.client.world.entity.unit.Unit unit) {
        target = unit;
    }
    /** The timed options running, one cell each in the HUD's option grid (ItemGridPanel). */
    public static final Array<com.app.core.data.option.OptionInfo> items = new Array<>();

    /** Whether the options page leads on to the results page rather than the main page. */
    public static boolean useAltScreen;

    /** The units the hints point at, and the hints' progress (phase, step). */
    public static final Array<com.game.app.view.game.world.unit.Unit> units = new Array<>();
    /**
     * Progress starts at phase 0, step 0 until the hints advance it.
     */
    public static final Progress gameState = new Progress();

    public static final class Progress {
        public int phase;
        public int step;
    }
}
