package com.app.core.game.ui.guide.widgets.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A view that hides the guide while it shows. */
public class HiddenActor extends Table {
}
