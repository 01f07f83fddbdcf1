package com.game.core.ui.action;

/** The actions a touch is routed as; GameInputHandler routes a touch taken by one of its modes as PRIMARY. */
public enum TouchActions {
    /**
     * The only action, so every routed touch comes as PRIMARY.
     */
    PRIMARY
}
