package com.a.a.c;

import com.a.a.f.ShapePainter;
import com.app.game.client.fonts.FontLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.game.client.ui.widgets.base.FloatingLabel;

/**
 * The 2D renderer of a screen: draws textures, regions, nine patches, text and shapes through the
 * game's sprite batch with the camera of the current projection (hud, world or debug).
 */
public final class SpriteRenderer {
    /** The entries the menu's tab panel (TabPanel) shows, one tab each. */
    public static final Session session = new Session();

    /**
     * A single static instance, shared by every renderer.
     */
    public static final class Session {
        public final com.badlogic.gdx.utils.Array<com.game.core.model.tabs.TabItem> entries = new com.badlogic.gdx.utils.Array<>();
    }

    private final OrthographicCamera hudCamera;
    private final OrthographicCamera worldCamera;
    private final OrthographicCamera fitCamera;
    private final Viewport hudViewport;
    private final Viewport worldViewport;
    private final Viewport fitViewport;
    private final ShapePainter shapes = new ShapePainter();
    private final GlyphLayout layout = new GlyphLayout();
    private OrthographicCamera camera;
    private Viewport viewport;
    private Batch batch;
    private final SkeletonRenderer skeletonRenderer = new SkeletonRenderer();

    public SpriteRenderer(final OrthographicCamera hudCamera, final OrthographicCamera worldCamera, final OrthographicCamera fitCamera,
                          final Viewport hudViewport, final Viewport worldViewport, final Viewport fitViewport) {
        this.hudCamera = hudCamera;
        this.worldCamera = worldCamera;
        this.fitCamera = fitCamera;
        this.hudViewport = hudViewport;
        this.worldViewport = worldViewport;
        this.fitViewport = fitViewport;
        // Drawing starts in the world projection until a HUD or world call switches it.
        this.camera = worldCamera;
        this.viewport = worldViewport;
    }

    public void setBatch(final Batch batch) {
        this.batch = batch;
        this.shapes.setBatch(batch);
    }

    public Batch getBatch() {
        return this.batch;
    }

    public ShapePainter getShapes() {
        return this.shapes;
    }

    public OrthographicCamera getCamera() {
        return this.camera;
    }

    public Viewport getViewport() {
        return this.viewport;
    }

    /** Brings the cameras up to date once a frame, before anything is drawn. */
    public void update() {
        this.hudCamera.update();
        this.worldCamera.update();
        this.fitCamera.update();
    }

    public void useWorldProjection() {
        this.camera = this.worldCamera;
        this.viewport = this.worldViewport;
    }

    public void useDebugProjection() {
        // This uses the same camera and viewport as the world projection, but updates the camera
        // at once.
        this.camera = this.worldCamera;
        this.viewport = this.worldViewport;
        this.camera.update();
    }

    public void beginHud() {
        // HUD drawing uses the fit camera; hudCamera is touched only by update().
        this.camera = this.fitCamera;
        this.viewport = this.fitViewport;
        begin();
    }

    /** Open begin() calls, and whether the outermost one began the batch (not so inside a stage's draw, whose batch this is). */
    private int depth;
    private boolean owned;

    /** Begins drawing; inside a drawing batch (a stage's, or an outer begin()) it only sets the projection. */
    public void begin() {
        // Set on every call, nested ones included, so an inner begin can switch projection in the
        // middle of a batch.
        this.batch.setProjectionMatrix(this.camera.combined);
        if (this.depth++ == 0) {
            // A batch that is already drawing belongs to someone else, so it is left open.
            this.owned = !this.batch.isDrawing();
            if (this.owned) {
                this.batch.begin();
            }
        }
    }

    /** Ends what begin() began: the batch only when the outermost begin() began it, so an actor that ends inside a stage's draw leaves the stage's batch drawing. */
    public void end() {
        // With depth at zero an extra end leaves the batch alone.
        if (this.depth > 0 && --this.depth == 0 && this.owned) {
            this.batch.end();
        }
        // Runs on every end, nested or not, so an inner end clears an outer tint.
        resetColor();
    }

    /** Ends the batch if it is drawing, so shapes or another renderer can draw next. */
    public void endBatch() {
        if (this.batch.isDrawing()) {
            this.batch.end();
        }
        // Forgets every open begin(), so a later end() will not end the batch.
        this.depth = 0;
    }

