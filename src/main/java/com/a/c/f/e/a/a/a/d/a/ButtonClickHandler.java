package com.a.c.f.e.a.a.a.d.a;

import com.a.c.App;
import com.a.c.f.e.a.a.a.x.ToolAction;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickHandler extends ClickListener {

    private Toolbar.Host host;

    ButtonClickHandler(Toolbar.Host host) {
        this.host = host;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (host.this$0.activeButton
            == null) {
            return;
        }

        App.instance.getContext().services.get(ToolAction.class)
                .apply(host.this$0.activeButton);
    }
}
