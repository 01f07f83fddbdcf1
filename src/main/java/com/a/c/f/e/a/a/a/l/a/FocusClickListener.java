package com.a.c.f.e.a.a.a.l.a;

import com.a.c.GameApp;
import com.a.c.f.e.a.a.a.DialogAction;
import com.a.c.f.e.a.a.a.j.ActionDialog;
import com.game.text.Option;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FocusClickListener extends ClickListener {

    private WidgetButtonPool owner;
    private Option option;

    FocusClickListener(WidgetButtonPool o, Option un) {
        this.owner = o;
        this.option = un;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ActionDialog item = GameApp
                .instance
                .getScreen()
                .windows
                .get(
                        ActionDialog.class
                );
        item.show(
                option,
                option.getValue(),
                DialogAction.PRIMARY,
                new ActionDialog.Action[] {
                        DialogAction.PRIMARY
                }
        );
    }

}
