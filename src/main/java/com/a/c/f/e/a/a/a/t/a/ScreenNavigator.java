package com.a.c.f.e.a.a.a.t.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;

/** The pages the options screens lead to, one of each class: goTo(type) shows that page and hides the others. */
public final class ScreenNavigator {
    private final ObjectMap<Class<?>, Actor> pages = new ObjectMap<>();

    <T extends Actor> T add(T page) {
        pages.put(page.getClass(), page);
        return page;
    }

    /** The status pages (button, results, options and main page) on a screen's stage, hidden until one is gone to. */
    public static ScreenNavigator onto(final com.badlogic.gdx.scenes.scene2d.Stage stage, final com.a.a.c.SpriteRenderer renderer) {
        final ScreenNavigator navigator = new ScreenNavigator();
        for (Actor page : new Actor[] {navigator.add(new ButtonScreen(renderer, navigator)), navigator.add(new ResultsScreen(renderer)),
                navigator.add(new OptionsScreen(renderer, navigator)), navigator.add(new com.a.c.f.e.a.a.a.h.a.MainScreen(renderer))}) {
            page.setVisible(false);
            stage.addActor(page);
        }
        return navigator;
    }

    public void goTo(Class<?> type) {
        for (ObjectMap.Entry<Class<?>, Actor> page : pages) {
            page.value.setVisible(page.key == type);
        }
    }
}
