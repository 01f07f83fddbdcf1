package com.app.game.world.units.model.types;

import com.app.client.assets.AudioPlayer;
import com.app.engine.entity.core.Entity;
import com.app.engine.geom.Direction;
import com.badlogic.gdx.math.Vector2;

/** A unit placed in the world: where it is, the direction it is set to, and the sounds it plays. */
public class position extends Entity {
    public final Sounds fixture = new Sounds();
    /**
     * getPosition hands out this vector itself, not a copy.
     */
    private final Vector2 position = new Vector2();
    /**
     * Stays DIRECTION_1 until setDirection is called.
     */
    private Direction direction = Direction.DIRECTION_1;

    public Vector2 getPosition() {
        return position;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /** The unit's sounds; AudioPlayer plays each once, at full volume. */
    public static final class Sounds {
        public void playSound(String name, boolean loop, float volume) {
            // Only the name is passed on; loop and volume do not reach AudioPlayer.
            AudioPlayer.play(name);
        }
    }
}
