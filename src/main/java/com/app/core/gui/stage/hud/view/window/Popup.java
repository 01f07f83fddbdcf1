package com.app.core.gui.stage.hud.view.window;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A popup; while it shows, focus steps wait. */
public class Popup extends Table {
}
