/*
 * Runs the game client's lifetime on libGDX. create() loads preferences and assets, installs a
 * process-wide crash handler, builds the shared sprite batch and the cached screens, and ends on a
 * Scaler screen. render() runs once per frame: it resets the GL profiler, forces a periodic
 * garbage collection, updates Updater and KeyInput, handles a few hotkeys, clears the frame and
 * lets the current screen draw. The static string table is filled in the static initializer before
 * anything reads it. Floating text and outgoing messages are posted through Gdx.app.postRunnable,
 * so they run on the render thread.
 */
package com.game.client;

import com.a.c.g.SkeletonCache;
import com.a.c.EncryptedPrefs;
import com.a.c.e.ChangeListener;
import com.a.c.e.Product;
import com.app.client.screen.game.GameScreen;
import com.app.core.Scheduler;
import com.game.client.screen.menu.MenuScreen;
import com.a.c.f.d.Scaler;
import com.game.client.update.Updater;
import com.a.c.h.Utils;
import com.game.core.WorldConstants;
import com.game.core.input.KeyInput;
import com.game.client.ui.screens.StageScreen;
import com.game.network.NetworkState;
import com.app.client.net.NetClient;
import com.game.core.net.Sender;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.profiling.GLProfiler;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.ScreenUtils;

import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The single running game object; create() publishes it as MainGame.instance for static helpers
 * such as showFloatingText.
 */
public final class MainGame extends Game {
    /**
     * Splits a floating-text message into position, rise, duration and text; compiled from the
     * string table, so initStrings must already have run.
     */
    private static final Pattern commandPattern;
    /**
     * Opaque dark grey (0.25 on each colour channel, alpha 1) that render clears the screen to
     * before each frame is drawn.
     */
    public static final Color clearColor;
    /**
     * Null until create() runs; the floating-text runnable dereferences it on the render thread.
     */
    public static MainGame instance;
    /**
     * Built with the game object and never replaced, so every getMatch call returns the same
     * instance.
     */
    private final com.game.core.Match match = new com.game.core.Match();


    /**
     * Created in create() and handed out by getBatch; null before create() has run.
     */
    private PolygonSpriteBatch spriteBatch;

    /**
     * Menu, game and loading screens are each built on first request and reused afterwards;
     * dispose() releases the menu and game screens.
     */
    private MenuScreen menuScreen;
    private GameScreen gameScreenCache;
    private com.game.app.screens.status.Screen loadingScreen;

    
    /**
     * Screen made current at the end of create(); built there only if still null.
     */
    private Scaler gameScreen;

     /**
      * Time in milliseconds of the last forced collection in render; starts at 0 and is reset
      * after each one.
      */
     private long lastGcTime;

    /**
     * Enabled in create() and reset at the top of every render call, so its counters cover a
     * single frame.
     */
    private GLProfiler profiler;
    /**
     * Called by disconnect(); while it is null, disconnect() does nothing at all.
     */
    private ChangeListener changeListener;

    private Product rewardListener;

    /**
     * cipherBytes is the IV that decrypt uses, and decryptedStrings holds the table that
     * initStrings fills; both are shared by the whole class.
     */
    public static byte[] cipherBytes;
    public static String[] decryptedStrings;

    static {
        // The IV table has to exist before the strings are decrypted, and the pattern below needs
        // the decrypted table.
        initCipherBytes();
        initStrings();

        commandPattern = Pattern.compile(decryptedStrings[(int) 8671179619300288252L ^ 0x26f9]);

        clearColor = new Color(
                0.25f,
                0.25f,
                0.25f,
                1.f);
    }

