package com.a.c.f.e.a.a;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.client.MainGame;

/** Draws a HUD button's region with the game screen's renderer: at its own size around a point, or over a box. */
final class DrawUtils {
    static void drawCentered(TextureRegion region, float centerX, float centerY, Anchor anchor) {
        // Centres by half the region size. A 40 by 20 region at (100, 50) is drawn from (80, 40).
        renderer().draw(region, centerX - region.getRegionWidth() / 2f, centerY - region.getRegionHeight() / 2f, anchor);
    }

    static void drawStretched(TextureRegion region, float x, float y, float width, float height, Anchor anchor) {
        renderer().draw(region, x, y, width, height, anchor);
    }

    private static SpriteRenderer renderer() {
        // The renderer is looked up on every call, so it follows the game screen current at that
        // time.
        return MainGame.instance.getGameScreen().getSpriteRenderer();
    }
}
