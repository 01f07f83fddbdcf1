package com.a.c.f.e.a.a.a;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** An overlay; while it shows, focus steps wait. */
public class OverlayPanel extends Table {
}
