/*
 * Keeps a sensor-backed binding in step with the item and variant index held in the position's
 * state. onReset attaches the AbstractProductBinding, and sensor contacts are then forwarded to
 * it. Each update reloads the skeleton and skin only when the item or index changed.
 */
package com.a.c.f.a.b.g.a;

import com.a.b.a.Fixture;
import com.a.b.a.Sensor;
import com.a.c.c.p.Item;
import com.a.c.f.a.a.AbstractProductBinding;
import com.a.c.f.a.a.ProductBinding;
import com.a.c.f.a.b.g.position;
import com.a.c.g.SkeletonCache;

public final class PositionAdapter extends ProductBinding {
	private position position;
	private AbstractProductBinding adapter;

	private Item item;
	/**
	 * Starting at -1 forces a reload on the first update even when the item reference matches.
	 */
	private int index = -1;

	public PositionAdapter(position position) {
		super(position.getBody());
		this.position = position;
		setDrawOrder(5500000f);

		setCollider(new Sensor.Collider() {
			@Override
			public final void onBeginContact(Sensor.Contact contact, Fixture fixture) {
				// Contacts arriving before onReset has run are dropped because adapter is still
				// null.
				if (adapter != null)
					adapter.handlePointContact(contact.getBody().getBody(), fixture);
			}

			@Override
			public final void onEndContact(Sensor.Contact contact) {
				if (adapter != null) {
					adapter.handleContact(contact.getBody().getBody());
				}
			}
		});
	}

	@Override
	public final void onReset() {
		adapter = getEntity().addBinding(AbstractProductBinding.class, true);
	}

	@Override
	public final void update(float delta) {
		// Reload the skeleton when the selected item or its variant changes
		Item item = position.state.item;
		// Items are compared by reference, so an equal but distinct item instance still triggers a
		// reload.
		if (item != this.item || index != position.state.index) {
			detach();
			adapter.clear();

			loadSkeleton(item.name, item.weight, new SkeletonCache.Batch2(0.2f), new String[] { item.labels[position.state.index].key });
			setSkins(new String[] { item.labels[position.state.index].key });

			this.item = item;
			index = position.state.index;
		}
	}

	@Override
	public final void dispose() {
		super.dispose();
		position = null;
	}
}
