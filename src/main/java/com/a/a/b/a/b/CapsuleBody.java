/*
 * Builds a capsule collider for an entity from four Box2D shapes, two end circles and two straight
 * edges along their outer sides, sized from pixel dimensions. The constructor only prepares the
 * shapes. createFixtures turns them into fixtures and records them, and onStart and the setters
 * then copy the stored sensor flag, user data and filter onto each recorded fixture. containsPoint
 * and getFilter walk the same fixture list, the latter destroying each fixture through the
 * entity's body.
 */
package com.a.a.b.a.b;

import com.a.a.b.PhysicsBody;
import com.a.a.b.Entity;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

// Capsule built from two end circles joined by two straight edges.
public final class CapsuleBody extends Collider {
   private final CircleShape startCircle;
   private final CircleShape endCircle;
   private final EdgeShape firstEdge;
   private final EdgeShape secondEdge;
   /**
    * True when the capsule is wider than tall, so the circles sit at its left and right ends;
    * equal sides take the upright layout, since the comparison is strict.
    */
   private final boolean horizontal;
   private float width;
   private float height;
   private Vector2 offset;
   /**
    * Filled only by createFixtures, in the order start circle, end circle, first edge, second
    * edge; until then every loop over it does nothing, so earlier settings are only stored by the
    * base class.
    */
   private Array<Fixture> fixtures = new Array<>();

   @Override
   public final void onStart() {
      Iterator iterator = this.fixtures.iterator();

      while(iterator.hasNext()) {
         Fixture fixture = (Fixture)iterator.next();
         fixture.setSensor(this.sensor);
         // Fixtures without explicit user data carry the owning entity instead.
         fixture.setUserData(this.userData == null ? this.getEntity() : this.userData);
         if (this.filter != null) {
            fixture.setFilterData(this.filter);
         }
      }

   }

   public CapsuleBody(Vector2 position, float widthPx, float heightPx, Entity entity) {
      this(position, widthPx, heightPx, new FixtureDef(), entity);
   }

   private CapsuleBody(Vector2 position, float widthPx, float heightPx, FixtureDef fixtureDef, Entity entity) {
      super(fixtureDef, entity);
      // Sizes and position are given in pixels and scaled down by 100.
      float scaledWidth = widthPx / 100.0F;
      float scaledHeight = heightPx / 100.0F;
      // The offset is scaled like the sizes and added to every shape point, shifting the whole
      // capsule away from the body origin.
      this.offset = position.cpy().scl(0.01F);
      this.horizontal = scaledWidth > scaledHeight;
      // This local is the radius, half the shorter side. For 300 by 100 pixels the scaled sizes
      // are 3 and 1, so the radius is 0.5, the circle centres sit at x = ±(1.5 − 0.5) = ±1, and
      // the edges run from x = −1 to 1 at y = ±0.5, giving a total extent of 3 by 1.
      final float width = Math.min(scaledWidth, scaledHeight) / 2.0F;
      this.width = scaledWidth;
      this.height = scaledHeight;
      if (this.horizontal) {
         this.startCircle = new CircleShape();
         this.startCircle.setRadius(width);
         this.startCircle.setPosition((new Vector2(-(scaledWidth / 2.0F - width), 0.0F)).add(this.offset));
         this.endCircle = new CircleShape();
         this.endCircle.setRadius(width);
         this.endCircle.setPosition((new Vector2(scaledWidth / 2.0F - width, 0.0F)).add(this.offset));
         this.firstEdge = new EdgeShape();
         this.firstEdge.set((new Vector2(-(scaledWidth / 2.0F - width), width)).add(this.offset), (new Vector2(scaledWidth / 2.0F - width, width)).add(this.offset));
         this.secondEdge = new EdgeShape();
         this.secondEdge.set((new Vector2(-(scaledWidth / 2.0F - width), -width)).add(this.offset), (new Vector2(scaledWidth / 2.0F - width, -width)).add(this.offset));
      } else {
         // Same layout turned upright: circles on the y axis, edges at x = ±radius. With equal
         // sides the centres coincide at the offset and each edge shrinks to a single point.
         this.startCircle = new CircleShape();
         this.startCircle.setRadius(width);
         this.startCircle.setPosition((new Vector2(0.0F, scaledHeight / 2.0F - width)).add(this.offset));
         this.endCircle = new CircleShape();
         this.endCircle.setRadius(width);
         this.endCircle.setPosition((new Vector2(0.0F, -(scaledHeight / 2.0F - width))).add(this.offset));
         this.firstEdge = new EdgeShape();
         this.firstEdge.set((new Vector2(-width, scaledHeight / 2.0F - width)).add(this.offset), (new Vector2(-width, -(scaledHeight / 2.0F - width))).add(this.offset));
         this.secondEdge = new EdgeShape();
         this.secondEdge.set((new Vector2(width, scaledHeight / 2.0F - width)).add(this.offset), (new Vector2(width, -(scaledHeight / 2.0F - width))).add(this.offset));
      }
   }

