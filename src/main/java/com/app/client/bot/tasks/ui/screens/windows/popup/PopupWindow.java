package com.app.client.bot.tasks.ui.screens.windows.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A popup; while it shows, bot steps wait. */
public class PopupWindow extends Table {
}
