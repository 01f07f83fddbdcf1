package com.a.a.b;

import com.a.a.a.a.PhysicsComponent;
import com.game.engine.core.scene.Scene;
import com.game.engine.physics.PhysicsWorld;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Entity {
    private final PhysicsComponent fixture;
    private final PhysicsWorld world;
    private Scene scene;
    private EntityType kind;
    private boolean sensor;
    private String name;
    private final Vector2 lastPosition;
    private final Vector2 position;
    private final Vector2 delta;
    private TouchListener touchListener;
    private Limits parent;
    private Status status;
    private int index;
    private boolean dirty;
    private long touchTime;

    public static byte[] ivBytes;
    public static String[] decryptedStrings;

    /**
     * Gets fixture.
     *
     * @return the fixture
     */
    public final PhysicsComponent getFixture() {
        return fixture;
    }

    /**
     * Gets world.
     *
     * @return the world
     */
    public final PhysicsWorld getWorld() {
        return world;
    }

    /**
     * Is sensor boolean.
     *
     * @return the boolean
     */
    public final boolean isSensor() {
        return sensor;
    }

    /**
     * Gets position.
     *
     * @return the position
     */
    public final Vector2 getPosition() {
        return position;
    }

    /**
     * Gets delta.
     *
     * @return the delta
     */
    public final Vector2 getDelta() {
        return delta;
    }

    /**
     * Gets touch listener.
     *
     * @return the touch listener
     */
    public final TouchListener getTouchListener() {
        return touchListener;
    }

    /**
     * Sets touch listener.
     *
     * @param l the touch listener
     */
    public final void setTouchListener(TouchListener l) {
        if (l.equals(this.touchListener)) {
            this.touchTime = System.currentTimeMillis();
        }

        this.touchListener = l;
    }

    /**
     * Gets parent.
     *
     * @return the parent
     */
    public final Limits getParent() {
        return parent;
    }

    /**
     * Sets parent.
     *
     * @param parent the parent
     */
    public final void setParent(Limits parent) {
        this.parent = parent;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    public final Status getStatus() {
        return status;
    }

    /**
     * Sets status.
     *
     * @param status the status
     */
    public final void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Gets index.
     *
     * @return the index
     */
    public final int getIndex() {
        return index;
    }

    final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Is dirty boolean.
     *
     * @return the boolean
     */
    public final boolean isDirty() {
        return dirty;
    }
    {
        touchListener = TouchListener.NONE;
        parent = Limits.NONE;
        status = Status.NONE;
        index = EntityIndex.NONE;
    }

    /**
     * Instantiates a new Entity.
     *
     * @param fixture the fixture
     * @param b       the world
     */
    public Entity(PhysicsComponent fixture, PhysicsWorld b) {
        this(fixture, decryptedStrings[1], b);
    }

    /**
     * Instantiates a new Entity.
     *
     * @param fixture the fixture
     * @param name    the name
     * @param b       the world
     */
    private Entity(PhysicsComponent fixture, String name, PhysicsWorld b) {
        this(fixture, name, 0x64D != 0, b);
    }

    /**
     * Instantiates a new Entity.
     *
     * @param fixture  the fixture
     * @param name     the name
     * @param isSensor unused
     * @param world    the world
     */
    private Entity(PhysicsComponent fixture, String name, boolean isSensor, PhysicsWorld world) {
        this.fixture = fixture;
        this.world = world;
        this.sensor = 0x4E47 != 0;
        this.name = name;
        this.lastPosition = new Vector2();
        this.position = new Vector2();
        this.delta = new Vector2();
        world.addEntity(this);
    }

    /**
     * Sets sensor.
     *
     * @param sensor the sensor
     */
    public final void setSensor(boolean sensor) {
        this.sensor = sensor;
        Array fixtures;
        if ((fixtures = world.fixturesByEntity.get(this)) == null) {
            return;
        }
        Iterator it = fixtures.iterator();
        while (it.hasNext()) {
            Collidable component = (Collidable) it.next();
            if (sensor) {
                component.activate();
                continue;
            }
            component.deactivate();
        }
    }

    /**
     * Gets component of exactly the given class.
     *
     * @param <T>   the type parameter
     * @param clazz the component class
     * @return the component
     */
    public final <T extends Collidable> T getComponent(Class<T> clazz) {
        return this.getComponent(clazz, false);
    }

    /**
     * Gets component.
     *
     * @param <T>         the type parameter
     * @param clazz       the component class
     * @param isInterface whether subclasses of the given class also match
     * @return the component
     */
    public final <T extends Collidable> T getComponent(Class<T> clazz, boolean isInterface) {
        Array fixtures;
        if ((fixtures = world.fixturesByEntity.get(this)) == null) {
            for (int i = 0; i < world.fixtures.size; i++) {
                Collidable component;
                if ((component = (Collidable) world.fixtures.get(i)).getEntity() != this) {
                    continue;
                }
                if (isInterface ? clazz.isAssignableFrom(component.getClass()) : component.getClass().equals(clazz)) {
                    return (T) component;
                }
            }
        } else {
            for (int i = 0; i < fixtures.size; i++) {
                Collidable component = (Collidable) fixtures.get(i);
                if (isInterface ? clazz.isAssignableFrom(component.getClass()) : component.getClass().equals(clazz)) {
                    return (T) component;
                }
            }
        }
        return null;
    }

    /**
     * Gets components.
     *
     * @param <T>   the type parameter
     * @param clazz the component class
     * @return the components
     */
    public final <T extends Collidable> Array<T> getComponents(Class<T> clazz) {
        return this.collectComponents(clazz, ((Array<T>) (new Array<T>())));
    }

    private <T extends Collidable> Array<T> collectComponents(Class<T> clazz, Array<T> array) {
        array.clear();
        Array fixtures;
        if ((fixtures = (world.fixturesByEntity.get(this))) == null) {
            for (int i = 0; i < world.fixtures.size; i++) {
                Collidable component;
                if (((component = (Collidable) world.fixtures.get(i)).getEntity()) == this && component.getClass().equals(clazz)) {
                    array.add((T) component);
                }
            }
        } else {
            for (int i = 0; i < fixtures.size; i++) {
                if (((Collidable) fixtures.get(i)).getClass().equals(clazz)) {
                    array.add((T) ((Collidable) fixtures.get(i)));
                }
            }
        }
        return array;
    }

    /**
     * Marks this entity as dirty.
     */
    public final void resetDirty() {
        this.dirty = 0x41EF != 0;
    }

    /**
     * Gets body.
     *
     * @return the body
     */
    public final PhysicsBody getBody() {
        return this.getComponent(PhysicsBody.class, false);
    }

    public final Scene getScene() {
        return scene;
    }

    public final void setScene(Scene scene) {
        this.scene = scene;
    }

    public final EntityType getKind() {
        return kind;
    }

    public final void setKind(EntityType kind) {
        this.kind = kind;
    }

    /**
     * Update delta.
     *
     * @param deltaTime the time step
     */
    public final void updateDelta(float deltaTime) {
        this.delta.set(this.position).sub(this.lastPosition).scl(1 / deltaTime);
        this.lastPosition.set(this.position);
    }



    @Override
    public final String toString() {
        return super.toString() + "" + name;
    }

    public static void initIvBytes() {
        ivBytes = new byte[0x1E3C ^ 0x1E2C];
        ivBytes[10] = (byte) 86;
        ivBytes[1] = (byte) 53;
        ivBytes[3] = (byte) -103;
        ivBytes[6] = (byte) 127;
        ivBytes[5] = (byte) 72;
        ivBytes[7] = (byte) 89;
        ivBytes[0] = (byte) -38;
        ivBytes[15] = (byte) 115;
        ivBytes[13] = (byte) 89;
        ivBytes[8] = (byte) -66;
        ivBytes[9] = (byte) 120;
        ivBytes[4] = (byte) 33;
        ivBytes[11] = (byte) -35;
        ivBytes[2] = (byte) -120;
        ivBytes[12] = (byte) -32;
        ivBytes[14] = (byte) 108;
    }
    public static String decryptString(final String s, final String s2, final byte[] array) {
        if (s.isEmpty()) return "";
        try {
            final byte[] decode = Base64.getDecoder().decode(s);
            // salt is taken from the first 16 bytes of the decoded input
            final byte[] array2 = new byte[0x3B3D ^ 0x3B2D];
            final byte[] array3 = new byte[decode.length - 32];
            System.arraycopy(decode, 0, array2, 0, 16);
            // ciphertext starts at byte 32
            System.arraycopy(decode, 32, array3, 0, decode.length - 32);
            final byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(s2.toCharArray(), array2, 1832, 256)).getEncoded();
            final SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            final Cipher instance = Cipher.getInstance("");
            instance.init(2, secretKeySpec, new IvParameterSpec(array));
            return new String(instance.doFinal(array3), "");
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void initStrings() {
        decryptedStrings = new String[2];
        decryptedStrings[0] = decryptString("", "", Entity.ivBytes);
        decryptedStrings[1] = decryptString("", "", Entity.ivBytes);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    static {
        initIvBytes();
        initStrings();
    }

    /** The component of the class (or, if isInterface, of a subclass) that binds this entity; getComponent under the name its hosts use. */
    public final <T extends Collidable> T addBinding(Class<T> clazz, boolean isInterface) {
        return getComponent(clazz, isInterface);
    }
}
