/*
 * Holds at most one ClickAction, registered on its object's scene; onClick runs that action.
 */
package com.game.app.world.level.components;

import com.a.a.b.CollisionListener;
import com.game.app.world.level.components.actions.ClickAction;
import com.game.app.world.level.objects.GameObject;

/** Runs its object's action when the object is clicked. */
public final class ClickHandler extends CollisionListener {
    private ClickAction action;

    public ClickHandler(GameObject object) {
        super(object.getScene());
    }

    public void setAction(ClickAction action) {
        this.action = action;
    }

    public void onClick() {
        // There is no action until setAction is called, so an earlier click does nothing;
        // setAction(null) brings that back.
        if (action != null) {
            action.run();
        }
    }
}
