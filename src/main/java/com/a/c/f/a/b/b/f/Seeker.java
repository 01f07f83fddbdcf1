/*
 * Seeker is a pooled actor of type SEEKER. Instances come from a static pool through create, which
 * places each one at a given position, and go back through free or resetAll. Each seeker carries a
 * steering behavior and a wanderer built around itself, plus chainable references to a body, a
 * parent component, a label and a flag.
 */
package com.a.c.f.a.b.b.f;

import com.a.a.a.a.PhysicsComponent;
import com.a.c.f.a.b.l.b.Actor;
import com.a.a.b.EntityType;
import com.a.a.b.Limits;
import com.a.a.a.c.Stage;
import com.a.c.f.a.b.l.a.a.SteeringBehavior;
import com.a.c.f.a.b.l.b.a.Wanderer;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.utils.Array;

public final class Seeker extends Actor {
    /**
     * List that resetAll walks; create and free do not add to it or remove from it.
     */
    static final Array<Seeker> seekers = new Array<Seeker>();
    // Pool that hands out and takes back Seeker instances
    private static final QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure scene = new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure();
    
    public static Seeker create(float x, float y) {
        // A pooled instance may be a reused one, so its position is set on every obtain.
        Seeker seeker = scene.obtain();
        seeker.moveTo(x, y);
        return seeker;
    }
    
    public static void free(Seeker seeker) {scene.free(seeker);}
    public static void resetAll() {
        // Clearing after the loop stops a second call from returning the same instances to the
        // pool again.
        for (Seeker seeker : seekers) {scene.free(seeker);} seekers.clear();
    }
    
    public Wanderer wander;
    private String label;
    private BodyActor bodyActor;
    private PhysicsComponent parent;
    private boolean sensor2;
    private SteeringBehavior steering;
    
    Seeker(Stage stage) {
        super(stage, EntityType.SEEKER);
    
        this.setDensity(6500000f);
        
        // Both helpers are built once per instance and receive this seeker, so they stay with it
        // across pool reuse.
        steering = new SteeringBehavior(this);
        wander = new Wanderer(this);
    }
    
    @Override
    protected final void onReset() {setDirection(Limits.DEFAULT);}
    @Override
    protected final void onDestroy() {}
    
    /**
     * Setters return this so a fresh seeker can be configured in one chained expression.
     */
    public Seeker setBody(BodyActor bodyActor) {this.bodyActor = bodyActor; return this;}
    public BodyActor getBodyActor() {return bodyActor;}
    
    public Seeker setLabel(String label) {this.label = label; return this;}
    public String getLabel() {return this.label;}
    
    public Seeker setSensor2(boolean sensor2) {this.sensor2 = sensor2; return this;}
    public boolean isSensor2() {return this.sensor2;}
    
    public Seeker setParent(PhysicsComponent parent) {this.parent = parent; return this;}
    public PhysicsComponent getParent() {return parent;}
}
