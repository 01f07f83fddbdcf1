package com.game.core.data.records;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.game.base.model.Direction;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

class RecordRegistryTest {

    /** A tile is found by its key, and its picture is the sheet cell at its column and row, built once. */
    @Test
    void aRegisteredTileIsFoundByKeyAndDrawsItsSheetCell() {
        // No GL without a window. The stub below answers int-returning calls with 1 and every
        // other call with null.
        HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {});
        // no GL without a window: a GL that does nothing lets the blank sheet be made
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 1 : null);
        try {
            width sheet = new width();
            sheet.id = 3;
            sheet.height = 32;
            sheet.templates = new RecordRegistry.template[0];
            RecordRegistry tile = new RecordRegistry(sheet, 7, (byte) 0);
            tile.depth = 2;
            tile.height = 1;
            // Cleared first so no tile registered elsewhere can answer find.
            RecordRegistry.clear();
            RecordRegistry.register(tile);

            assertSame(tile, RecordRegistry.find(7));
            assertNull(RecordRegistry.find(8));
            Direction picture = tile.getDefaultRecord();
            // With 32-pixel cells, depth 2 and height 1 give x = 2 × 32 = 64 and y = 1 × 32 = 32.
            // The width is one cell.
            assertEquals(64, picture.getRegionX());
            assertEquals(32, picture.getRegionY());
            assertEquals(32, picture.getRegionWidth());
            assertSame(sheet.templates, picture.templates);
            // A second call must return the same object, not build the picture again.
            assertSame(picture, tile.getDefaultRecord());
        } finally {
            app.exit();
        }
    }
}
