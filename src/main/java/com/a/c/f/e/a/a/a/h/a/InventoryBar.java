package com.a.c.f.e.a.a.a.h.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.a.c.f.e.a.a.a.f.Label;

public class InventoryBar extends ParentFirstVisibilityActor {

    public InventoryBar(SpriteRenderer typeface) {
        super(typeface);

        addActor(label = new Label(this.typeface));
        addActor(inventoryPanel = new InventoryPanel(this.typeface, InventoryPanel.Mode.NORMAL));
        inventoryPanel.setPosition(1247, 0, (int) 7817232630708974199L ^ 0x3263);
    }

    public Label label;
    public InventoryPanel inventoryPanel;
}
