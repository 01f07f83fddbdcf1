package com.a.c.f.e.a.a.a.t.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.a.a.a.h.a.MainScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;

/** The pages the options screens lead to, one of each class: goTo(type) shows that page and hides the others. */
public final class ScreenNavigator {
    private final ObjectMap<Class<?>, Actor> pages = new ObjectMap<>();

    /** The menu's pages that lead to one another (the button page, options, results and the h/a main page), made once by the menu screen. */
    public static ScreenNavigator create(SpriteRenderer renderer) {
        final ScreenNavigator navigator = new ScreenNavigator();
        navigator.add(new ButtonScreen(renderer, navigator));
        navigator.add(new OptionsScreen(renderer, navigator));
        navigator.add(new ResultsScreen(renderer));
        navigator.add(new MainScreen(renderer));
        return navigator;
    }

    public ObjectMap.Values<Actor> pages() {
        return pages.values();
    }

    <T extends Actor> T add(T page) {
        // Pages are keyed by their exact runtime class, so adding a second page of the same class
        // replaces the first.
        pages.put(page.getClass(), page);
        return page;
    }

    public void goTo(Class<?> type) {
        for (ObjectMap.Entry<Class<?>, Actor> page : pages) {
            // Classes are compared by identity; a type that was never added hides every page.
            page.value.setVisible(page.key == type);
        }
    }
}
