package com.a.c.f.e.b;

/** The e/b menu page (MainMenuScreen): its submit button (ActionButtonClickListener) reports its clicks to it. */
interface Menu {
    /**
     * Each click on the submit button is reported here; the call carries no data.
     */
    void onActionClicked();
}
