package com.app.client.screen.game.hud;

import com.a.c.c.TileRegistry;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** The HUD's skill bar: one slot per skill the player has (none until the skills are known). */
public final class SkillBar extends Actor {
    /**
     * Empty, not null, until set, so loops over the slots need no null check.
     */
    public Slot[] slots = new Slot[0];

    public static final class Slot {
        private final TileRegistry.CellFinder skill;

        public Slot(TileRegistry.CellFinder skill) {
            this.skill = skill;
        }

        public TileRegistry.CellFinder getSkill() {
            return skill;
        }
    }
}
