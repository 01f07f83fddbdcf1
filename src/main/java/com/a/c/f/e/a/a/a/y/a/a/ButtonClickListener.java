package com.a.c.f.e.a.a.a.y.a.a;

import com.app.services.reports.ReportService;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {

    private ButtonList.ButtonSkin holder;

    ButtonClickListener(ButtonList.ButtonSkin parent) {
        super();
        holder = parent;
    }


    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if(holder.skinNull == null) {
            return;
        }

        ReportService.sendReport().submit(holder.skinNull.holder);
    }
}
