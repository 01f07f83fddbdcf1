/*
 * In a hidden LWJGL3 app, takes a label from FloatingLabel.pool and starts it in the bounce phase
 * at (1,1). It records after each of sixteen 0.1 s steps whether the label is still active, then
 * reads the pool's free count.
 */
package com.game.main.play.world.entities.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.game.engine.physics.PhysicsWorld;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class FloatingLabelTest {

    private final List<Boolean> active = new ArrayList<>();
    private int pooled;

    /** A bounce label rises and grows for 0.8 s, fades for 0.5 s, then leaves the world for the pool. */
    @Test
    void labelRunsItsCourseAndGoesBackToThePool() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                new Stage(world);
                FloatingLabel label = (FloatingLabel) FloatingLabel.pool.obtain();
                // Bounce lasts 0.8 s and the fade 0.5 s, 1.3 s in all. So the sample after twelve
                // steps (1.2 s) is still active, and the one after sixteen (1.6 s) is not.
                label.init("12", FloatingLabel.Phase.PHASE_BOUNCE, new Vector2(1f, 1f));
                world.flush();
                for (int i = 0; i < 16; i++) {
                    world.step(0.1f);
                    active.add(label.isActive());
                }
                // A free count of 1 shows the finished label went back to the pool.
                pooled = FloatingLabel.pool.getFree();
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertEquals(true, active.get(11));
        assertEquals(false, active.get(15));
        assertEquals(1, pooled);
    }
}
