package com.a.c.f.e.a.a.a.B.a;

import com.a.c.GdxNativeApplication;
import com.a.c.f.e.a.a.a.ItemOptions;
import com.a.c.f.e.a.a.a.j.ItemAction;
import com.game.text.TextActor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GroupSelectListener extends ClickListener {
    private TextActor item;
    private ButtonGroupPool pool;

    GroupSelectListener(final ButtonGroupPool pool, final TextActor item) {
        this.pool = pool;
        this.item = item;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // The action comes from a shared pool rather than being constructed, so each click reuses
        // a pooled ItemAction instance.
        final ItemAction action = GdxNativeApplication.USERINTERFACE
                .getServices().actionPools
                .obtain(ItemAction.class);
        // SELECT is passed both as the chosen option and as the only offered option, so the click
        // always selects this item.
        action.execute(this.item
                , this.item.getUserInterface()
                , ItemOptions.SELECT
                , new ItemAction.Option[]{ItemOptions.SELECT});
    }
}
