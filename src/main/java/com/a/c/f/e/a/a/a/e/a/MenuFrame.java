package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.screens.play.hud.buttons.ItemButton;

/** A menu window with a touchable area and a frame, each holding an item that opens the item dialog. */
final class MenuFrame extends ParentFirstVisibilityActor {
    ItemButton touchableArea, frame;

    MenuFrame(SpriteRenderer renderer) {
        super(renderer);
        add(touchableArea = new ItemButton(this.renderer)).size(104f).space(10f);
        touchableArea.addListener(new ClickDispatchA(this));
        add(frame = new ItemButton(this.renderer)).size(104f).space(10f);
        frame.addListener(new ClickDispatchB(this));
    }
}
