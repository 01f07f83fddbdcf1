package com.app.engine.ui.widgets.keyboard;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The on-screen keyboard's widget: a touch on it keeps the keyboard focus (PhysicsScreen). None is made in this tree. */
public class KeyboardWidget extends Table {
}
