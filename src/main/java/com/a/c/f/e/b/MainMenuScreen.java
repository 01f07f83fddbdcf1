/*
 * Builds and runs the main menu page: the constructor places every widget at fixed coordinates,
 * including a scrolling column of item buttons, an info panel, a detail view, a panel of stat
 * bars, a text input with its buttons, a notice that swaps with a bar, and an animated skeleton.
 * refresh rebuilds the column from MenuItem.all() with pooled MenuButtons and selects the first
 * item. select copies that item into the info panel, detail table, stat bars and choose-button
 * target, and resets the animation clock. update advances that clock and grows every bar's fill.
 * Static blocks fill each IV and string table before any instance field reads them.
 */
package com.a.c.f.e.b;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.game.graphics.model.actor.RigActor;
import com.app.ui.fonts.FontRegistry;
import com.game.client.data.menu.MenuItem;
import com.a.c.g.SkeletonCache;
import com.game.client.ui.screen.PanelType;
import com.game.client.ui.screen.menu.widget.InfoPanel;
import com.game.client.ui.screen.menu.widget.TextInput;
import com.a.c.h.Utils;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.TextureLoader;
import com.a.a.g.PooledPair;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.game.client.ui.screen.MenuPage;
import com.game.client.net.MessageSender;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Menu screen with a scrollable item list, an item detail view, stat bars and a text input.
 */
public final class MainMenuScreen extends MenuPage implements Menu, OptionsDialog {

    /**
     * Source of the MenuButtons in the list. refresh frees every MenuButton child of menuTable
     * back here before clearing, then obtains one per item, so buttons are reused across rebuilds
     * instead of being recreated.
     */
    private ButtonPool buttonPool = new ButtonPool(this);

    /**
     * Drawn at full page size in draw before any child. Indexing strings here is possible because
     * the class's static block has already filled the table before any instance is built.
     */
    private TextureRegion backgroundTexture = TextureLoader.load(MainMenuScreen.strings[0x4d7a
            ^ (int) 7797556994683981180L]);

    /**
     * Holds one MenuButton per row inside the left scroll pane; refresh frees its buttons to the
     * pool and then clears it.
     */
    private Table menuTable;

    /**
     * Receives the selected item's title and a one-entry line array in select.
     */
    private InfoPanel infoPanel;

    /**
     * Holds only the selected item's detail view; select clears it before adding the new one, so
     * views never stack.
     */
    private Table detailTable;

    /**
     * Written only by select with a non-null item; onActionClicked sends its id with the entered
     * text.
     */
    MenuItem selectedItem;
    /** The selected class, the choice the page's choose button saves (ButtonClickListener). */
    final OptionsDialog.ClickTarget target = new OptionsDialog.ClickTarget();
    /** The notice bar and the notice: a click on the notice (ToggleVisibilityListener2) shows the bar again and hides the notice. */
    Actor firstView, secondView;

    /**
     * Time elapsed since the current item was selected.
     */
    private float elapsed;

    /**
     * The time in seconds to animate the stat bars in.
     */
    private float animationDuration = 1.0F;

    /**
     * One bar per stat row in hudLabel. select sets bar i's value from item.stats[i]; update gives
     * every bar the same progress.
     */
    private LevelPanel[] statBars;

    /**
     * Its text is read, and checked for blankness, by onActionClicked.
     */
    private TextInput textInput;

    /**
     * Filled once by initIv and passed as the IV to every decrypt call in initStrings.
     */
    public static byte[] iv;
    /**
     * Built once by initStrings; field initializers, the constructor and select read entries by
     * index.
     */
    public static String[] strings;

    static {
        // initIv must run first, because every decrypt call in initStrings passes iv.
        initIv();
        initStrings();
    }

    /**
     * A pooled button showing one menu item.
     */
    final class MenuButton extends ThemedButton {

        /**
         * Each button loads its own frame, spinner, overlay, plate and marker regions when it is
         * created; pooled buttons keep them across reuse, and drawBackground layers them in that
         * order.
         */
        private TextureRegion frame = TextureLoader.load(MenuButton.buttonStrings[0x4f55
                ^ (int) 8405981872856780627L]);
        private TextureRegion spinner = TextureLoader.load(MenuButton.buttonStrings[0x7fee
                ^ 0x7fe9]);
        private TextureRegion overlay = TextureLoader.load(MenuButton.buttonStrings[0x4fa9
                ^ (int) 7323930627168817057L]);
        private TextureRegion plate = TextureLoader.load(MenuButton.buttonStrings[(int) -4567381132961641783L
                ^ 0xac0]);
        private TextureRegion marker = TextureLoader.load(MenuButton.buttonStrings[0x309c
                ^ 0x3096]);

        /**
         * drawBackground loads the icon by this item's iconName, so it must be set before the
         * first draw; refresh sets it on every button it obtains.
         */
        MenuItem item;

        public static byte[] buttonIv;
        public static String[] buttonStrings;

        static {
            // Same order as the outer class: buttonIv must exist before initButtonStrings passes
            // it to each decrypt.
            initButtonIv();
            initButtonStrings();
        }

