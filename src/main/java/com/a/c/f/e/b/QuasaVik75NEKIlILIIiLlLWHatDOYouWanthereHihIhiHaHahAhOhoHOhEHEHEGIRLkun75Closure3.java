/*
 * Forwards a click on one of the menu page's class buttons to the screen, which selects the item
 * that button holds.
 */
package com.a.c.f.e.b;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A click on a class button of the menu page selects that class. */
final class QuasaVik75NEKIlILIIiLlLWHatDOYouWanthereHihIhiHaHahAhOhoHOhEHEHEGIRLkun75Closure3 extends ClickListener {
    private MainMenuScreen.MenuButton button;
    private MainMenuScreen screen;

    QuasaVik75NEKIlILIIiLlLWHatDOYouWanthereHihIhiHaHahAhOhoHOhEHEHEGIRLkun75Closure3(MainMenuScreen.MenuButton button, MainMenuScreen screen) {
        this.button = button;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The item is read at click time, so a button whose item changes selects its current one.
        screen.select(button.item);
    }
}
