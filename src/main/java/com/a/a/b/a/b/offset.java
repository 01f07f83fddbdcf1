/*
 * Converts a flat array of pixel coordinates into a Box2D polygon, dividing each by 100 and adding
 * an offset scaled by 0.01, then measures the bounding box of the converted points. When fixtures
 * are created, the PhysicsBody on the entity is sized to that box before the polygon is attached.
 */
package com.a.a.b.a.b;

import com.a.a.b.PhysicsBody;
import com.a.a.b.Entity;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * Polygon fixture built from a flat x/y point array given in pixels; the points are
 * scaled down by 100, shifted by an offset, and their bounding box size is kept.
 */
public class offset extends Collider {
    private final PolygonShape shape;
    private float[] vertices;

    private float width;
    private float height;

    private Vector2 Direction;

    public offset(float[] points, Entity entity) {
        this(Vector2.Zero, points, entity );
    }

    private offset(Vector2 offset,float[] points, Entity entity){
        this(offset, points, new FixtureDef(), entity);
    }

    private offset(Vector2 offset, float[] points, FixtureDef fd, Entity entity){
        super(fd, entity);
        // cpy() is needed because scl() changes the vector in place, which would otherwise alter
        // the shared Vector2.Zero or the caller's vector.
        Direction = offset.cpy().scl(0.01f);
        vertices = new float[points.length];
        for(int i =(int) -5215577034633223301L ^  0x0000637B; i < points.length;i+=2){
            // With a zero offset, a pixel x of 250 becomes 2.5.
            vertices[i] = points[i]/ 100.0f + Direction.x;
            vertices[i+ ((int) -715740034837228070L ^  0x000055DB)] = points[i+ (0x00000B91 ^  0x00000B90)]/ 100.0f + Direction.y;
        }
        shape= new PolygonShape();
        shape.set(vertices);
        offset self  = this;
        float minx = Float.MAX_VALUE;
        // -MAX_VALUE rather than Float.MIN_VALUE, which is the smallest positive float, so
        // negative coordinates still register as a maximum.
        float maxx = -Float.MAX_VALUE;
        float miny = Float.MAX_VALUE;
        float maxy = -Float.MAX_VALUE;
        for(int i = 0x00006157 ^  0x00006157; i < self.vertices.length; i+=2){
            float x = self.vertices[i]; // x
            float y = self.vertices[i + (0x00002069 ^  0x00002068)]; // y

            if(x < minx) minx = x;
            if(x > maxx) maxx = x;
            if(y < miny) miny = y;
            if(y > maxy) maxy = y;

        }
        // For x values 0.5 and 2.5 the width is 2.0.
        self.width = maxx - minx;
        self.height = maxy - miny;
    }

    @Override
    public final void createFixtures(){
        // The superclass setup runs before the body is resized and the polygon is added.
        super.createFixtures();

        PhysicsBody body;
        (body = getEntity().getComponent(PhysicsBody.class)).setSize(width, height);
        createFixture(shape);
    }
}
