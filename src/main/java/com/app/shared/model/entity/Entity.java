package com.app.shared.model.entity;

/** A model entity, known by its id. */
public class Entity {
	/**
	 * Fixed at construction; the id never changes.
	 */
	private final int id;

	public Entity(final int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
