package com.app.core.framework.script.impl.ui.widgets.overlay;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A widget; while it shows, scripted tasks wait. */
public class OverlayWidget extends Table {
}