        public MenuButton(SpriteRenderer buttonRenderer) {
            super(buttonRenderer);

            // The click listener gets both this button and the enclosing screen, so it can act on
            // the page as well as on the button.
            addListener(new QuasaVik75NEKIlILIIiLlLWHatDOYouWanthereHihIhiHaHahAhOhoHOhEHEHEGIRLkun75Closure3(this,
                    MainMenuScreen.this));
        }

        /**
         * Sets the item shown by this button.
         */
        public final MenuButton setRenderer(MenuItem item) {
            // Returns this so refresh can obtain, fill and add a button in one expression.
            this.item = item;
            return this;
        }

        @Override
        protected final void drawBackground() {
            // The gray tint covers every draw below it, text and marker included, until resetColor
            // at the end.
            if (isPressed()) {
                // Darken while pressed.
                renderer.setColor(Color.GRAY);
            }

            // Frame first, 136 wide, raised 27 above the plate. The spinner is inset 12 and 36,
            // the overlay and icon share the same offset (16, 40) so the icon sits inside the
            // overlay, and the plate is drawn at the base.
            renderer.draw(frame, getX(), getY() + 27.0F, 136.0F, 135.0F, Anchor.BOTTOM_LEFT);
            renderer.draw(spinner, getX() + 12.0F, getY() + 36.0F, 115.0F, 115.0F,
                    Anchor.BOTTOM_LEFT, 360.0F);
            renderer.draw(overlay, getX() + 16.0F, getY() + 40.0F, Anchor.BOTTOM_LEFT);
            renderer.draw(plate, getX() + 3.0F, getY(), Anchor.BOTTOM_LEFT);
            renderer.draw(TextureLoader.load(item.iconName), getX() + 16.0F, getY() + 40.0F,
                    Anchor.BOTTOM_LEFT);
            // Text is centred at x + 68, half the 136-wide frame, and 25 up, over the plate.
            renderer.drawText(FontRegistry.bodyFont, buttonStrings[0x1cb1 ^ 0x1cba], getX() + 68.0F, getY() + 25.0F,
                    Anchor.CENTER, 18.0F, Color.WHITE);

            // Only the checked button, which refresh sets on the first row, gets the marker,
            // centred on the button's width and lifted above its top edge by the Utils.oscillate
            // offset.
            if (isChecked()) {
                // Bobbing marker above the checked button.
                renderer.draw(marker, getX() + getWidth() / 2.0F,
                        getY() + getHeight() + Utils.oscillate(1.0F, 5.0F, 10.0F),
                        Anchor.BOTTOM_CENTER);
            }

            // Undoes the pressed tint so later draws on the shared renderer are not grayed.
            renderer.resetColor();
        }

        /**
         * Allocates a fresh IV array and fills its slots from constant expressions; the assignment
         * order has no effect.
         */
        public static void initButtonIv() {
            buttonIv = new byte[0x8fa ^ (int) -8344424700763436822L];
            buttonIv[(int) 5493728531290547984L ^ 0x6717] = (byte) ((int) -7338408227484182977L
                    ^ 0xffffa9d1);
            buttonIv[0x1016 ^ 0x1016] = (byte) ((int) 7116602471207678702L ^ 0xffffcd18);
            buttonIv[(int) -4504672209553309546L ^ 0x4090] = (byte) (0xffff9738
                    ^ (int) -6317197061854828335L);
            buttonIv[(int) -5761212974156982127L ^ 0x5899] = (byte) ((int) 5659338583278901739L
                    ^ 0xffffa66d);
            buttonIv[(int) -8204969964520570904L ^ 0x7fe3] = (byte) ((int) -9110389606418739312L
                    ^ 0xff3);
            buttonIv[0x54eb ^ (int) 2494785170389882084L] = (byte) ((int) -8103180845923166095L
                    ^ 0xffffe7bc);
            buttonIv[0x4b3d ^ (int) 7430754031552711486L] = (byte) (0xffffd872
                    ^ (int) -1832899769131849832L);
            buttonIv[(int) -3196888516558576485L ^ 0x2492] = (byte) (0x66b9 ^ 0x6686);
            buttonIv[0x38bc ^ (int) -4487758271859377994L] = (byte) (0xffffcbb3
                    ^ (int) -9112835856581774294L);
            buttonIv[0x2765 ^ 0x2769] = (byte) (0xffffbc49 ^ (int) 3530928296629912554L);
            buttonIv[(int) -7104943778187703676L ^ 0xa80] = (byte) ((int) -84577466655409469L
                    ^ 0x7a99);
            buttonIv[0x7764 ^ (int) 2298236957139957606L] = (byte) ((int) -5730576134915988602L
                    ^ 0x6382);
            buttonIv[(int) -1829859963078418795L ^ 0x5e9b] = (byte) ((int) -1143975027599707233L
                    ^ 0x73ec);
            buttonIv[0x6b27 ^ (int) -805182891985179866L] = (byte) (0x7d0b
                    ^ (int) 1534951754595073297L);
            buttonIv[(int) -9147527067640777164L ^ 0x3631] = (byte) ((int) -8270084194168709404L
                    ^ 0x5ea1);
            buttonIv[0x119b ^ 0x1196] = (byte) (0x32c1 ^ 0x32cd);
        }

