package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.Skin;
import com.game.graphics.model.actor.RigActor;

/** A small view of the hero's rig wearing the skins set on it; draws nothing until a rig is given. */
public final class ThumbnailView extends RigActor {
    public ThumbnailView(SpriteRenderer renderer) {
        setRenderer(renderer);
    }

    /** Dresses the rig in the named skin and outfit (names the rig lacks are left out). */
    public void set(String skin, String outfit) {
        final Skeleton rig = getRig();
        // With no rig yet, the call is dropped and must be made again once a rig is set.
        if (rig == null) {
            return;
        }
        final Skin worn = new Skin(skin + outfit);
        for (String name : new String[] {skin, outfit}) {
            final Skin part = rig.getData().findSkin(name);
            if (part != null) {
                worn.addSkin(part);
            }
        }
        rig.setSkin(worn);
        // Resets the slots after the skin change, so the attachments of the new skin show.
        rig.setSlotsToSetupPose();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (getRig() != null) {
            super.draw(batch, parentAlpha);
        }
    }
}
