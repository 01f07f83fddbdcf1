/*
 * Builds a bar that holds a caption label with an inventory panel, both drawn through the renderer
 * passed to the constructor; callers reach the two children through public fields.
 */
package com.a.c.f.e.a.a.a.h.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.a.c.f.e.a.a.a.f.CaptionLabel;

public class InventoryBar extends ParentFirstVisibilityActor {

    public InventoryBar(SpriteRenderer typeface) {
        super(typeface);

        // The label is added first, so the panel added after it is drawn over it where they
        // overlap.
        addActor(label = new CaptionLabel(this.renderer));
        addActor(inventoryPanel = new InventoryPanel(this.renderer, InventoryPanel.Mode.DEFAULT));
        inventoryPanel.setPosition(1247, 0, (int) 7817232630708974199L ^ 0x3263);
    }

    public CaptionLabel label;
    public InventoryPanel inventoryPanel;
}
