package com.app.core.scene.components.handles;

import com.a.a.b.Entity;
import com.a.a.b.a.a.IndexKeys;
import com.a.a.f.ShapePainter;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * RotationHandle - Handle drawn at an entity's position.
 * Displays a square plus an up and a right axis arrow, each drawn white while the pointer is over it,
 * and a text label below. Records the hovered part in activeKey.
 */
public final class RotationHandle extends com.a.a.b.CollisionListener {

    private String label;
    private final Vector2 upAxis    = new Vector2(0, 1);
    private final Vector2 rightAxis = new Vector2(1, 0);
    private Vector3 position = new Vector3();

    private int activeKey = IndexKeys.KEY_ONE;

    public RotationHandle(Entity e, String label) {
        super(e);
        this.label = label;
    }

    @Override
    public final void lateUpdate(float d) {}

    @Override
    public final void render(SpriteRenderer batch) {
        // Nothing is drawn and activeKey keeps its previous value while the renderer is hidden.
        if (!batch.isVisible()) return;

        Vector2 mp = batch.getViewport().unproject(new Vector2(Gdx.input.getX(), Gdx.input.getY()));

        // Entity position
        Vector2 eLoc = getEntity().getPosition();

        // Cast viewport to ScreenViewport
        ScreenViewport viewport = (ScreenViewport) batch.getViewport();

        // Convert pixels to world units
        float ptpx = batch.getPixelSize() * viewport.getUnitsPerPixel();

        // Square size (20x20 pixels in world units)
        float squareSize = 20.0f * ptpx;

        // Pointer over the square?
        boolean overSquare = mp.x >= eLoc.x && mp.x <= eLoc.x + squareSize && mp.y >= eLoc.y && mp.y <= eLoc.y + squareSize;

        ShapePainter shapeBatch = batch.getShapes();

        // The square extends up and right from the entity position, so its lower-left corner sits
        // on the entity, not its centre.
        shapeBatch.fillRect(eLoc.x, eLoc.y, squareSize, squareSize, overSquare ? Color.WHITE : Color.RED);

        // Arrow length grows with camera zoom, unlike the pixel-scaled square and heads.
        float arrowLength = 1.0f * batch.getCamera().zoom;

        // -- Up arrow --
        Vector2 upEnd = new Vector2(eLoc).add(upAxis.x * arrowLength, upAxis.y * arrowLength);
        Vector2[] upTri = buildTriangle(upEnd, upAxis, ptpx);
        // Hover is tested against the arrow head only; the shaft line gives no hit.
        boolean overUp = pointInTriangle(mp, upTri[0x665e ^ 0x665e], upTri[0x1dc7 ^ 0x1dc6], upTri[0x5033 ^ 0x5031]);
        Color upColor  = overUp ? Color.WHITE : Color.GREEN;

        // draw shaft + head using shape batch
        shapeBatch.drawLine(eLoc.x, eLoc.y, upEnd.x, upEnd.y, ptpx, upColor, upColor);
        shapeBatch.fillTriangle(upTri[0x4fc6 ^ 0x4fc6], upTri[0x7d4 ^ 0x7d5], upTri[0x1a40 ^ 0x1a42], upColor);

        // -- Right arrow --
        Vector2 rightEnd = new Vector2(eLoc).add(rightAxis.x * arrowLength, rightAxis.y * arrowLength);
        Vector2[] rightTri = buildTriangle(rightEnd, rightAxis, ptpx);
        boolean overRight = pointInTriangle(mp, rightTri[0x570d ^ 0x570d], rightTri[0x6c7a ^ 0x6c7b], rightTri[0xeae ^ 0xeac]);
        Color rightColor  = overRight ? Color.WHITE : Color.BLUE;

        // draw shaft + head using shape batch
        shapeBatch.drawLine(eLoc.x, eLoc.y, rightEnd.x, rightEnd.y, ptpx, rightColor, rightColor);
        shapeBatch.fillTriangle(rightTri[0x1262 ^ 0x1262], rightTri[0x2918 ^ 0x2919], rightTri[0x6a8d ^ 0x6a8f], rightColor);

        // Order sets precedence where parts overlap: square first, then the right arrow, then the
        // up arrow.
        if (overSquare)
            activeKey = IndexKeys.KEY_TWO;
        else if (overRight)
            activeKey = IndexKeys.KEY_THREE;
        else if (overUp)
            activeKey = IndexKeys.KEY_FOUR;
        else
            activeKey = IndexKeys.KEY_ONE;


        // Draw label using text batch (screen coordinates)
        position.set(getEntity().getPosition().x, getEntity().getPosition().y - 25 * ptpx, 0f);
        batch.projectToScreen(position);
        // Text goes through its own begin/end pair after the shape drawing, in screen coordinates.
        batch.beginBatch();
        batch.drawText(com.app.ui.fonts.FontRegistry.titleFont,
            label, position.x, position.y,
            com.a.a.c.Anchor.CENTER, 24f, Color.WHITE);
        batch.endBatch();
    }

    // arrow head triangle with its tip at 'tip', pointing along 'axis'
    private static Vector2[] buildTriangle(Vector2 tip, Vector2 axis, float ptpx) {
        float size = 16f * ptpx;
        // Perpendicular to the axis, rotated a quarter turn counter-clockwise, 16 pixels long; for
        // axis (0,1) this is (-16,0)*ptpx.
        Vector2 side  = new Vector2(-axis.y, axis.x).nor().scl(size);
        // Points back from the tip, so the base lies 16 pixels behind the tip and the head ends
        // exactly at the arrow end.
        Vector2 back  = new Vector2(axis).nor().scl(-size);

        Vector2 p0 = new Vector2(tip);
        Vector2 p1 = new Vector2(tip).add(back).add(side);
        Vector2 p2 = new Vector2(tip).add(back).sub(side);

        return new Vector2[]{p0, p1, p2};
    }

    // sign-based triangle hit test (works regardless of vertex winding)
    private boolean pointInTriangle(Vector2 pt, Vector2 v0, Vector2 v1, Vector2 v2) {
        float d1 = edgeSign(pt, v0, v1);
        float d2 = edgeSign(pt, v1, v2);
        float d3 = edgeSign(pt, v2, v0);
        // A point on an edge gives a zero sign, so boundary points count as inside.
        boolean hasNeg = (d1 < 0) || (d2 < 0) || (d3 < 0);
        boolean hasPos = (d1 > 0) || (d2 > 0) || (d3 > 0);
        return !(hasNeg && hasPos);
    }

    // cross product (p-b) x (a-b); its sign tells on which side of edge a-b the point p lies
    private static float edgeSign(Vector2 p, Vector2 a, Vector2 b) {
        // Zero when p lies on the line through a and b.
        return (p.x - b.x) * (a.y - b.y) - (a.x - b.x) * (p.y - b.y);
    }
}
