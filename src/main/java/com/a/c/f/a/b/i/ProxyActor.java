/*
 * An actor whose rotation, position and hit testing all come from a BodyProxy, which
 * initComponents builds along with a ResultMapper and a BodyController. The controller gets an
 * ActorListener and a ContactCallback. Until initComponents has run, the getters return 0 and
 * containsPoint returns false.
 */
package com.a.c.f.a.b.i;

import com.a.a.b.ActorType;
import com.a.a.b.Fixture;
import com.app.core.data.tables.Table;
import com.a.c.f.a.Stage;
import com.a.c.f.a.a.BodyController;
import com.a.c.f.a.a.a.ActorListener;
import com.a.c.f.a.a.a.ContactCallback;
import com.a.c.f.a.b.HostedActor;
import com.a.c.f.a.b.i.a.BodyProxy;
import com.a.c.f.a.c.a.d.ResultMapper;
import com.badlogic.gdx.math.Vector2;

public final class ProxyActor
        extends HostedActor {

    public ProxyActor(Stage screen, int index) {
        super(screen, 0, Fixture.DEFAULT_NAME);
        setDensity(4e6f);
    }

    private ResultMapper mapper;
    public BodyProxy handler;
    private BodyController controller;
    public Table table = new Table();

    @Override
    protected final void initComponents() {
        // The base class setup runs first, and only then are the helpers below created around this
        // actor.
        super.initComponents();
        mapper = new ResultMapper(this);
        handler = new BodyProxy(this);
        controller = new BodyController(this);
        controller.setListener(new ActorListener(this));
        controller.setListener(new ContactCallback(this));
    }

    @Override
    protected final void setupListeners() {
        addListener(ActorType.TYPE);
    }

    @Override
    protected final void onDestroy() {
    }

    @Override
    public final float getRotation() {
        // The null check covers calls made before initComponents creates the handler, so rotation
        // reads as 0 in that window.
        return handler != null ? handler.getRotation() : 0;
    }

    @Override
    public final float getPosition() {
        return handler != null ? handler.getPosition() : 0;
    }

    @Override
    public final boolean containsPoint(Vector2 point) {
        return handler != null && handler.containsPoint(point);
    }
}
