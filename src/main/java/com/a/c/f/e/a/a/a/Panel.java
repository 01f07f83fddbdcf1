package com.a.c.f.e.a.a.a;

import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Window base of the dialogs and screens: placed at (x, y) by its alignment at its size, hidden until
 * it is made visible; draws its frame, content and title, then its children. A modal window shades the
 * screen behind it; a closable one closes on a touch outside it.
 */
public class Panel extends ParentFirstVisibilityActor {
    private static final Color shade = new Color(0f, 0f, 0f, 0.5f);
    private final NinePatchCache frame;
    protected final float targetX;
    protected final float targetY;
    /**
     * The spot and alignment given at construction are kept for subclasses.
     */
    protected final int alignment;

    public Panel(SpriteRenderer renderer, NinePatchCache frame, float x, float y, int alignment, float width, float height) {
        super(renderer);
        this.frame = frame;
        this.targetX = x;
        this.targetY = y;
        this.alignment = alignment;
        setSize(width, height);
        setPosition(x, y, alignment);
        // This is called after size and position are set, so the window is hidden at its final
        // spot.
        startHidden();
    }

    /** Runs when the window turns visible (the walk of ParentFirstVisibilityActor calls it). */
    @Override
    protected void hide() {
        // Brought to front so that a window turning visible draws and takes touches above its
        // siblings.
        toFront();
        layoutTabs();
    }

    /** Takes the window off the screen. */
    public void show() {
        setVisible(false);
    }

    public void close() {
        // show() is the call that takes the window off; hideTabs runs after it.
        show();
        hideTabs();
    }

    protected void layoutTabs() {
    }

    protected void hideTabs() {
    }

    protected boolean isModal() {
        return false;
    }

    protected boolean isClosable() {
        return false;
    }

    protected boolean isScrollable() {
        return false;
    }

    protected void drawBackground() {
        if (frame != null) {
            renderer.draw(frame, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        }
    }

    protected void drawContent() {
    }

    protected void drawTitle() {
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        if (stage != null && isClosable()) {
            // The listener is a capture listener on the stage, so it sees every touch before the
            // target does.
            stage.addCaptureListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The listener sits on the stage root, so x and y are stage coordinates, as
                    // hit expects.
                    Actor hit = getStage() == null ? null : getStage().hit(x, y, true);
                    // A touch on the window or any descendant keeps it open. A miss or empty space
                    // closes it, but only while visible.
                    if (isVisible() && (hit == null || !hit.isDescendantOf(Panel.this))) {
                        close();
                    }
                    // Returning false leaves the touch to go on to whatever was hit.
                    return false;
                }
            });
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The half-black shade covers the whole stage and is drawn before the frame, so the window
        // sits above it.
        if (isModal() && getStage() != null) {
            renderer.getShapes().fillRect(0f, 0f, getStage().getWidth(), getStage().getHeight(), shade);
        }
        drawBackground();
        drawContent();
        drawTitle();
        // Children draw last, over the frame, content and title.
        super.draw(batch, parentAlpha);
    }
}
