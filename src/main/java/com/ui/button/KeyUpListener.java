package com.ui.button;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class KeyUpListener extends InputListener
{
    private ButtonActor owner;

    KeyUpListener( ButtonActor owner )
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
