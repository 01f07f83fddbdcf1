/*
 * An actor built on an ActorHost's body that passes world contacts on to a product binding
 * registered in init. Each frame it compares the host model's current unit with the last one it
 * saw. When they differ, it resets, syncs the binding and adds the new unit's entries. The call
 * order is init, then update, then release.
 */
package com.ui.touch;

import com.a.b.a.ContactPoint;
import com.a.b.a.World;
import com.a.c.c.q.Unit;
import com.a.c.f.a.a.AbstractProductBinding;
import com.a.c.f.a.b.h.ActorHost;
import com.a.c.g.SkeletonCache;

public final class ActorBody
        extends com.a.c.f.a.a.BaseActor {

    private ActorHost host;
    private Unit unit;
    private AbstractProductBinding binding;

    public ActorBody(ActorHost actorHost) {
        super(actorHost.getBody());
        host = actorHost;
        setDrawOrder(4.5e6f);
        // Both callbacks drop contacts that arrive before init assigns the binding.
        setCollisionListener(new World.ContactListener() {
            @Override
            public final void onPointContact(World.Contact contact, ContactPoint point) {
                if (binding != null) binding.handlePointContact(contact.getBody().getBody(), point);
            }

            @Override
            public final void onContact(World.Contact contact) {
                if (binding != null) binding.handleContact(contact.getBody().getBody());
            }
        });
    }

    @Override
    public final void init() {
        // This must run before update, which calls sync on the binding without a null check.
        binding = host.getBodyBinding().addBinding(AbstractProductBinding.class, true);
    }

    @Override
    public final void update(float delta) {
        // The comparison is by reference, and unit starts as null, so the first update with a
        // non-null current unit always rebuilds.
        Unit pending = host.model.current;
        // Rebuild the entries only when the host's unit has changed
        if (pending != unit) {
            onReset();
            binding.sync();
            addEntries(pending.name, pending.scale, new SkeletonCache.Batch2(0.2f), new String[]{pending.label});
            unit = pending;
        }
    }

    @Override
    public final void release() {
        super.release();
        // After the host is cleared, update must not run again, because it reads host.model.
        host = null;
    }
}
