/*
 * Chooses which Binding drives a position unit for each Direction. The constructor hands the unit
 * to AbstractProductBinding, and createBinding maps each of nine directions to a shared static
 * instance.
 */
package com.a.c.f.a.c.a.b;

import com.app.engine.geom.Direction;
import com.app.game.world.units.behavior.Binding;
import com.a.c.f.a.a.AbstractProductBinding;
import com.app.game.world.units.model.types.position;

public final class UnitBinding extends AbstractProductBinding<position> {
    public UnitBinding(position unit) {
        super(unit);
    }

    @Override
    protected final Binding<position> createBinding(Direction direction) {
        // Each case returns a static instance rather than a new object, so all units bound in that
        // direction share one Binding object.
        switch (direction) {
            case DIRECTION_1: {
                return Mover1.INSTANCE;
            }
            case DIRECTION_2: {
                return UnitMover.INSTANCE;
            }
            case DIRECTION_3: {
                return Mover3.INSTANCE;
            }
            case DIRECTION_4: {
                return AesDecryptor.INSTANCE;
            }
            case DIRECTION_5: {
                return Mover5.INSTANCE_3;
            }
            case DIRECTION_6: {
                return AesStringTable.INSTANCE;
            }
            case DIRECTION_7: {
                return StringDecryptor2.INSTANCE;
            }
            case DIRECTION_8: {
                return StringDecryptor.INSTANCE;
            }
            case DIRECTION_9: {
                return Mover9.INSTANCE;
            }
            // Any direction not listed yields null, so callers get no binding for it.
            default: {
                return null;
            }
        }
    }
}