    public void flush() {
        this.batch.flush();
    }

    public void setColor(final Color color) {
        this.batch.setColor(color);
    }

    public void setColor(final float r, final float g, final float b, final float a) {
        this.batch.setColor(r, g, b, a);
    }

    public void resetColor() {
        this.batch.setColor(Color.WHITE);
    }

    public void draw(final Texture texture, final float x, final float y, final float width, final float height, final Anchor anchor) {
        // Example: width 100 at CENTER with x 200 puts the left edge at 150.
        this.batch.draw(texture, x - width * anchor.x, y - height * anchor.y, width, height);
    }

    public void draw(final TextureRegion region, final float x, final float y, final float width, final float height, final Anchor anchor) {
        this.batch.draw(region, x - width * anchor.x, y - height * anchor.y, width, height);
    }

    public void draw(final NinePatch patch, final float x, final float y, final float width, final float height, final Anchor anchor) {
        patch.draw(this.batch, x - width * anchor.x, y - height * anchor.y, width, height);
    }

    /** Draws the region at its own size. */
    public void draw(final TextureRegion region, final float x, final float y, final Anchor anchor) {
        // The size is the region's size in texels, used as-is in world units.
        draw(region, x, y, region.getRegionWidth(), region.getRegionHeight(), anchor);
    }

    /** Draws the region turned by the given degrees about its centre. */
    public void draw(final TextureRegion region, final float x, final float y, final float width, final float height, final Anchor anchor, final float degrees) {
        // The origin is measured from the drawn corner, so half the size is the centre for any
        // anchor.
        this.batch.draw(region, x - width * anchor.x, y - height * anchor.y, width / 2f, height / 2f, width, height, 1f, 1f, degrees);
    }

    /** A cached nine patch; nothing is drawn while its texture is not there. */
    public void draw(final NinePatchCache patch, final float x, final float y, final float width, final float height, final Anchor anchor) {
        // Checked on every call, so a patch whose texture arrives later starts drawing from then
        // on.
        if (patch.getNinePatch() != null) {
            draw(patch.getNinePatch(), x, y, width, height, anchor);
        }
    }

    public void drawRegion(final TextureRegion region, final float x, final float y, final float width, final float height, final Anchor anchor) {
        draw(region, x, y, width, height, anchor);
    }

    public void drawRegion(final TextureRegion region, final float x, final float y, final Anchor anchor) {
        draw(region, x, y, anchor);
    }

    public void drawTexture(final TextureRegion region, final float x, final float y, final float width, final float height, final Anchor anchor) {
        draw(region, x, y, width, height, anchor);
    }

    public void drawTexture(final TextureRegion region, final float x, final float y, final Anchor anchor) {
        draw(region, x, y, anchor);
    }

    public void drawPatch(final NinePatch patch, final float x, final float y, final float width, final float height, final Anchor anchor) {
        draw(patch, x, y, width, height, anchor);
    }

    public void drawPatch(final NinePatchCache patch, final float x, final float y, final float width, final float height, final Anchor anchor) {
        draw(patch, x, y, width, height, anchor);
    }

    public GlyphLayout drawText(final BitmapFont font, final CharSequence text, final float x, final float y, final Anchor anchor, final float size, final Color color) {
        FontLoader.applyStyle(font, size, color);
        this.layout.setText(font, text);
        // BitmapFont draws down from the top of the text, so y is moved to the top of the box.
        font.draw(this.batch, this.layout, x - this.layout.width * anchor.x, y + this.layout.height * (1f - anchor.y));
        // The same layout object comes back every call, and the next drawText overwrites it.
        return this.layout;
    }

    /** Text coloured by a colour string such as "#ff0000"; a blank string draws white. */
    public GlyphLayout drawText(final BitmapFont font, final CharSequence text, final float x, final float y, final Anchor anchor, final float size, final String color) {
        return drawText(font, text, x, y, anchor, size, color == null || color.isEmpty() ? Color.WHITE : Color.valueOf(color));
    }

    public GlyphLayout drawText(final BitmapFont font, final CharSequence text, final float x, final float y, final Anchor anchor, final float size,
                                final float r, final float g, final float b, final float a) {
        // Allocates a new Color on every call.
        return drawText(font, text, x, y, anchor, size, new Color(r, g, b, a));
    }