   @Override
   public final void createFixtures() {
      // The base creation runs before the body size is set and the four fixtures are attached.
      super.createFixtures();
      PhysicsBody component = this.getEntity().getComponent(PhysicsBody.class);
      // The body receives the full scaled width and height, not the radius.
      component.setSize(this.width, this.height);
      this.fixtures.add(this.createFixture(this.startCircle));
      this.fixtures.add(this.createFixture(this.endCircle));
      this.fixtures.add(this.createFixture(this.firstEdge));
      this.fixtures.add(this.createFixture(this.secondEdge));
   }

   @Override
   public final Collider setUserData(Object userData) {
      // Each setter stores its value through the base class, then rewrites the sensor flag, user
      // data and filter on every fixture, so changing one also reapplies the other two; a null
      // filter leaves each fixture's current filter in place.
      super.setUserData(userData);
      Iterator iterator = this.fixtures.iterator();

      while(iterator.hasNext()) {
         Fixture fixture;
         (fixture = (Fixture)iterator.next()).setSensor(this.sensor);
         fixture.setUserData(this.userData == null ? this.getEntity() : this.userData);
         if (this.filter != null) {
            fixture.setFilterData(this.filter);
         }
      }

      return this;
   }

   @Override
   public final Collider setFilter(Filter filter) {
      super.setFilter(filter);
      Iterator iterator = this.fixtures.iterator();

      while(iterator.hasNext()) {
         Fixture fixture;
         (fixture = (Fixture)iterator.next()).setSensor(this.sensor);
         fixture.setUserData(this.userData == null ? this.getEntity() : this.userData);
         if (this.filter != null) {
            fixture.setFilterData(this.filter);
         }
      }

      return this;
   }

   @Override
   public final Collider setSensor(boolean sensor) {
      super.setSensor(sensor);
      Iterator iterator = this.fixtures.iterator();

      while(iterator.hasNext()) {
         Fixture fixture;
         (fixture = (Fixture)iterator.next()).setSensor(this.sensor);
         fixture.setUserData(this.userData == null ? this.getEntity() : this.userData);
         if (this.filter != null) {
            fixture.setFilterData(this.filter);
         }
      }

      return this;
   }

   @Override
   public final boolean containsPoint(Vector2 point) {
      Iterator iterator = this.fixtures.iterator();

      Fixture fixture;
      do {
         // Returns true at the first fixture whose testPoint accepts the point, which Box2D takes
         // in world coordinates; an empty list yields false.
         if (!iterator.hasNext()) {
            return false;
         }
      } while(!(fixture = (Fixture)iterator.next()).testPoint(point));

      return true;
   }

   /**
    * Removes every recorded fixture from the Box2D body reached through the entity's PhysicsBody.
    */
   @Override
   public final void getFilter() {
      PhysicsBody parent;
      // The fixtures are destroyed through the body, so an entity with no body has nothing destroyed.
      if ((parent = this.getEntity().getBody()) == null) {
         return;
      }

      Iterator iterator = this.fixtures.iterator();

      while(iterator.hasNext()) {
         Fixture fixture = (Fixture)iterator.next();
         parent.getBody().destroyFixture(fixture);
      }
   }
}
