/*
 * Reports a controller key for the owner's current target table over the network when clicked,
 * then hides the owner.
 */
package com.a.c.f.e.a.a.a.x;

import com.game.client.net.MessageSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler extends ClickListener {

    private Table table;
    private Table.Controller controller;

    ClickHandler(Table.Controller controller, Table table) {
        this.controller = controller;
        this.table = table;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Only notify the network when there is a current target
        if(controller.owner.target != null)
            MessageSender.getInstance().sendStringPair(controller.owner.target.table.id, controller.key);
        // This runs even with no target, so a click always hides the owner whether or not a
        // message went out.
        controller.owner.onHidden();
    }
}
