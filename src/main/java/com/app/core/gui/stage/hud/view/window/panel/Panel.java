package com.app.core.gui.stage.hud.view.window.panel;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A panel; while it shows, focus steps wait. */
public class Panel extends Table {
}
