package com.a.c.f.e.a.a.a.n.a;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.app.engine.graphics.TextureLoader;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/** The row list panel's picture, under its rows, inside the panel's scroll pane (which scrolls it when dragged). */
final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2 extends Actor {
	private final RowListPanel owner;
	private final SpriteRenderer renderer;
	private final ScrollPane scrollPane;
	private TextureLoader picture;

	QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2(RowListPanel owner, SpriteRenderer renderer, ScrollPane scrollPane) {
		this.owner = owner;
		this.renderer = renderer;
		this.scrollPane = scrollPane;
	}

	/** Takes the picture to draw, at its size. */
	final QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2 build(TextureLoader picture) {
		this.picture = picture;
		// The actor takes the picture's own size, so draw fills exactly the picture's box.
		setSize(picture.getWidth(), picture.getHeight());
		return this;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// build must run before the first draw, since picture starts null. The picture is placed
		// by its bottom-left corner, and parentAlpha is not applied.
		renderer.drawTexture(picture, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
	}
}
