package com.app.game.ui.menu.panel;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.Entity;
import com.a.a.b.EntityType;
import com.app.game.ui.menu.widget.VerticalLayout;

/** A menu in the world: a panel of the given height on its entity, whose elements (its layout) stack upward from its top, drawn on the HUD over it. */
public class MenuPanel extends PhysicsComponent {
    public final VerticalLayout layout;
    private final float height;

    public MenuPanel(Stage stage, float height) {
        super(stage, EntityType.OBJECT);
        this.height = height;
        this.layout = new VerticalLayout(this);
    }

    public final Entity getOwner() {
        return getEntity();
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    protected void onDestroy() {
    }
}
