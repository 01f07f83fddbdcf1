/*
 * Calls the owner's onHidden each time a key is released on the actor this listener is attached
 * to, then returns the base InputListener result.
 */
package com.ui.button;

import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public final class KeyUpListener extends InputListener
{
    private ParentFirstVisibilityActor owner;

    public KeyUpListener( ParentFirstVisibilityActor owner )
    {
        this.owner = owner;
    }

    @Override
    public final boolean keyUp( InputEvent event, int keycode )
    {
        this.owner.onHidden();

        return super.keyUp( event, keycode );
    }
}
