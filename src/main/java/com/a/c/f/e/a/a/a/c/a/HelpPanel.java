package com.a.c.f.e.a.a.a.c.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.TextInputDialog;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.client.MainGame;

/** The help tab of the tabbed screen: its report button asks for a text in the text-input dialog and sends it (ButtonActionListener). */
public class HelpPanel extends ParentFirstVisibilityActor {
    public HelpPanel(SpriteRenderer renderer) {
        super(renderer);
        // The report button is 169 by 63 at the panel's origin.
        final EncryptedLabelButton report = new EncryptedLabelButton(this, "", renderer);
        report.setSize(169.0f, 63.0f);
        addActor(report);
        report.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The dialog is looked up on the HUD layer at click time. The listener is given
                // this ClickListener, not the panel.
                MainGame.instance.getGameScreen().hudLayer.get(TextInputDialog.class).open("", null, "", new ButtonActionListener(this));
            }
        });
    }
}
