/*
 * Opens the game in a fixed 1280x720 desktop window through the libGDX LWJGL3 backend, and
 * connects the game's login request to a PGame SDK client. The static block builds that client
 * when the class loads, so it exists before main registers a listener that uses it. When the game
 * fires that listener, an asynchronous login runs and its code and redirect URI are posted back to
 * the game on the application thread. Dropped files go to MainGame.printLines.
 */
package com.quasavik;

import com.game.client.MainGame;
import com.a.c.e.ChangeListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowAdapter;

import org.lwjgl.system.Configuration;

import vn.pgame.sdk.PGameClient;
import vn.pgame.sdk.PGameConfig;
import vn.pgame.sdk.PGameEnvironment;

public class DesktopLauncher {
    private static PGameClient client;
    public static void main(String[] args) {

        // Turns off LWJGL's runtime argument and function-pointer validation for the whole
        // process.
        Configuration.DISABLE_CHECKS.set(true);
        Configuration.DISABLE_FUNCTION_CHECKS.set(true);
        Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
        cfg.setForegroundFPS(120);
        cfg.setWindowedMode(1280, 720);
        cfg.setTitle("Tinh Linh Khởi Nguyên - 0.2.3");
        cfg.setWindowIcon("images/icon.png");
        cfg.setFullscreenMode(null);
        cfg.setResizable(false);
        // Eight bits per RGBA channel, no depth buffer, an 8-bit stencil buffer and 16 multisample
        // samples.
        cfg.setBackBufferConfig(8, 8, 8, 8, 0, 8, 16);
        cfg.useVsync(true);
        MainGame game = new MainGame();
        // When the game asks for a login, run the PGame login and hand the result back on the render thread
        game.setChangeListener(new ChangeListener() {
            @Override
            public final void onChange() {
                client.loginAsync()
                        .whenComplete((result, ex) -> {
                            // whenComplete may run on an SDK thread, so game calls are deferred to
                            // the libGDX render thread.
                            Gdx.app.postRunnable(() -> {
                                if (ex != null) {

                                    return;
                                }

                                game.sendMessage(result.getCode(), result.getRedirectUri());
                            });

                        });
            }

        });
        cfg.setWindowListener(new Lwjgl3WindowAdapter() {
            @Override
            public final void filesDropped(String[] files) {
                MainGame.printLines(files);
            }
        });
        // Starts the window and runs the game loop, blocking until the window closes.
        new Lwjgl3Application(game, cfg);
    }
    static {
        PGameConfig config = PGameConfig.builder("YOUR_CLIENT_ID")
                .environment(PGameEnvironment.PRODUCTION)
                .build();
        client = new PGameClient(config);
    }
}
