/*
 * On each click, empties the panel's item collection and sets the visibility of its main and extra
 * groups from fixed constant expressions, so every click leaves the groups in the same state.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowHideListener extends ClickListener {

    private Panel menu;

    ShowHideListener(final Panel menu) {

        this.menu = menu;

    }

    @Override
    public final void clicked(
            final InputEvent     event,
            final float          x,
            final float          y)
    {

        menu.items.clear();

        menu.group.setVisible(
                ((int) -3800801840824556607L ^ 0x63c0) != 0);
        menu.extraGroup.setVisible(
                (0x4ef0 ^ (int) 903619595334602480L) != 0);

    }

}
