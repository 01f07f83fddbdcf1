package com.game.app.view.ui.hud.widgets.panels.menus;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A hud panel; while it shows, hints wait. */
public class Menu extends Table {
}
