/*
 * Checks how AbstractProductBinding swaps bindings when a product's state changes. The product
 * here is a unit wrapper whose getPosition returns its current state, and createBinding maps IDLE
 * and RUN to two logging bindings. Each call to lateUpdate appends to a shared log, and the final
 * log string records the order of the bind, release and update calls.
 */
package com.game.play.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.a.a.a.c.Stage;
import com.a.a.b.Entity;
import com.a.a.b.Position;
import com.a.c.f.a.a.AbstractProductBinding;
import com.app.game.world.actors.listener.Binding;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.world.actors.Fixture;
import com.game.engine.physics.PhysicsWorld;
import org.junit.jupiter.api.Test;

class ProductBindingTest {

    private Product product;

    /**
     * The states implement Position so that the product can return them from getPosition and
     * createBinding can receive them.
     */
    enum State implements Position { IDLE, RUN }

    static final class Product implements Fixture {
        final Unit unit;
        Position state = State.IDLE;
        /**
         * bind appends "+" and the name, release appends "-" and the name, and update appends just
         * the name.
         */
        final StringBuilder log = new StringBuilder();

        Product(Unit unit) {
            this.unit = unit;
        }

        public Entity getBody() {
            return unit.getEntity();
        }

        public Position getPosition() {
            return state;
        }
    }

    static final class Logged extends Binding<Product> {
        final String name;

        Logged(String name) {
            this.name = name;
        }

        @Override
        public void bind(Product p) {
            p.log.append("+").append(name);
        }

        @Override
        public void release(Product p) {
            p.log.append("-").append(name);
        }

        @Override
        public void update(Product p, float delta) {
            p.log.append(name);
        }
    }

    /** One binding per state: kept while the state holds, released before the next one binds. */
    @Test
    void stateChangeReleasesTheOldBindingBeforeBindingTheNew() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                new Stage(world);
                product = new Product(Unit.create(0f, 0f));
                final Logged idle = new Logged("i");
                final Logged run = new Logged("r");
                AbstractProductBinding<Product> binding = new AbstractProductBinding<Product>(product) {
                    @Override
                    protected Binding<Product> createBinding(Position position) {
                        // The same two binding instances are returned every time, so the log shows
                        // which of them is called and in what order.
                        return position == State.IDLE ? idle : run;
                    }
                };
                binding.lateUpdate(0.1f);
                binding.lateUpdate(0.1f);
                product.state = State.RUN;
                binding.lateUpdate(0.1f);
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        // Trace: first lateUpdate binds idle and updates it ("+ii"); the second only updates
        // ("+iii"); after the switch to RUN, idle is released, run is bound, then run is updated
        // ("+iii-i+rr").
        assertEquals("+iii-i+rr", product.log.toString());
    }
}
