/*
 * Draws the texture named by the public label, centred on the physics component's position, at a
 * fixed draw order above most content.
 */
package com.a.c.f.a.b.f.a;

import com.a.a.b.CollisionListener;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.a.a.a.PhysicsComponent;

public final class EntityCollisionListener extends CollisionListener {
	private PhysicsComponent entity;
	public String label;

	public EntityCollisionListener(PhysicsComponent entity) {
		super(entity.getEntity());
		this.entity = entity;
		setDrawOrder(5500000f);
	}

	@Override
	public final void render(SpriteRenderer renderer) {
		// Until a label is assigned nothing is drawn; the texture is fetched through TextureLoader
		// on every render call.
		if (label == null)
			return;

		renderer.draw(TextureLoader.load(label), entity.getPosition().x, entity.getPosition().y, Anchor.CENTER);
	}
}
