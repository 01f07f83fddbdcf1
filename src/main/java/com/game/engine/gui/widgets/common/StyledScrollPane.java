package com.game.engine.gui.widgets.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/** The scroll pane ScrollPaneFactory makes, in the default scroll pane style. */
public class StyledScrollPane extends ScrollPane {
    public StyledScrollPane(Actor widget) {
        super(widget);
    }
}
