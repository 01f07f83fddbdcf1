package com.app.core.game.ui.guide.widgets.actors.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A popup; a guide step points at its first child while it shows. */
public class PopupPanel extends Table {
}