        /**
         * Returns "" for empty input without touching the crypto classes. Otherwise it
         * Base64-decodes the input, takes a salt prefix and ciphertext remainder, derives an AES
         * key from the password and salt, decrypts with ivBytes, and decodes the plain bytes into
         * a String.
         */
        public static String decryptButtonString(String input, String password, byte[] ivBytes) {
            if (input.isEmpty()) return "";
            try {
                byte[] data = Base64.getDecoder().decode(input);
                // Placeholder salt.
                byte[] salt = new byte[0x6cbb ^ (int) 2116043130183642283L];
                // The ciphertext length is the decoded length minus the salt prefix; decoded data
                // shorter than the prefix gives a negative size, and that exception goes through
                // the catch.
                byte[] cipherText = new byte[data.length - (0x16ce ^ (int) 8196504321987188462L)];
                System.arraycopy(data, 0x48d ^ 0x48d, salt, 0xaf7 ^ 0xaf7, (int) -1762698507203882190L ^ 0x5322);
                System.arraycopy(data, 0x560d ^ 0x562d, cipherText, 0x263a ^ (int) -8802969737295288774L,
                        data.length - (0x1769 ^ 0x1749));
                // PBEKeySpec takes the password characters, the salt, an iteration count and a key
                // length in bits; the derived bytes become the AES key below.
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x58ec ^ 0x5c6b,
                        0x23d9 ^ (int) 3074281893340914393L);
                byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
                SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
                Cipher cipher = Cipher.getInstance("");
                // The IV comes from the caller, so all strings in one table share the same IV.
                cipher.init(0x3446 ^ 0x3444, keySpec, new IvParameterSpec(ivBytes));
                byte[] plain = cipher.doFinal(cipherText);
                return new String(plain, "");
            } catch (Throwable thrown) {
                // Any failure, whether decoding, key derivation or decryption, escapes unwrapped
                // through rethrowFromButton.
                throw rethrowFromButton(thrown);
            }
        }

        /**
         * Allocates the button string table and fills entries one by one, each decrypted with
         * buttonIv; drawBackground and the texture fields read it by index.
         */
        public static void initButtonStrings() {
            buttonStrings = new String[(int) -339486271049034160L ^ 0x165c];
            buttonStrings[0xe89 ^ (int) 5989654064063843977L] = decryptButtonString("",
                    "", buttonIv);
            buttonStrings[0x23af ^ 0x23a6] = decryptButtonString("",
                    "", buttonIv);
            buttonStrings[0x42f7 ^ 0x42f3] = decryptButtonString("",
                    "", buttonIv);
            buttonStrings[(int) 1448723865151758663L ^ 0x6145] = decryptButtonString("",
                    "", buttonIv);
            buttonStrings[(int) 5030561354033947642L ^ 0x63fd] = decryptButtonString("",
                    "", buttonIv);
            buttonStrings[0x1368 ^ (int) -4722112243242626194L] = decryptButtonString("",
                    "", buttonIv);
            buttonStrings[0x28be ^ (int) -6125114218728380234L] = decryptButtonString("",
                    "", buttonIv);
            buttonStrings[0x7321 ^ 0x7322] = decryptButtonString("",
                    "", buttonIv);
            buttonStrings[0x25b0 ^ (int) 5387750750132643259L] = decryptButtonString("",
                    "", buttonIv);
            buttonStrings[0x6ebb ^ 0x6eb1] = decryptButtonString("",
                    "", buttonIv);
            buttonStrings[(int) 3638944349007382114L ^ 0x663] = decryptButtonString("",
                    "", buttonIv);
            buttonStrings[(int) 6901401893596051107L ^ 0x36a6] = decryptButtonString("",
                    "", buttonIv);
        }

