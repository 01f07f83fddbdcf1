/*
 * Checks that a flag written through EncryptedPrefs is read back by a later load, using headless
 * libGDX preferences kept in a temporary directory.
 */
package com.a.c;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EncryptedPrefsTest {
    @Test
    void flagSurvivesReload(@TempDir Path dir) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // preferences are external files, under the user's home
        config.preferencesDirectory = Path.of(System.getProperty("user.home")).relativize(dir).toString();
        HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {}, config);
        try {
            EncryptedPrefs.load();
            // setFlag receives true, and the static field is set to true in the same expression.
            EncryptedPrefs.setFlag(EncryptedPrefs.flag = true);
            // Cleared so that only the reload can make the assertion pass.
            EncryptedPrefs.flag = false;
            EncryptedPrefs.load();
            assertTrue(EncryptedPrefs.flag);
        } finally {
            // In finally so the headless app stops even when the assertion fails.
            app.exit();
        }
    }
}
