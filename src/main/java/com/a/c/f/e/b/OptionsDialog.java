package com.a.c.f.e.b;

/** A dialog of options: a click on a target (ButtonClickListener) saves the target's selection, then the dialog refreshes. */
abstract class OptionsDialog {
    static class ClickTarget {
        String selected;
    }

    abstract void refresh();
}
