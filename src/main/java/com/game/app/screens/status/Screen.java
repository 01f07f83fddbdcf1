/*
 * Screen whose create hook builds a ScreenContent bound to it, while its dispose and per-frame
 * update hooks do nothing.
 */
package com.game.app.screens.status;

import com.game.app.screens.status.view.ScreenContent;
import com.a.a.a.c.Base;

public final class Screen extends Base {
    private ScreenContent content;

    @Override
    protected final void onDispose() {

    }

    @Override
    protected final void update(float delta) {

    }

    @Override
    protected final void create() {
        content = new ScreenContent(this);
    }
}