    /** Draws a posed skeleton through the batch. */
    public void draw(final Skeleton skeleton) {
        skeletonRenderer.draw(batch, skeleton);
    }

    /** A label for the screen's stage (see StageScreen.showLabel). */
    public FloatingLabel obtainLabel() {
        // Taken from the shared pool; give it back through Pools when done.
        return Pools.obtain(FloatingLabel.class);
    }

    /** A three-part button face: the first and third regions as end caps (their width scaled to the height), the second stretched between. */
    public void draw(final CacheKey parts, final float x, final float y, final float width, final float height, final Anchor anchor) {
        final float left = x - width * anchor.x, bottom = y - height * anchor.y;
        final TextureRegion first = parts.canonicalFirst, third = parts.canonicalThird;
        // Example: a 20x40 cap at height 80 is 40 wide, but never more than half the width.
        final float capLeft = Math.min(width / 2f, first.getRegionWidth() * height / first.getRegionHeight());
        final float capRight = Math.min(width / 2f, third.getRegionWidth() * height / third.getRegionHeight());
        this.batch.draw(first, left, bottom, capLeft, height);
        // The middle gets what the caps leave, which is zero when they fill the width.
        this.batch.draw(parts.canonicalSecond, left + capLeft, bottom, width - capLeft - capRight, height);
        this.batch.draw(third, left + width - capRight, bottom, capRight, height);
    }

    /** Turns a world point into the HUD point over it, in place, and draws on the HUD from the next begin(). */
    public void translate(final Vector3 point) {
        // project gives window pixels with y up; the flip gives unproject the y-down coordinates
        // it expects.
        this.worldViewport.project(point);
        this.fitViewport.unproject(point.set(point.x, Gdx.graphics.getHeight() - point.y, 0));
        // Leaves the fit projection selected, so the caller must switch back for world drawing.
        this.camera = this.fitCamera;
        this.viewport = this.fitViewport;
    }

    /** Shades a screen rectangle with a translucent colour (behind a window). */
    public void setShade(final float x, final float y, final float width, final float height, final Color color) {
        getShapes().fillRect(x, y, width, height, color);
    }

    /**
     * Reused by every part draw, so it must not be kept past the call.
     */
    private final TextureRegion part = new TextureRegion();

    /** Draws the part (srcX, srcY, srcWidth, srcHeight) of the region at that part's own size, e.g. a bar filled in part. */
    public void drawRegion(final TextureRegion region, final float x, final float y, final Anchor anchor,
                           final int srcX, final int srcY, final int srcWidth, final int srcHeight) {
        // srcX and srcY count in texels from the given region's own corner.
        part.setRegion(region, srcX, srcY, srcWidth, srcHeight);
        drawRegion(part, x, y, anchor);
    }

    /** Draws the region turned by the given degrees about its corner, mirrored across x and/or y. */
    public void drawRegion(final TextureRegion region, final float x, final float y, final float width, final float height,
                           final float degrees, final boolean flipX, final boolean flipY, final Anchor anchor) {
        // A negative scale mirrors about the corner, so the position moves by the size to keep the
        // image in place.
        this.batch.draw(region, x - width * anchor.x + (flipX ? width : 0), y - height * anchor.y + (flipY ? height : 0),
                0f, 0f, width, height, flipX ? -1f : 1f, flipY ? -1f : 1f, degrees);
    }

    public GlyphLayout draw(final BitmapFont font, final CharSequence text, final float x, final float y, final Anchor anchor, final float size, final Color color) {
        return drawText(font, text, x, y, anchor, size, color);
    }

    public void draw(final com.app.engine.graphics.Heading heading, final float x, final float y, final float width, final float height,
                     final Anchor anchor, final float degrees) {
        drawRotated(heading.region, x, y, width, height, anchor, degrees);
    }

