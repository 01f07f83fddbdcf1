package com.game.app.screens.status;

import com.game.app.screens.status.view.ScreenContent;
import com.game.core.screen.base.BaseScreen;

public final class Screen extends BaseScreen {
    private ScreenContent content;

    @Override
    protected final void onDispose() {

    }

    @Override
    protected final void onRender(float delta) {

    }

    @Override
    protected final void onCreate() {
        content = new ScreenContent(this);
    }
}
