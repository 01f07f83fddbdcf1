package com.a.c.f.e.a.a.a.s;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A modal panel; while it shows, focus steps wait. */
public class ModalPanel extends Table {
}
