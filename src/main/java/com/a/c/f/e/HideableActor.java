package com.a.c.f.e;

/** An actor told when its tree is hidden (see ScrollPaneFactory.hideTree). */
public interface HideableActor {
    void hide();
}