        /**
         * Erasure makes the cast unchecked, so the original throwable, checked or not, propagates
         * unchanged without a throws clause. The RuntimeException return type lets the caller
         * write throw, which shows the compiler the catch branch ends.
         */
        private static <T extends Throwable> RuntimeException rethrowFromButton(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * A stat bar whose fill grows with the animation progress.
     */
    private final class LevelPanel extends ContrastTextButton {

        /**
         * The fill is looked up from three barStrings entries and a boolean flag through
         * CacheKey.intern, then stretched by draw.
         */
        private CacheKey fill = CacheKey.intern(LevelPanel.barStrings[(int) -8641375496908549317L
                ^ 0x5338],
                LevelPanel.barStrings[0x6cef
                ^ (int) -7452149943713633045L],
                LevelPanel.barStrings[0x5e59
                ^ 0x5e5c], (0x57b0 ^ (int) -4669925882335307856L) != 0);

        /**
         * The animation progress of the fill.
         */
        private float progress;

        /**
         * The stat value shown by the fill.
         */
        private float value = 1.0F;

        public static byte[] barIv;
        public static String[] barStrings;

        static {
            initBarIv();
            initBarStrings();
        }

        /**
         * Built with an empty label; only the fill width changes per item.
         */
        public LevelPanel(SpriteRenderer barRenderer) {
            super("", barRenderer);
        }

        /**
         * A factor on the fill width: 1 means a full bar at full progress.
         */
        public final void setValue(float value) {
            this.value = value;
        }

        /**
         * Set each frame by update with the eased value from 0 to 1.
         */
        public final void setProgress(float progress) {
            this.progress = progress;
        }

        @Override
        public final void draw(Batch batch, float parentAlpha) {
            // The fill width is width × progress × value. A 370-wide bar with value 0.5 at
            // progress 1 fills 185; at progress 0.25 and value 0.8 it fills 74.
            renderer.draw(fill,
                    getX(), getY(),
                    getWidth() * progress
                    * value, getHeight(),
                    Anchor.BOTTOM_LEFT);
            // The base button is drawn after the fill, so it renders on top of it.
            super.draw(batch, parentAlpha);
        }

        /**
         * Builds the bar IV from constant expressions, like initButtonIv.
         */
        public static void initBarIv() {
            barIv = new byte[(int) -8392151794695776777L ^ 0x55e7];
            barIv[0x52a5 ^ 0x52a3] = (byte) (0xffff88b3 ^ 0x773e);
            barIv[0x8c5 ^ 0x8c6] = (byte) (0xffffd11e ^ 0x2e9b);
            barIv[0x662b ^ 0x6622] = (byte) ((int) 4919630337417432329L ^ 0x4d78);
            barIv[(int) 3696818998961252705L ^ 0x296a] = (byte) ((int) -4696463548954434513L
                    ^ 0x2455);
            barIv[0x751e ^ 0x7514] = (byte) (0xfffff16a ^ (int) -6927373865777623407L);
            barIv[0x3709 ^ 0x3706] = (byte) ((int) -6527296558348614910L ^ 0xffffbc8f);
            barIv[0x74fe ^ 0x74f2] = (byte) (0x1544 ^ 0x152f);
            barIv[0x7a10 ^ 0x7a1e] = (byte) ((int) 6184402303764677547L ^ 0xffffbc49);
            barIv[0x5392 ^ (int) -6902602848056355942L] = (byte) (0x17e4 ^ 0x17f4);
            barIv[0x6b30 ^ (int) 1116239975638133559L] = (byte) ((int) -3729056490909062063L
                    ^ 0x2c41);
            barIv[(int) 5522718516861488434L ^ 0x4d30] = (byte) ((int) 4280871909119257275L
                    ^ 0xffff953c);
            barIv[0x7409 ^ 0x7404] = (byte) (0xffff8fab ^ (int) -3778407834098569206L);
            barIv[0x4451 ^ 0x4455] = (byte) (0xffff8456 ^ (int) -3339953228648252510L);
            barIv[(int) 7749560331424245125L ^ 0x2584] = (byte) (0x1055
                    ^ (int) 4042940345942544499L);
            barIv[0x2b1c ^ (int) -1022608030727918823L] = (byte) (0xffffcd3f ^ 0x3295);
            barIv[0x651a ^ (int) 2891916946297611546L] = (byte) (0xffff8013 ^ 0x7fac);
        }

        /**
         * Same steps as decryptButtonString: empty input returns "", otherwise the salt prefix and
         * ciphertext are split, a PBE-derived AES key is made and used with ivBytes, and failures
         * are rethrown through rethrowFromBar.
         */
        public static String decryptBarString(String input, String password, byte[] ivBytes) {
            if (input.isEmpty()) return "";
            try {
                byte[] data = Base64.getDecoder().decode(input);
                // Placeholder salt.
                byte[] salt = new byte[0x58fa ^ (int) 5149358929670592746L];
                byte[] cipherText = new byte[data.length - ((int) 625339335557776649L ^ 0x529)];
                System.arraycopy(data, 0x6a7d ^ (int) -569848443992774019L, salt, (int) 3070838965952055416L ^ 0x878,
                        0x6296 ^ 0x6286);
                System.arraycopy(data, (int) -3067412836180284377L ^ 0x2c07, cipherText, 0x2b50 ^ 0x2b50,
                        data.length - ((int) -3969720379135479543L ^ 0x3129));
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x51be ^ (int) -2386707687095118760L,
                        (int) -7471666674538616444L ^ 0x6884);
                byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
                SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(0x7891 ^ 0x7893, keySpec, new IvParameterSpec(ivBytes));
                byte[] plain = cipher.doFinal(cipherText);
                return new String(plain, "");
            } catch (Throwable thrown) {
                throw rethrowFromBar(thrown);
            }
        }

        /**
         * Fills the bar string table that the fill field's CacheKey.intern call reads by index.
         */
        public static void initBarStrings() {
            barStrings = new String[0xd7a ^ 0xd7c];
            barStrings[0x5b5 ^ (int) 5288317262183269814L] = decryptBarString("",
                    "", barIv);
            barStrings[(int) 8277660718342360751L ^ 0x4eab] = decryptBarString("",
                    "", barIv);
            barStrings[(int) -3061743960385892966L ^ 0x4d98] = decryptBarString("",
                    "", barIv);
            barStrings[0x4191 ^ (int) 278817362617057684L] = decryptBarString("",
                    "", barIv);
            barStrings[0x3f68 ^ 0x3f69] = decryptBarString("",
                    "", barIv);
            barStrings[0x6b3c ^ (int) -263638398437135556L] = decryptBarString("",
                    "", barIv);
        }

        /**
         * Same unchecked rethrow as in MenuButton: the throwable leaves unchanged.
         */
        private static <T extends Throwable> RuntimeException rethrowFromBar(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public MainMenuScreen(SpriteRenderer stage) {
        // Registers the page as PanelType.MAIN_MENU; every position below is in this page's
        // coordinates.
        super(stage, PanelType.MAIN_MENU);

        // A 100×100 icon button in the top-left corner at (30, 970), with ClickHandler getting the
        // page.
        Actor pressableButton;
        (pressableButton = new MenuIconButton(this, renderer)).setSize(100.0F, 100.0F);
        pressableButton.setPosition(30.0F, 970.0F);
        addActor(pressableButton);
        pressableButton.addListener(new ClickHandler(this));
        // Beside it, the player's card (PressableButton2): its skin's name and the saved entries once ButtonSkin holds them.
        Actor playerCard;
        (playerCard = new PressableButton2(new ButtonSkin(), renderer)).setSize(420.0F, 116.0F);
        playerCard.setPosition(150.0F, 954.0F);
        addActor(playerCard);

        // Scrolling menu list.
        menuTable = new Table().pad(33.0F);
        // The pane wraps menuTable; the two flags passed to setScrollingDisabled set the
        // horizontal and vertical axes.
        ScrollPane menuScroll;
        (menuScroll = ScrollPaneFactory.createScrollPane(menuTable))
                .setScrollingDisabled((0x6b77 ^ (int) -9005730723818083466L) != 0,
                (0x1c99 ^ (int) -9001167046188196711L) != 0);
        ImageOverlay imageOverlay;
        (imageOverlay = new ImageOverlay(this, renderer)).setSize(202.0F, 644.0F);
        // The list's x is a platform-dependent constant plus libGDX's left safe inset, so on
        // devices with a display cutout the list moves right by the cutout's width.
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            imageOverlay.setPosition((0x3fef ^ 0x3fc3) + Gdx.graphics.getSafeInsetLeft(), 168.0F);
        } else {
            imageOverlay.setPosition(((int) 3277057667436126704L ^ 0x2168) + Gdx.graphics.getSafeInsetLeft(), 168.0F);
        }
        // grow lets the scroll pane fill the whole 202×644 overlay.
        imageOverlay.add(menuScroll).grow();
        addActor(imageOverlay);

        // Placed at (700, 287); select sets its content.
        infoPanel = new InfoPanel(renderer);
        infoPanel.setPosition(700.0F, 287.0F);
        addActor(infoPanel);

        // Detail view of the selected item.
        Table detailOverlay;
        (detailOverlay = new LabelOverlay(this, renderer).padTop(75.0F)).setSize(738.0F, 604.0F);
        detailOverlay.setPosition(1138.0F, 169.0F);
        addActor(detailOverlay);
        // detailTable sits in its own scroll pane inside the 738×604 overlay, below a 75 top pad,
        // so tall detail views scroll rather than overflow.
        detailOverlay.add(ScrollPaneFactory.createScrollPane(detailTable = new Table()
                .pad(5.0F))).grow();

        // Stat bars.
        HudLabel hudLabel;
        (hudLabel = new HudLabel(this, renderer)).setSize(553.0F, 202.0F);
        // The stat panel sits at (387, 41). The bars are its children, so their positions are
        // relative to it.
        hudLabel.setPosition(387.0F, 41.0F);
        addActor(hudLabel);
        // Four bars are created, each 370×23 at x 165, stacked 48 apart at y 162, 114, 66 and 18.
        // The lowest is at page y 41 + 18 = 59.
        statBars = new LevelPanel[0x3e3b
                ^ 0x3e3f];
        statBars[0x7c1b ^ 0x7c1b] = new LevelPanel(renderer);
        statBars[(int) 357499999543640459L
                ^ 0x418b].setSize(370.0F, 23.0F);
        statBars[0x2c14 ^ 0x2c14]
                .setPosition(165.0F, 162.0F);
        hudLabel.addActor(statBars[0x6fd3 ^ 0x6fd3]);
        statBars[0x7d1f
                ^ (int) 2539016590440037662L] = new LevelPanel(renderer);
        statBars[0x4384
                ^ (int) -6692965197985856635L].setSize(370.0F, 23.0F);
        statBars[0xc2a
                ^ (int) -4020847824445895637L].setPosition(165.0F, 114.0F);
        hudLabel.addActor(statBars[0x13e8
                ^ (int) -4585690217767234583L]);
        statBars[0x3cb8 ^ 0x3cba] = new LevelPanel(renderer);
        statBars[0x3ff2
                ^ (int) 7882484045907509232L].setSize(370.0F, 23.0F);
        statBars[(int) 2800572604048502082L
                ^ 0x6d40].setPosition(165.0F, 66.0F);
        hudLabel.addActor(statBars[0x4829
                ^ (int) -3485726673532336085L]);
        statBars[(int) -5810494463998402883L
                ^ 0x5ebe] = new LevelPanel(renderer);
        statBars[(int) 7389859320055214930L
                ^ 0x3351].setSize(370.0F, 23.0F);
        statBars[(int) 6693020581589173921L
                ^ 0x46a2].setPosition(165.0F, 18.0F);
        hudLabel.addActor(statBars[0x302e ^ 0x302d]);

        // Text input.
        Table inputPanel;
        (inputPanel = new DrawableButton(this, renderer).pad(20.0F)).setSize(315.0F, 78.0F);
        inputPanel.setPosition(501.0F, 684.0F);
        addActor(inputPanel);
        // The input grows to fill the 315×78 panel minus its 20 pad on each side.
        inputPanel.add(textInput = new TextInput("", renderer)).grow();
        // The hint comes from the string table, like the button labels.
        textInput.setHint(strings[0x224c
                ^ (int) 567163651346145867L]);

        Actor shadedButton;
        (shadedButton = new ShadedButton(this,
                strings[0x65ec ^ 0x65e4],
                renderer)).setSize(169.0F, 63.0F);
        // Sits at (821, 691), just right of the input panel, which ends at 501 + 315 = 816; its
        // listener gets the page.
        shadedButton.setPosition(821.0F, 691.0F);
        addActor(shadedButton);
        shadedButton.addListener(new ActionButtonClickListener(this));

        // Right, under the menu's top-right button: back to the menu and the login again (PressableButtonListener).
        Actor loginButton;
        (loginButton = new PressedButton(this, renderer)).setSize(100.0F, 100.0F);
        // Top-right at (1790, 880).
        loginButton.setPosition(1790.0F, 880.0F);
        addActor(loginButton);
        loginButton.addListener(new PressableButtonListener(this));

        // Under the submit button: the visit request (NavigationClickListener).
        Actor visitButton;
        (visitButton = new ActionButton(this, "", renderer)).setSize(169.0F, 63.0F);
        // The buttons at x 821 step down 71 at a time (691, 620, 549, 478): each is 63 high,
        // leaving an 8 gap.
        visitButton.setPosition(821.0F, 620.0F);
        addActor(visitButton);
        visitButton.addListener(new NavigationClickListener(this));
        // Under it: the choose button (PlainLabelButton) saves the selected class (ButtonClickListener), and the menu's
        // buttons (MenuButtons), whose reset forgets it (ResetClickListener).
        Actor chooseButton;
        (chooseButton = new PlainLabelButton(this, "", renderer)).setSize(169.0F, 63.0F);
        chooseButton.setPosition(821.0F, 549.0F);
        addActor(chooseButton);
        // It shares target with select, which writes the selected item's id into target.selected
        // on every selection.
        chooseButton.addListener(new ButtonClickListener(target, this));
        Table menuButtons;
        (menuButtons = new MenuButtons(renderer)).setSize(169.0F, 63.0F);
        menuButtons.setPosition(821.0F, 478.0F);
        addActor(menuButtons);

        // Top centre: a bar (LabelledIconButton) that, clicked, gives way to the page's notice (OverlayActor, the
        // MenuPanel's ToggleVisibilityListener); the notice's link button (IconButton) opens its link (OpenUrlListener), and a
        // click on the notice gives way to the bar again (ToggleVisibilityListener2).
        OverlayActor notice;
        (notice = new OverlayActor(this, renderer)).setSize(812.0F, 560.0F);
        notice.setPosition(554.0F, 260.0F);
        Actor link;
        (link = new IconButton(notice, "", renderer)).setBounds(321.0F, 40.0F, 169.0F, 63.0F);
        notice.addActor(link);
        link.addListener(new OpenUrlListener(this));
        Actor noticeBar;
        (noticeBar = new LabelledIconButton(this, renderer)).setSize(700.0F, 70.0F);
        noticeBar.setPosition(610.0F, 990.0F);
        // Only the MenuPanel holding the notice and the bar is added to the page; neither is added
        // directly.
        addActor(new MenuPanel(notice, noticeBar));
        firstView = noticeBar;
        secondView = notice;
        // The notice's own listener reads firstView and secondView through the page.
        notice.addListener(new ToggleVisibilityListener2(this));

        // Animated skeleton.
        RigActor skeletonActor;
        (skeletonActor = new RigActor())
                .setRenderer(renderer);
        // A null result means nothing was loaded; the pair otherwise holds the skeleton first and
        // its animation state second.
        PooledPair skeletonAsset = SkeletonCache.load(strings[0x5e0e
                ^ 0x5e07], 100.0F,
                new SkeletonCache.Batch2());
        // A hidden skeleton name finds no file, so there is no skeleton to show.
        if (skeletonAsset == null) {
            // The skeleton is the last step, so returning here only leaves the page without it.
            return;
        }
        // The casts follow the pair's order: first is the Skeleton, second its AnimationState.
        skeletonActor.setRig((Skeleton) skeletonAsset.first);
        skeletonActor.setRigAnimation((AnimationState) skeletonAsset.second);
        // Spine's setAnimation takes a track index, an animation name from the string table and a
        // loop flag.
        skeletonActor.getRigAnimation()
                .setAnimation(0x58c3
                ^ (int) -5786124325639661373L,
                strings[(int) -3465669438253024157L ^ 0x3c69],
                ((int) 5215582699695115813L ^ 0xe24) != 0);
        // Placed at (960, 820) in page coordinates.
        skeletonActor.setPosition(960.0F, 820.0F);
        addActor(skeletonActor);
    }

    @Override
    protected final void onShow() {
        // Before the page is added to a stage there is none, so the clear is skipped; otherwise it
        // stops the text input from keeping keyboard focus when the page is shown again.
        if (getStage() != null) {
            getStage().setKeyboardFocus(null);
        }
    }

    /**
     * Sends the entered text together with the selected item's id, unless the text is blank.
     */
    @Override
    public final void onActionClicked() {
        // Whitespace-only input counts as blank because of trim; non-blank text is sent untrimmed.
        String text;
        if ((text = textInput.getText())
                .trim().isEmpty()) {
            return;
        }
        // The message carries the text and selectedItem's id, the item last passed to select.
        MessageSender.getInstance()
                .send(text,
                selectedItem.id);
    }

    @Override
    public final void update(float delta) {
        // elapsed accumulates every frame and is divided by the duration, then clamped to 1. With
        // a duration of 1.0, elapsed 0.4 gives 0.4; after one second it stays 1, so the bars stop
        // growing.
        float min = Math.min(1.0F,
                (elapsed += delta)
                / animationDuration);
        // fastSlow eases the linear ratio so the fill grows quickly at first and settles slowly
        // toward full.
        float progress = Interpolation.fastSlow.apply(0.0F, 1.0F, min);
        LevelPanel[] bars;
        // Every bar gets the same progress, so all fills animate together; each bar's own value
        // scales its final width.
        int length = (bars = this.statBars).length;
        for (int i = (int) 2162028760906350856L ^ 0x4108; i < length; i++) {
            LevelPanel bar;
            (bar = bars[i])
                    .setProgress(progress);
        }
    }

    @Override
    public final void refresh() {
        // Return the current menu buttons to the pool.
        Iterator iterator = menuTable.getChildren()
                .iterator();
        while (iterator.hasNext()) {
            Actor actor;
            if ((actor = (Actor) iterator.next()) instanceof MenuButton) {
                buttonPool.free((MenuButton) actor);
            }
        }
        menuTable.clear();
        // Each item gets a pooled button with 136×162 cells, 46 spacing and one button per row, so
        // the list scrolls vertically.
        Array array = MenuItem.all();
        for (int i = 0x1f11 ^ (int) -2939028872064131311L; i < array.size; i++) {
            MenuItem item = (MenuItem) array.get(i);
            Button button = ((MenuButton) buttonPool.obtain())
                    .setRenderer(item);
            menuTable.add(button).size(136.0F, 162.0F)
                    .space(46.0F).row();
            // Each rebuild checks the first button and selects its item, which restarts the bar
            // animation. If MenuItem.all() is empty, nothing is selected and the previous
            // selectedItem stays.
            if (i == 0) {
                button.setChecked((0x672f ^ 0x672e) != 0);
                select(item);
            }
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Background first, at the page's full bounds, so all children draw over it.
        renderer.draw(backgroundTexture,
                getX(), getY(), getWidth(), getHeight(),
                Anchor.BOTTOM_LEFT);
        super.draw(batch, parentAlpha);
    }

    /**
     * Shows the given item in the info panel, detail view and stat bars.
     */
    void select(MenuItem item) {
        // A null item leaves all current state, bars and target included, unchanged.
        if (item == null) {
            return;
        }
        // Resetting elapsed makes update start the bar fill again from 0 for the new item.
        elapsed = 0.0F;
        selectedItem = item;
        // Stored as a string so the choose button's listener saves the id of the current
        // selection.
        target.selected = String.valueOf(item.id);
        InfoPanel panel = infoPanel;
        String title = selectedItem.title;
        // The info panel gets the title and a fresh line array whose first slot holds a fixed
        // string from the table.
        String[] lines = new String[(int) -5282966321342970176L ^ 0x6c1];
        lines[0x6300 ^ 0x6300] = strings[0x5849 ^ (int) 6234624043551578178L];
        panel.setContent(title, lines);
        // The detail view is created on first selection.
        if (selectedItem.detailView
                == null) {
            selectedItem.detailView = selectedItem.detailFactory.create(renderer,
                    selectedItem.detailData);
        }
        detailTable.clear();
        detailTable.add(selectedItem.detailView)
                .grow();
        // Bars take stats by index: stats beyond the bar count are ignored, and bars beyond the
        // stat count keep their previous value. For example, with 3 stats the fourth bar still
        // shows the last item's value.
        for (int i = (int) 3525643305012453725L ^ 0x615d; i
                < item.stats.length; i++) {
            if (i < statBars.length) {
                statBars[i]
                        .setValue(item.stats[i]);
            }
        }
    }

    /**
     * Fills the page-level IV from constant expressions before initStrings uses it.
     */
    public static void initIv() {
        iv = new byte[0x5887 ^ (int) 8222930821967796375L];
        iv[0x5326 ^ (int) -3073854037288791258L] = (byte) (0xffffc5fe
                ^ (int) -6206191566210450840L);
        iv[(int) -1689143704746452468L ^ 0x1a06] = (byte) (0x1ff5
                ^ (int) 1803682180359004102L);
        iv[0x1e8d ^ 0x1e8c] = (byte) ((int) 3380377928989701388L ^ 0xffff8a8b);
        iv[0x4d49 ^ 0x4d4c] = (byte) (0xffffa74f ^ 0x58cb);
        iv[0x5ea ^ 0x5e6] = (byte) (0xa39 ^ (int) 445872847194163725L);
        iv[0x2cf3 ^ 0x2cfb] = (byte) (0xffffbe4d ^ (int) -3082149805275725321L);
        iv[(int) 5685743720092162436L ^ 0x598f] = (byte) (0xa18
                ^ (int) 7374313101811780201L);
        iv[0x4be5 ^ (int) -1352468008756294687L] = (byte) (0xfffffb48
                ^ (int) 4843999102955947215L);
        iv[(int) 6810615394584247733L ^ 0x3db7] = (byte) (0x4011
                ^ (int) -7451788629589868536L);
        iv[0x34ae ^ 0x34a8] = (byte) ((int) -643484923843306350L ^ 0xffffe364);
        iv[(int) 2468091965825094075L ^ 0x11b6] = (byte) (0xffffa320
                ^ (int) 6308609970531228883L);
        iv[0x1e36 ^ 0x1e3f] = (byte) (0xffff866a ^ 0x79e3);
        iv[0x64d2 ^ (int) -7278198910617623339L] = (byte) ((int) 4909517188378935730L
                ^ 0xffffbe19);
        iv[0x1b80 ^ (int) -2159757217127982193L] = (byte) ((int) -5616402173177870006L
                ^ 0xffffb68d);
        iv[0x6c72 ^ (int) 5802456918035295356L] = (byte) (0x421f
                ^ (int) 6616038017272398366L);
        iv[0x73b4 ^ (int) -2517025687869557833L] = (byte) (0x36ac ^ 0x36a1);
    }

    /**
     * Same steps as decryptButtonString: empty input returns "", otherwise Base64 decoding, salt
     * and ciphertext split, PBE key derivation, AES decryption with ivBytes, and any failure
     * rethrown unchanged.
     */
    public static String decrypt(String input, String password, byte[] ivBytes) {
        if (input.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(input);
            // Placeholder salt.
            byte[] salt = new byte[0x65ae ^ (int) -7236863561245366850L];
            byte[] cipherText = new byte[data.length - (0x5c35 ^ 0x5c15)];
            System.arraycopy(data, 0x50e1 ^ (int) 5893436810834497761L, salt, 0x47be ^ 0x47be,
                    (int) 5121452568643378100L ^ 0x1ba4);
            System.arraycopy(data, 0x7400 ^ 0x7420, cipherText, (int) 8264938960787084611L ^ 0x1543,
                    data.length - ((int) 6822515327327304468L ^ 0x7b34));
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, (int) -2502435598065708550L ^ 0x56d1,
                    0x2965 ^ 0x2865);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x67f6 ^ (int) 890439513229256692L, keySpec, new IvParameterSpec(ivBytes));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Allocates the page string table and decrypts each entry with iv; the background texture,
     * hints, labels, skeleton names and info line read it by index.
     */
    public static void initStrings() {
        strings = new String[0x1aa ^ 0x1a6];
        strings[0x460c ^ 0x4605] = decrypt("",
                "", iv);
        strings[(int) 5710943126441438636L ^ 0x2dac] = decrypt("",
                "", iv);
        strings[0x1aaa ^ (int) -5905855163310007639L] = decrypt("",
                "", iv);
        strings[0x7d79 ^ 0x7d72] = decrypt("",
                "", iv);
        strings[(int) 175496912084945124L ^ 0x48e1] = decrypt("",
                "", iv);
        strings[0x7d32 ^ (int) 2580289400793496883L] = decrypt("",
                "", iv);
        strings[0x4d93 ^ (int) -6457413368813695591L] = decrypt("",
                "", iv);
        strings[(int) 1295267788927028407L ^ 0x4cb0] = decrypt("",
                "", iv);
        strings[0x1faa ^ 0x1fa8] = decrypt("",
                "", iv);
        strings[(int) 3770284822581238379L ^ 0x5a6d] = decrypt("",
                "", iv);
        strings[(int) -3536030249626090676L ^ 0x4348] = decrypt("",
                "", iv);
        strings[0x5f79 ^ (int) 943908987026300785L] = decrypt("",
                "", iv);
    }

    /**
     * Rethrows the original throwable unwrapped, and lets decrypt end its catch with throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
