package com.app.client.gui.tutorial.parts.view.window;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A notice; while it shows, the tutorial waits. */
public class NoticeWindow extends Table {
}
