package com.a.c.f.e.a.a.a.t.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;

/** The pages the options screens lead to, one of each class: goTo(type) shows that page and hides the others. */
final class ScreenNavigator {
    private final ObjectMap<Class<?>, Actor> pages = new ObjectMap<>();

    <T extends Actor> T add(T page) {
        pages.put(page.getClass(), page);
        return page;
    }

    void goTo(Class<?> type) {
        for (ObjectMap.Entry<Class<?>, Actor> page : pages) {
            page.value.setVisible(page.key == type);
        }
    }
}