    public final void setChangeListener(final ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Three outcomes: with no listener, it returns at once; when NetworkState reports no
     * connection, it only shows a floating message from the table; otherwise it fires the
     * listener's onChange.
     */
    public final void disconnect() {
        if (changeListener == null) {
            return;
        }
        if (!NetworkState.connected) {
            showFloatingText(decryptedStrings[0x67ff ^ 0x67fc]);
            return;
        }
        changeListener.onChange();
    }

    /**
     * The menu is shown first; any floating text that disconnect() posts runs later on the render
     * thread, so it appears on the menu if the menu is a StageScreen.
     */
    public final void clearFlag() {
        final Product listener = rewardListener;
        showMenuScreen();
        disconnect();
    }

    public final void setRewardListener(final Product rewardSource) {
        final Product listener = rewardListener;
    }

    @Override
    public final void create() {
        // Preferences are loaded first because applyDisplayMode, called later in this method,
        // reads them.
        EncryptedPrefs.load();
        SkeletonCache.init();

        // Any uncaught exception on any thread prints a message from the handler's own table and
        // the stack trace, then ends the whole process through System.exit.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public final void uncaughtException(final Thread t, final Throwable e) {
                System.out.println(handlerStrings[(int) -6744241352243910075L ^ 0x6a44]);
                e.printStackTrace();
                System.exit((int) 8225665990285862740L ^ 0x2754);
            }

            public static byte[] handlerBytes;
            public static String[] handlerStrings;

            static {
                initHandlerBytes();
                initHandlerStrings();
            }

            public static void initHandlerBytes() {
                handlerBytes = new byte[0x38fc ^ (int) -2221176245893187348L];

                handlerBytes[0x7074 ^ (int) -3131541482503114634L] = (byte) (0xffffdfcd ^ (int) 9002067056585089091L);
                handlerBytes[(int) 8141265467693082850L ^ 0x28e6] = (byte) (0x3203 ^ 0x3233);
                handlerBytes[(int) -5719981399784535306L ^ 0x4af3] = (byte) (0x46ef ^ (int) -2355534621187225917L);
                handlerBytes[0x2a9 ^ (int) -7777674452904443226L] = (byte) (0x264 ^ 0x23f);
                handlerBytes[0x1ee ^ 0x1e0] = (byte) (0x1658 ^ 0x1669);
                handlerBytes[0x73e ^ (int) -3922580630570793159L] = (byte) (0xffffa0ff ^ (int) -6538754642036105469L);
                handlerBytes[0x5836 ^ 0x5837] = (byte) (0x5761 ^ 0x575a);
                handlerBytes[0x6622 ^ 0x6629] = (byte) ((int) 1647288952094216332L ^ 0xffffaf3f);
                handlerBytes[(int) -3113795407780491142L ^ 0x5077] = (byte) (0xfffff9fc ^ 0x667);
                handlerBytes[0x1135 ^ 0x1139] = (byte) ((int) -6502404036002560890L ^ 0xffffbb35);
                handlerBytes[0x6ca7 ^ (int) -8841943142417535833L] = (byte) (0xfffff313 ^ (int) 8916339548011629716L);
                handlerBytes[(int) 7291792787052199161L ^ 0x7cfa] = (byte) ((int) -6611653285159875299L ^ 0x4d3c);
                handlerBytes[(int) -7239814165123031196L ^ 0x1f6e] = (byte) (0x2ef8 ^ (int) -1322743738396561691L);
                handlerBytes[0x602e ^ 0x6027] = (byte) (0xffffa370 ^ 0x5ce0);
                handlerBytes[(int) 2851705813205002275L ^ 0x282b] = (byte) (0x6135 ^ (int) -8696783246496603865L);
                handlerBytes[(int) -4568038619440213008L ^ 0x13f6] = (byte) ((int) 5532173054139967768L ^ 0xffffd6df);
            }

            // Same key derivation and decryption as MainGame.decrypt, but it uses this handler's
            // own IV table; an empty input returns an empty string before any cipher work.
            public static String decryptHandler(String encryptedString, String passphrase, byte[] cipherBytes) {
                if (encryptedString.isEmpty()) return "";
                try {
                    byte[] combined = Base64.getDecoder().decode(encryptedString);
                    // the salt is filled from the decoded input below
                    byte[] salt = new byte[0x9e1 ^ 0x9f1];

                    byte[] cipherTextBytes = new byte[combined.length - ((int) 1364233354404187258L ^ 0x4c5a)];

                    System.arraycopy(combined, 0x4181 ^ 0x4181, salt, 0x379f ^ (int) 8011282092115638175L, 0x42a4 ^ 0x42b4);
                    System.arraycopy(combined, (int) -7407171852189013265L ^ 0x6acf, cipherTextBytes, 0x66aa ^ 0x66aa,
                            combined.length - (0x3842 ^ (int) -5987294031074281374L));

                    PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt,
                            0x200f ^ (int) 7464780600717617042L, (int) -4527955953114400800L ^ 0x36e0);
                    SecretKeySpec key = new SecretKeySpec(SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded(), "AES");

                    Cipher cipher = Cipher.getInstance("");

                    cipher.init((int) -2745900779926694653L ^ 0x5501, key, new IvParameterSpec(cipherBytes));
                    return new String(cipher.doFinal(cipherTextBytes), "");
                } catch (final Throwable t) {
                    // The original exception is rethrown unchanged, even if it is checked, instead
                    // of being wrapped.
                    throw throwable(t);
                }
            }

