package com.a.c.f.e;

/** An actor told after its tree was hidden (see ScrollPaneFactory.hideTree). */
public interface HideAwareActor {
    void onHidden();
}
