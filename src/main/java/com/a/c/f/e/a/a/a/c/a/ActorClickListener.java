/*
 * Opens a context menu where a HUD row was clicked. The click point is converted from the row's
 * local coordinates to stage coordinates, the ContextMenu is fetched from the game screen's HUD
 * layer, and six action slots are filled, each with the row item's id. Open and details are always
 * filled, while the others depend on the feature check for the current BodyActor mode.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.client.MainGame;
import com.app.game.Settings;
import com.app.game.data.model.Entity;
import com.a.c.f.a.b.j.BodyActor;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActorClickListener extends ClickListener {
    private HudPanel owner;
    private HudPanel.HudButton row;

    ActorClickListener(HudPanel.HudButton row, HudPanel owner) {
        this.row = row;
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float localX, float localY) {
        // libGDX writes the stage position into the passed vector and returns it, so the menu
        // lands under the pointer whatever the row's offset.
        Vector2 vector = row.localToStageCoordinates(new Vector2(localX, localY));
        ContextMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ContextMenu.class);
        float x = vector.x;
        float y = vector.y;
        // Six action slots; the optional ones stay null when their feature is off or the category does not match.
        ContextMenu.MenuAction[] actions = new ContextMenu.MenuAction[6];
        actions[0] = ContextMenu.Action.OPEN.create(row.item.id);
        actions[1] = ContextMenu.Action.DETAILS.create(row.item.id);
        // Edit needs a STANDARD item and remove needs a SPECIAL one, so at most one of these two
        // slots is filled.
        actions[2] = Settings.Features.INSTANCE.isEnabled(BodyActor.getInstance().getMode())
                && row.item.category == Entity.Category.STANDARD
                ? ContextMenu.Action.EDIT.create(Integer.valueOf(row.item.id))
                : null;
        actions[3] = Settings.Features.INSTANCE.isEnabled(BodyActor.getInstance().getMode())
                && row.item.category == Entity.Category.SPECIAL
                ? ContextMenu.Action.REMOVE.create(Integer.valueOf(row.item.id))
                : null;
        actions[4] = Settings.Features.INSTANCE.isEnabled(BodyActor.getInstance().getMode())
                ? ContextMenu.Action.SHARE.create(Integer.valueOf(row.item.id))
                : null;
        actions[5] = Settings.Features.INSTANCE.isEnabled(BodyActor.getInstance().getMode())
                ? ContextMenu.Action.EXPORT.create(Integer.valueOf(row.item.id))
                : null;
        // Null slots are passed through as they stand.
        menu.show(x, y, 10, actions);
    }
}
