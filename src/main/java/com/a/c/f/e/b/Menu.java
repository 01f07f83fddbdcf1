package com.a.c.f.e.b;

/** A menu whose action button (ActionButtonClickListener) reports its clicks to it. */
abstract class Menu {
    abstract void onActionClicked();
}
