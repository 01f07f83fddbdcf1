package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.utils.Align;
import com.game.text.ItemButton;

/** A menu window with a touchable area and a frame, each holding an item that opens the item dialog. */
public final class MenuFrame extends ParentFirstVisibilityActor {
    ItemButton touchableArea, frame;

    /**
     * One row of 104 + 10 + 104 + 10 + 169 = 397 wide and 104 high, ignoring padding. After pack()
     * it is centred on (960, 540), for example x = 960 - 397 / 2 = 761.5.
     */
    public MenuFrame(SpriteRenderer renderer) {
        super(renderer);
        add(touchableArea = new ItemButton(this.renderer)).size(104f).space(10f);
        touchableArea.addListener(new ClickDispatchA(this));
        add(frame = new ItemButton(this.renderer)).size(104f).space(10f);
        frame.addListener(new ClickDispatchB(this));
        // the frame's action button (ActionButtonListener)
        final ActionButton actionButton = new ActionButton(this, "", this.renderer);
        add(actionButton).size(169f, 63f).space(10f);
        actionButton.addListener(new ActionButtonListener(this));
        pack();
        setPosition(960f, 540f, Align.center);
    }
}
