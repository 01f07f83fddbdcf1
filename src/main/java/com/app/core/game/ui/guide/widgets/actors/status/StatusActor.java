package com.app.core.game.ui.guide.widgets.actors.status;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A status view; while it shows, the guide waits. */
public class StatusActor extends Table {
}