    /** Draws the part of the region swept clockwise from its top by degrees about its centre (a progress ring); 360 draws it whole. */
    public void drawRotated(final TextureRegion region, final float x, final float y, final float width, final float height,
                            final Anchor anchor, final float degrees) {
        // Degrees above 360 draw the whole ring; zero or less draws nothing.
        final float sweep = Math.min(360f, degrees);
        // Needs a PolygonSpriteBatch; with any other batch nothing is drawn.
        if (sweep <= 0f || !(this.batch instanceof com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch)) {
            return;
        }
        // One wedge per 10 degrees or part of 10: 95 degrees gives 10 wedges, and 360 gives at
        // most 36.
        final int steps = Math.max(1, (int) Math.ceil(sweep / 10f));
        final float halfW = region.getRegionWidth() / 2f, halfH = region.getRegionHeight() / 2f;
        // One centre point plus steps + 1 edge points, at two floats each.
        final float[] vertices = new float[(steps + 2) * 2];
        // With at most 36 wedges, vertex indices stay at 37 or below, well inside a short.
        final short[] triangles = new short[steps * 3];
        // Vertex 0 is the region's centre, the point every triangle of the fan shares.
        vertices[0] = halfW;
        vertices[1] = halfH;
        for (int i = 0; i <= steps; i++) {
            // a point of the region's edge in the direction swept so far
            final float angle = com.badlogic.gdx.math.MathUtils.degreesToRadians * (90f - sweep * i / steps);
            final float cos = com.badlogic.gdx.math.MathUtils.cos(angle), sin = com.badlogic.gdx.math.MathUtils.sin(angle);
            // Distance to the rectangle's edge along that ray; the 1e-4 floor avoids division by
            // zero on an axis, e.g. straight up gives halfH.
            final float reach = Math.min(halfW / Math.max(Math.abs(cos), 1e-4f), halfH / Math.max(Math.abs(sin), 1e-4f));
            vertices[2 + i * 2] = halfW + cos * reach;
            vertices[3 + i * 2] = halfH + sin * reach;
        }
        for (int i = 0; i < steps; i++) {
            triangles[i * 3] = 0;
            triangles[i * 3 + 1] = (short) (i + 1);
            triangles[i * 3 + 2] = (short) (i + 2);
        }
        ((com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch) this.batch).draw(
                new com.badlogic.gdx.graphics.g2d.PolygonRegion(region, vertices, triangles),
                x - width * anchor.x, y - height * anchor.y, width, height);
    }

    /** Clips what is drawn next to the rectangle (world units); false when it is empty. End with endClip(). */
    public boolean beginClip(final float x, final float y, final float width, final float height) {
        // Flushes first, so what was drawn before is not clipped.
        this.batch.flush();
        final com.badlogic.gdx.math.Rectangle scissors = new com.badlogic.gdx.math.Rectangle();
        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.calculateScissors(this.camera, this.batch.getTransformMatrix(),
                new com.badlogic.gdx.math.Rectangle(x, y, width, height), scissors);
        // On false nothing was pushed, so endClip must not follow.
        return com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(scissors);
    }

    public void endClip() {
        // Flushes so the clipped drawing is sent before the scissor is removed.
        this.batch.flush();
        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();
    }

    private boolean visible = true;

    /** Whether the renderer draws at all; world gizmos skip their drawing while it is hidden. */
    public boolean isVisible() {
        return this.visible;
    }

    /** World units per screen pixel of the current camera (its zoom, for a pixel-sized viewport). */
    public float getPixelSize() {
        return this.camera.zoom;
    }

    /** Turns a world position into window pixels (origin bottom-left), in place. */
    public Vector3 projectToScreen(final Vector3 position) {
        return this.viewport.project(position);
    }

    /** Begins drawing in window pixels, e.g. text at a position from projectToScreen; end with endBatch(). */
    public void beginBatch() {
        // A new matrix on every call, with its origin at the window's bottom-left; begin()'s depth
        // count is not touched.
        this.batch.setProjectionMatrix(new com.badlogic.gdx.math.Matrix4().setToOrtho2D(0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
        if (!this.batch.isDrawing()) {
            this.batch.begin();
        }
    }

    /** Draws a posed skeleton whose atlas has (or has not) premultiplied alpha. */
    public void draw(final Skeleton skeleton, final boolean premultipliedAlpha) {
        skeletonRenderer.setPremultipliedAlpha(premultipliedAlpha);
        draw(skeleton);
        // Always restored to false, not to the value it had before the call.
        skeletonRenderer.setPremultipliedAlpha(false);
    }
}
