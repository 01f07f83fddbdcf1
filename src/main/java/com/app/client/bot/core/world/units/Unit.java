package com.app.client.bot.core.world.units;

import com.app.shared.model.entity.Entity;

/** A unit as the bot sees it: its id and its type. */
public class Unit extends Entity {
	public final Info info = new Info();

	public Unit(final int id, final int typeId) {
		super(id);
		// The type id is kept in the nested info.type, not on the entity.
		info.type.id = typeId;
	}

	public static class Info {
		public final Type type = new Type();
	}

	public static class Type {
		public int id;
	}
}
