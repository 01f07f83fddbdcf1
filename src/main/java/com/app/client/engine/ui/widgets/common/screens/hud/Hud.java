package com.app.client.engine.ui.widgets.common.screens.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The hud window; while it shows, the guided step that asks for it does not apply. */
public class Hud extends Table {
}
