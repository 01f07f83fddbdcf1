package com.game.core;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

/** Shared styles of the menu's widgets. */
public final class Assets {
    /** The style of the buttons of a menu list (ButtonList). */
    public static final Button.ButtonStyle buttonStyle = new Button.ButtonStyle();

    /**
     * Not to be made. buttonStyle is one shared object, so a change to it reaches every list.
     */
    private Assets() {
    }
}