            // Must follow initHandlerBytes, because each entry is decrypted with handlerBytes as
            // the IV.
            public static void initHandlerStrings() {
                handlerStrings = new String[(int) -7343277354598262978L ^ 0x173c];
                handlerStrings[0x7f8 ^ 0x7f9] = decryptHandler("", "", handlerBytes);
                handlerStrings[0x26b9 ^ 0x26b9] = decryptHandler("", "", handlerBytes);
            }
        });

        // Published before any screen is built, so code that runs from this point on can reach the
        // game through MainGame.instance.
        instance = this;
        // The batch exists before any screen is constructed, so getBatch never returns null while
        // a screen is being set up.
        spriteBatch = new PolygonSpriteBatch();
        Gdx.graphics.setVSync(((int) 4570620350051653692L ^ 0x183d) != 0);
        // Assets are loaded before the menu and game screens are created below.
        AssetLoader.load();
        // Showing the menu and then the game screen builds and caches both; through libGDX
        // Game.setScreen each one is shown and then hidden again, and the game screen is left in
        // Globals.game.screen.
        showMenuScreen();
        showGameScreen();
        // Calling getInstance makes the network client exist from startup on.
        NetClient.getInstance();

        // The profiler wraps Gdx.graphics, which libGDX has set up by the time create() is called.
        profiler = new GLProfiler(Gdx.graphics);
        profiler.enable();
        applyDisplayMode();

        final MainGame un = this;
        // gameScreen is not assigned anywhere else before this point, so the first create() always
        // builds a new Scaler.
        if (gameScreen == null) {
            un.gameScreen = new Scaler();
        }
        un.setScreen(un.gameScreen);
    }

    /**
     * When EncryptedPrefs.isVerbose is true, the game goes fullscreen at the monitor's current
     * display mode. Otherwise it becomes a window whose base width and height are each divided by
     * one of two constants, chosen by EncryptedPrefs.isFullscreen.
     */
    public static void applyDisplayMode() {
        if (EncryptedPrefs.isVerbose()) {
            Graphics.DisplayMode displayMode = Gdx.graphics.getDisplayMode();
            Gdx.graphics.setFullscreenMode(displayMode);
        } else {
            Gdx.graphics.setWindowedMode(
                    (0x529a ^ (int) 7969472818872080282L) / (EncryptedPrefs.isFullscreen() ? (int) -7120089623874732850L ^ 0x7ccc : 0x60ee ^ 0x60ef),
                    (0x1865 ^ 0x1ab5) / (EncryptedPrefs.isFullscreen() ? 0x4eab ^ (int) 424029549764824745L : 0x2eb7 ^ 0x2eb6));
        }
    }

    @Override
    public final void render() {
        // Resetting first means the profiler counts only this frame's GL calls.
        profiler.reset();
        // Once Utils.isTimeUp reports that the interval since lastGcTime has passed, a collection
        // is requested and the timestamp restarts.
        if(Utils.isTimeUp(lastGcTime, 0x9fc0 ^ 0x75a0)) {
            System.gc();
            lastGcTime = System.currentTimeMillis();
        }
        // Both updates run every frame before the hotkey tests, so those tests see this frame's
        // key state.
        Updater.update();
        KeyInput.update();
        // The keys are tested as an else-chain, and each else-branch calls KeyInput.update again
        // first, so at most one of these keys is acted on per frame, in this order. The first key
        // toggles between fullscreen and a fixed-size window.
        if (KeyInput.isKeyJustPressed(0x49be ^ 0x4933)) {
            if (Gdx.graphics.isFullscreen()) {
                Gdx.graphics.setWindowedMode(0x97c ^ 0xc7c, 0x3776 ^ (int) 7851395732589262246L);
            } else {
                Graphics.DisplayMode displayMode = Gdx.graphics.getDisplayMode();
                Gdx.graphics.setFullscreenMode(displayMode);
            }
        } else {
            KeyInput.update();
            // This key only switches from fullscreen to a window; in windowed mode it does
            // nothing.
            if (KeyInput.isKeyJustPressed((int) 7110447198956951665L ^ 0x181e)) {
                if (Gdx.graphics.isFullscreen()) {
                    Gdx.graphics.setWindowedMode((int) -3211411918405214151L ^ 0x6539, 0x5187 ^ 0x5357);
                }
            } else {
                KeyInput.update();
                // This key forces a collection right away and logs a message from the string
                // table.
                if (KeyInput.isKeyJustPressed(0xa34 ^ (int) -7945488394346296831L)) {
                    System.gc();
                    System.out.println(decryptedStrings[0x4be ^ 0x4ba]);
                } else {
                    KeyInput.update();
                    KeyInput.isKeyJustPressed(0x773b ^ 0x7717);
                }
            }
        }
        // The screen is cleared before super.render lets libGDX Game draw the current screen.
        ScreenUtils.clear(clearColor);
        super.render();
    }

    /**
     * Clears Globals.game.screen, which showGameScreen sets, so that field holds the game screen
     * only while the game screen was the last one chosen through these two methods.
     */
    public final void showMenuScreen() {
        if (menuScreen == null) {
            menuScreen = new MenuScreen();
        }

        setScreen(menuScreen);
        com.a.c.Globals.game.screen = null;
    }

    /**
     * Built once and reused; it is also published in Globals.game.screen for code that reads it
     * there.
     */
    public final void showGameScreen() {
        if (gameScreenCache == null) {
            gameScreenCache = new GameScreen();
        }

        setScreen(gameScreenCache);
        com.a.c.Globals.game.screen = gameScreenCache;
    }

    /**
     * Unlike the other two show methods, this one leaves Globals.game.screen unchanged.
     */
    public final void showLoadingScreen() {
        if (loadingScreen == null) {
            loadingScreen = new com.game.app.screens.status.Screen();
        }

        setScreen(loadingScreen);
    }

    /**
     * Each getter returns null until the matching show method or create() has built that screen.
     */
    public final MenuScreen getMenuScreen() {
        return (MenuScreen) menuScreen;
    }

    public final GameScreen getGameScreen() {
        return (GameScreen) gameScreenCache;
    }

    /** The match being played (the local player's side in it). */
    public final com.game.core.Match getMatch() {
        return match;
    }

    public final Batch getBatch() {
        return spriteBatch;
    }

    /**
     * Disposes whichever cached screens exist and shuts down the Scheduler, then ends the process
     * with System.exit, so nothing runs after this method.
     */
    @Override
    public final void dispose() {
        if (menuScreen != null) {
            menuScreen.dispose();
        }
        if (gameScreenCache != null) {
            gameScreenCache.dispose();
        }
        Scheduler.shutdown();
        System.exit(27815 ^ 27815);
    }

    /**
     * Static and posted to the render thread, so any thread may call it. The runnable looks up the
     * current screen only when it runs, and drops the text if that screen is not a StageScreen.
     */
    public static void showFloatingText(final String str) {
        Gdx.app.postRunnable(new Runnable() {
            public static byte[] runnableBytes;
            public static String[] runnableStrings;

            static {
                initRunnableBytes();
                initRunnableStrings();
            }

            @Override
            public final void run() {
                final Screen screen;
                if (!((screen = MainGame.instance.getScreen()) instanceof StageScreen)) {
                    return;
                }
                // Defaults: x is the scaled world width divided by a constant, y is fixed, the
                // rise l is random within a range, the duration is 2 seconds, and the whole
                // message is the label text.
                int x = WorldConstants.scaledWidth / (0x33ec ^ 0x33ee);
                int y = (int) -7977469927718113729L ^ 0x2ef7;
                int l = Utils.random((int) -1375229668977799659L ^ 0xe27,
                        0x60a8 ^ (int) -7648356466545368884L);
                float t = 2f;
                String descr = this.text;

                // If the message fits the pattern, each numeric group overrides its default unless
                // it is null or equals its sentinel from runnableStrings, and the label text
                // becomes the trimmed text group. A group that is present but not numeric makes
                // parseInt or parseFloat throw on the render thread.
                final Matcher matcher = commandPattern.matcher(this.text);
                // the hidden pattern is blank in this tree: it has none of the five groups read below
                if (matcher.matches() && matcher.groupCount() >= 5) {
                    String xStr = matcher.group((int) 4175606882079107491L ^ 0x69a2);
                    final String yStr = matcher.group(0x5d66 ^ 0x5d64);
                    final String lStr = matcher.group(0x4ed ^ 0x4ee);
                    final String tStr = matcher.group(0x54a ^ 0x54e);

                    if (!runnableStrings[0x640a ^ (int) 7688725435391173646L].equals(xStr)) {
                        x = Integer.parseInt(xStr);
                    }
                    if (yStr != null && !runnableStrings[0x2baf ^ 0x2baa].equals(yStr)) {
                        y = Integer.parseInt(yStr);
                    }
                    if (lStr != null && !runnableStrings[0x3a74 ^ 0x3a72].equals(lStr)) {
                        l = Integer.parseInt(lStr);
                    }
                    if (tStr != null && !runnableStrings[0x37b5 ^ 0x37b2].equals(tStr)) {
                        t = Float.parseFloat(tStr);
                    }
                    descr = matcher.group(0x5fd5 ^ (int) 8045330419584884688L).trim();
                }
                // The label jumps to (x, y), then rises by l over t seconds with fastSlow easing
                // while it fades out over the last 0.7 seconds. The delay is never under 0.5
                // seconds: with t = 2 it fades from 1.3 s to 2.0 s, but with t = 1 it fades from
                // 0.5 s to 1.2 s, after the rise has ended.
                final SequenceAction action = Actions.sequence(
                        Actions.moveToAligned(x, y, (int) -7123871376938611292L ^ 0x4da5),
                        Actions.parallel(Actions.moveBy(0.f, l, t, Interpolation.fastSlow),
                                Actions.sequence(
                                        Actions.delay(Math.max(t - 0.7f, 0.5f)),
                                        Actions.fadeOut(0.7f))
                        )
                );
                ((StageScreen) screen).showLabel(descr, action);
            }

            // Holds the message captured from showFloatingText's argument when the runnable is
            // created.
            private String text = str;

            // IV bytes for decryptRunnable; the static block fills them before initRunnableStrings
            // uses them.
            public static void initRunnableBytes() {
                runnableBytes = new byte[(int) 6967119935516456167L ^ 0x34f7];

                runnableBytes[0x7a62 ^ (int) -4065894961864738204L] = (byte) ((int) 5067873341252050852L ^ 0xffffe07f);
                runnableBytes[0x5f5f ^ (int) -3928509768498389162L] = (byte) ((int) 3280877727313308710L ^ 0xffffd3ee);
                runnableBytes[0x3497 ^ 0x3496] = (byte) (0xffffc35c ^ 0x3c8b);
                runnableBytes[(int) 725090810000844951L ^ 0x289a] = (byte) ((int) 8661289748431657106L ^ 0xffffa777);
                runnableBytes[0x2174 ^ (int) -4926272895182691980L] = (byte) (0xffffbc8a ^ 0x432e);
                runnableBytes[0x1615 ^ 0x161e] = (byte) (0x2be4 ^ (int) 19052831407352830L);
                runnableBytes[(int) -892497356614779931L ^ 0x3be9] = (byte) ((int) 2691557722666576838L ^ 0xffffd458);
                runnableBytes[0x1927 ^ (int) -1068778637102147296L] = (byte) (0x27b7 ^ 0x27a7);
                runnableBytes[0x6da ^ (int) 2843829886861182672L] = (byte) (0x1a1e ^ 0x1a53);
                runnableBytes[(int) -4437395820353926668L ^ 0x49f0] = (byte) (0x32e6 ^ 0x329d);
                runnableBytes[0x2ddb ^ 0x2dd8] = (byte) ((int) 7688134417826449016L ^ 0xfffff9fd);
                runnableBytes[0x726f ^ 0x7260] = (byte) (0xffff8c9e ^ (int) -8147252536139549864L);
                runnableBytes[0x67b6 ^ 0x67b3] = (byte) (0x4957 ^ 0x495b);
                runnableBytes[(int) 8367495972292424940L ^ 0x74e4] = (byte) (0x6277 ^ (int) 2307415516999868989L);
                runnableBytes[(int) 734015597423117758L ^ 0x45b0] = (byte) (0x742c ^ 0x7427);
                runnableBytes[0x61b2 ^ 0x61b0] = (byte) (0x4966 ^ (int) -6936529477627262706L);
            }

            // Same scheme as MainGame.decrypt, but it uses runnableBytes as the IV; an empty input
            // returns an empty string at once.
            public static String decryptRunnable(String encryptedString, String passphrase, byte[] cipherBytes) {
                if (encryptedString.isEmpty()) return "";
                try {
                    byte[] combined = Base64.getDecoder().decode(encryptedString);
                    // the salt is filled from the decoded input below
                    byte[] salt = new byte[0x30a5 ^ 0x30b5];

                    byte[] cipherTextBytes = new byte[combined.length - (0x51c4 ^ (int) -7392397568417705500L)];

                    System.arraycopy(combined, 0x5c88 ^ (int) 8655109629795130504L, salt, 0x7f68 ^ 0x7f68,
                            0x6452 ^ (int) -5872175842250955710L);
                    System.arraycopy(combined, (int) -2305036255441704032L ^ 0x2b80, cipherTextBytes, (int) -5385929907337407709L ^ 0x5323,
                            combined.length - (0x1d98 ^ (int) -7128211024779403848L));

                    PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt,
                            0x16a9 ^ (int) 7162233058458865690L, (int) -5846984540504960667L ^ 0x5065);
                    SecretKeySpec key = new SecretKeySpec(SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded(), "AES");

                    Cipher cipher = Cipher.getInstance("");

                    cipher.init(0x2dfb ^ (int) 3904408469322608121L, key, new IvParameterSpec(cipherBytes));
                    return new String(cipher.doFinal(cipherTextBytes), "");
                } catch (final Throwable t) {
                    throw throwable(t);
                }
            }

            // These entries are the sentinel values that run() compares the matched groups against
            // before parsing them.
            public static void initRunnableStrings() {
                runnableStrings = new String[0x7744 ^ (int) -6461718502297274548L];

                runnableStrings[0x7786 ^ 0x7784] = decryptRunnable("", "", runnableBytes);
                runnableStrings[(int) 3700829334479586177L ^ 0x4381] = decryptRunnable("", "", runnableBytes);
                runnableStrings[0x7311 ^ (int) 4555630746684912402L] = decryptRunnable("", "", runnableBytes);
                runnableStrings[0x78b4 ^ 0x78b5] = decryptRunnable("", "", runnableBytes);
                runnableStrings[(int) -216455893473033719L ^ 0x20e] = decryptRunnable("", "", runnableBytes);
                runnableStrings[0x6c54 ^ (int) -6694934754023674799L] = decryptRunnable("", "", runnableBytes);
                runnableStrings[0xb59 ^ 0xb5d] = decryptRunnable("", "", runnableBytes);
                runnableStrings[(int) 465582194417483701L ^ 0x3fb3] = decryptRunnable("", "", runnableBytes);
            }
        });
    }

    /**
     * Every screen switch, including the three show methods, passes through here, so labels still
     * on an outgoing StageScreen are removed before libGDX hides it.
     */
    @Override
    public final void setScreen(Screen screen) {
        Screen current;
        if ((current = getScreen()) instanceof StageScreen) {
            ((StageScreen) current).removeLabels();
        }
        super.setScreen(screen);
    }

    /**
     * Posting the send puts it on the render thread, in order with other posted runnables,
     * whatever thread calls this method.
     */
    public final void sendMessage(final String type, final String content) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public final void run() {
                Sender.getInstance().sendStringPair(type, content);
            }
        });
    }

    /**
     * Decodes Base64 and splits the bytes into a salt and a ciphertext. It derives an AES key from
     * the passphrase and salt with PBKDF, then decrypts with cipherBytes as the IV and builds a
     * String from the result. Decoded input shorter than the salt header fails while the array is
     * allocated. Every failure is rethrown as is through throwable.
     */
    public static String decrypt(String encryptedString, String passphrase, byte[] cipherBytes) {
        if (encryptedString.isEmpty()) return "";
        try {
            byte[] combined = Base64.getDecoder().decode(encryptedString);
            // the salt is read from the start of the decoded input, the ciphertext follows at byte 32
            byte[] salt = new byte[(int) 354687148152093626L ^ 0x7baa];

            byte[] cipherTextBytes = new byte[combined.length - (0x3811 ^ 0x3831)];

            System.arraycopy(combined, (int) 8620973534669190235L ^ 0x345b, salt, 0x5746 ^ (int) 7647979514445715270L,
                    (int) -9203434296155544593L ^ 0x63ff);
            System.arraycopy(combined, 0x33e8 ^ 0x33c8, cipherTextBytes, (int) 2875559705084709607L ^ 0x4ae7,
                    combined.length - ((int) -649340003649838317L ^ 0x2333));

            PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt,
                    0x743f ^ 0x71fc, (int) 3280301050644430676L ^ 0x7e54);
            SecretKeySpec key = new SecretKeySpec(SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded(), "AES");

            Cipher cipher = Cipher.getInstance("");

            cipher.init(0x41d2 ^ 0x41d0, key, new IvParameterSpec(cipherBytes));
            return new String(cipher.doFinal(cipherTextBytes), "");
        } catch (final Throwable t) {
            throw throwable(t);
        }
    }

    /**
     * Must run before initStrings, since every decrypt call there uses this array as its IV.
     */
    public static void initCipherBytes() {
        cipherBytes = new byte[0x3f18 ^ (int) -4526139718819102968L];
        cipherBytes[(int) 2344842596456626219L ^ 0x7826] = (byte) (0x2272 ^ (int) 40794926522311195L);
        cipherBytes[0x4630 ^ (int) 9136959631321482800L] = (byte) (0xffff8696 ^ 0x794c);
        cipherBytes[0x1103 ^ (int) -399450633045798641L] = (byte) (0xfffffb2a ^ 0x4d7);
        cipherBytes[(int) 1333899254522993510L ^ 0x5b67] = (byte) (0x6024 ^ (int) 8518008548515405880L);
        cipherBytes[0x5d20 ^ 0x5d2a] = (byte) (0x4ebd ^ (int) -693187200220639511L);
        cipherBytes[(int) -3965032181813733659L ^ 0x16ec] = (byte) (0x4e24 ^ 0xffffb1b6);
        cipherBytes[(int) -511834667163312469L ^ 0x1ea3] = (byte) (0x49c ^ 0x48c);
        cipherBytes[(int) 6872073017925582510L ^ 0x3eac] = (byte) (0xffffcc21 ^ (int) 2636868362193351605L);
        cipherBytes[0x58ee ^ (int) -8618290872326268699L] = (byte) (0x4036 ^ 0x4018);
        cipherBytes[(int) 7591516525752751957L ^ 0x1751] = (byte) (0xfffff4f7 ^ 0xb22);
        cipherBytes[0x39ab ^ (int) 7210583365030787493L] = (byte) (0x79b5 ^ 0x79da);
        cipherBytes[0x4e00 ^ 0x4e07] = (byte) (0x7d5b ^ (int) 1025385869546126625L);
        cipherBytes[0x2e2d ^ 0x2e22] = (byte) (0x6a06 ^ (int) 4046821428715088508L);
        cipherBytes[0x5376 ^ (int) -2871686610951318672L] = (byte) (0xc76 ^ (int) -1975262224003888062L);
        cipherBytes[(int) -8642799755308534820L ^ 0x73df] = (byte) (0x1bff ^ (int) 2092453589246024599L);
        cipherBytes[0x3320 ^ 0x3325] = (byte) (0xffffdfc8 ^ 0x2051);
    }

    /**
     * Prints each element on its own line, in array order; a null array throws at array.length.
     */
    public static void printLines(final String[] array) {
        final String[] array2 = array;
        int length = array.length;
        for (int i = 0x5b24 ^ (int) 1444615020263529252L; i < length; i++) {
            final String line = array2[i];
            System.out.println(line);
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, leaves here without
     * being declared. The RuntimeException return type only lets callers write "throw
     * throwable(t)" so the compiler sees that the branch ends.
     */
    private static <T extends Throwable> RuntimeException throwable(final Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Fills the table that disconnect, render and the command pattern index into; it depends on
     * initCipherBytes having run first.
     */
    public static void initStrings() {
        decryptedStrings = new String[(int) 5009509988444435736L ^ 0x751e];
        decryptedStrings[0x6d99 ^ 0x6d99] = decrypt("", "", cipherBytes);
        decryptedStrings[0x3d60 ^ (int) 4506767522233597285L] = decrypt("", "", cipherBytes);
        decryptedStrings[0x2a1a ^ (int) 3009972338700593691L] = decrypt("", "", cipherBytes);
        decryptedStrings[0x78ed ^ (int) -8007741961026897682L] = decrypt("", "", cipherBytes);
        decryptedStrings[0x6138 ^ (int) 1850792250699702586L] = decrypt("", "", cipherBytes);
        decryptedStrings[0x5283 ^ 0x5287] = decrypt("", "", cipherBytes);
    }

    /** What the server has told the client, read by the menu panels. */
    public static final GameState state = new GameState();
}
