package com.app.client.gui.tutorial.parts.view.window.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A dialog; while it shows, the tutorial waits. */
public class DialogWindow extends Table {
}
