package com.app.game.world.actors.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.app.engine.types.UnitMode;
import com.app.game.world.model.behaviors.actor.combat.melee.strike.StrikeBehavior;
import com.app.game.world.model.units.primary.PrimaryUnit;
import org.junit.jupiter.api.Test;

class ActorStateCacheTest {

    /** Each STRIKE turns the unit to its other side while strikes follow within 2 s (the first turn starts at side 0); another unit keeps its own side. */
    @Test
    void strikeTurnsEachUnitWithinTwoSeconds() {
        PrimaryUnit unit = new PrimaryUnit();
        PrimaryUnit other = new PrimaryUnit();
        int[] sides = new int[4];
        for (int i = 0; i < sides.length; i++) {
            unit.setMode(UnitMode.STRIKE);
            // Each strike uses the same arguments, within 2000 ms of the one before. Unit reads
            // sides 0, 0, 1, 0 in turn.
            sides[i] = StrikeBehavior.INSTANCE.stateFor(unit, 2, 2000, false).counter;
        }
        other.setMode(UnitMode.STRIKE);
        assertEquals("0010", "" + sides[0] + sides[1] + sides[2] + sides[3]);
        // The other unit's first strike reads 0, so the turning is kept per unit.
        assertEquals(0, StrikeBehavior.INSTANCE.stateFor(other, 2, 2000, false).counter);
    }
}
