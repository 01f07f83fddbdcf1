package com.a.c.f.a.b.i.a;

import com.app.core.data.tables.OptionTable;
import com.a.c.f.a.a.AbstractProductBinding;
import com.a.c.f.a.a.Actor;
import com.a.c.f.a.b.i.Handler;
import com.a.c.g.SkeletonCache;

/**
 * Actor that rebuilds its attachment whenever the handler's current OptionTable changes, tracking
 * the last applied table in key.
 */
public final class HandlerBinding extends Actor
{
    private Handler handler;
    private OptionTable key;
    private AbstractProductBinding binding;

    public HandlerBinding(Handler handler)
    {
        super(handler.getBody());
        this.handler = handler;
        this.setMaxSpeed(4000000.0F);
    }

    @Override
    public final void onReset()
    {
        // Binding is looked up again on every reset; lateUpdate relies on it being present.
        this.binding = this.getEntity().addBinding(AbstractProductBinding.class, true);
    }

    @Override
    public final void lateUpdate(float delta)
    {
    	OptionTable table;
        // Re-apply only when the handler's current table has changed
        if((table = this.handler.state.current) != this.key)
        {
            // Old attachment is dropped and the binding reset before attaching, so each table
            // change starts from a clean state; key is set last.
            this.unbind();
            this.binding.sync();
            this.attach(table.name, table.scale, new SkeletonCache.Batch2(0.2F), new String[]{table.tag});
            this.applyAttachment(table.target, table.targetMode);
            this.key = table;
        }
    }
}
