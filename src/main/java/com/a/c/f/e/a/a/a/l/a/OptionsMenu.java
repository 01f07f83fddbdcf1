package com.a.c.f.e.a.a.a.l.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/** The owner of ButtonPool: a menu of pooled option buttons sharing one style and one group. */
public final class OptionsMenu extends ParentFirstVisibilityActor {
    /** The style every pooled option button is drawn with. */
    final Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
    final ButtonPool options = new ButtonPool(this);

    public OptionsMenu(SpriteRenderer renderer) {
        super(renderer);
        addActor(new Menu(renderer, this));
    }
}
