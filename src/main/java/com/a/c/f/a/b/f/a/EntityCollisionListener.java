package com.a.c.f.a.b.f.a;

import com.a.a.b.CollisionListener;
import com.a.a.c.Constants;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.f.a.b.f.Entity;

/**
 * Draws the texture named by label at the entity's position; nothing is drawn until label is set.
 */
public final class EntityCollisionListener extends CollisionListener {
	private Entity entity;
	public String label;

	public EntityCollisionListener(Entity entity) {
		super(entity.getBody());
		this.entity = entity;
		setDensity(5500000f);
	}

	@Override
	public final void render(SpriteRenderer renderer) {
		// A null label means no sprite to show, so rendering is skipped.
		if (label == null)
			return;

		renderer.drawSprite(TextureLoader.loadTexture(label), entity.getPosition().x, entity.getPosition().y, Constants.Direction);
	}
}
