package com.game.engine.gui.widgets.common;

import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.VisibilityActor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Iterator;

public final class ScrollPaneFactory {

    /** Creates a ScrollPane that wraps the child table. */
    public static ScrollPane createScrollPane(Table child) {
        return wrap(child, null);
    }

    /**
     * Creates a scroll pane that wraps the child actor.
     *
     * @param child   the child actor
     * @param hide    the hide listener, leave null if you do not use a hide listener
     * @return            a scroll pane that wraps the child actor
     */
    public static ScrollPane wrap(Actor child, HideListener hide) {
        ScrollPane scrollPane = new ScrollPane(child) {
            private boolean scrollReset;

            @Override
            public final void draw(Batch batch, float parentAlpha) {
                // after the pane was pulled to -50, notify the listener once it is back at the top
                if (getScrollY() == -50 && !scrollReset) {
                    scrollReset = true;
                } else if (getScrollY() >= 0 && scrollReset) {
                    if (hide != null) {
                        hide.onHide();
                    }
                    scrollReset = false;
                }
                super.draw(batch, parentAlpha);
            }
        };
        scrollPane.setFadeScrollBars(false);
        // Force vertical scrolling only when a listener is given
        if (hide != null) {
            scrollPane.setForceScroll(false, true);
        }
        return scrollPane;
    }

    // notifies the visible actors of the tree that they are hidden
    public static void hideTree(Actor actor) {
        // An invisible actor stops the walk, so none of its descendants are notified either.
        if (!actor.isVisible())
            return;

        // An actor that is both kinds only gets hide(), never onHidden().
        if (actor instanceof VisibilityActor)
            ((VisibilityActor) actor).hide();
        else if (actor instanceof ParentFirstVisibilityActor)
            ((ParentFirstVisibilityActor) actor).onHidden();

        // Recurses depth first; a very deep tree deepens the call stack accordingly.
        if (actor instanceof Group) {
            Group group = (Group) actor;
            Iterator<Actor> actors = group.getChildren().iterator();

            while (actors.hasNext()) {
                final Actor child = actors.next();
                hideTree(child);
            }
        }
    }

    public interface HideListener {
        public void onHide();
    }

}
