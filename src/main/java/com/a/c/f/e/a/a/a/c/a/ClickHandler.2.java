package com.a.c.f.e.a.a.a.c.a;

import com.a.d.net.ReportService;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler extends ClickListener {
    private ScorePanel.ScoreButton button;

    ClickHandler(ScorePanel.ScoreButton button) {
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (button.atlas == null) return;
        ReportService.sendReport().sendRecord(button.atlas.atlasCache);
    }
}
