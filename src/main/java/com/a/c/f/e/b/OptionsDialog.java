package com.a.c.f.e.b;

/** A dialog of options (the menu page): a click on a target (ButtonClickListener) saves the target's selection, then the dialog refreshes. */
interface OptionsDialog {
    /** The choice a click saves: the id of the class the page has selected. */
    final class ClickTarget {
        String selected;
    }

    /**
     * Called after a click has saved its selection, so the dialog shows the new choice.
     */
    void refresh();
}
