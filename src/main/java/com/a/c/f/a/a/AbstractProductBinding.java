package com.a.c.f.a.a;

import com.game.core.world.actors.Fixture;
import com.a.a.b.CollisionListener;
import com.a.a.b.Position;
import com.a.b.a.Options;
import com.app.game.world.actors.listener.Binding;

/**
 * Caches one binding per target position and swaps it only when the position reference changes.
 */
public abstract class AbstractProductBinding<T extends Fixture> extends CollisionListener {
    private final T target;
    private Binding<T> binding;
    private Position boundParent;

    public AbstractProductBinding (T target) {
        super (target.getBody ());
        this.target = target;
    }

    @Override public final void lateUpdate (float density) {
        Position position = target.getPosition ();
        // Rebind when the target's position changed or no binding exists yet
        if (boundParent != position || binding == null) {
            Binding<T> created = createBinding (target.getPosition ());
            // If createBinding returns the current instance, nothing is released or rebound and
            // boundParent keeps its old value.
            if (binding != created) {
                // The old binding is released before the new one binds, so the target is never
                // attached to two at once.
                if (binding != null) binding.release (target);
                binding = created;
                boundParent = position;
                if (binding != null) binding.bind (target);
            }
        }
        if (binding != null) binding.update (target, density);
    }

    public final void setText (String text) {
        // Does nothing until lateUpdate has produced a non-null binding.
        if (binding == null) return;
        Binding<T> binding = this.binding;
        T target = this.target;
        binding.setText (target, text);
    }

    public final void setText (String text, Options options) {
        if (binding == null) return;
        Binding<T> binding = this.binding;
        T target = this.target;
    }

    protected abstract Binding<T> createBinding (Position position);

    public final void clear () {
        // Nothing is released here; the next lateUpdate call creates and binds a fresh binding.
        binding = null;
        boundParent = null;
    }

    /** Hands the contact with another body to the current binding, if any. */
    public final void handleContact (com.a.a.b.PhysicsBody other) {
        if (binding != null) binding.onContact (target, other);
    }

    public final void handlePointContact (com.a.a.b.PhysicsBody other, com.a.b.a.Fixture point) {
        if (binding != null) binding.onPointContact (target, other, point);
    }

    /** Releases the current binding from the target; the next lateUpdate binds afresh. */
    public final void sync () {
        if (binding != null) binding.release (target);
        clear ();
    }
}
