package com.a.c.f.e.a.a.a.d.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.c.j.Item;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.MainGame;
import com.game.text.ItemButton;

/**
 * The layer its buttons and listeners belong to: a header whose item buttons come from its pool, an entry panel
 * whose item button opens the item dialog, and an info panel whose toggle sends its state.
 */
public final class ContentLayer extends ParentFirstVisibilityActor {

    /**
     * Field initializers run after super(renderer), so Header's constructor can already read
     * ContentLayer.this.renderer.
     */
    final Header header = new Header();

    public ContentLayer(SpriteRenderer renderer) {
        super(renderer);
        addActor(header);
        addActor(new EntryPanel());
        addActor(new InfoPanel());
        // The slot is added last, so scene2d draws it above the three panels and tests it for hits
        // first.
        slot = new ItemButton(renderer);
        slot.addListener(new ButtonClickListener(slot));
        addActor(slot);
    }

    /** The layer's inventory slot: a click opens the item dialog for its item (ButtonClickListener). */
    final ItemButton slot;

    /** Owner of the header's button pool (TabButtonPool): the pool builds its buttons with this renderer. */
    final class Header extends ParentFirstVisibilityActor {
        /**
         * Takes the header itself. The pool reads the header's renderer only when it must build a
         * new button, not during this constructor.
         */
        final TabButtonPool tabs = new TabButtonPool(this);

        Header() {
            super(ContentLayer.this.renderer);
        }

        /** Runs as the header is shown: hands the slots back to the pool and lists the player's bag, four to a row. */
        @Override
        protected void hide() {
            com.game.text.ItemButton.list(this, tabs, com.game.client.MainGame.state.items);
        }
    }

    final class EntryPanel extends ParentFirstVisibilityActor {
        final ItemButton bundle;

        EntryPanel() {
            super(ContentLayer.this.renderer);
            bundle = new ItemButton(renderer);
            bundle.addListener(new ArrayDispatchClickListener(this));
            addActor(bundle);
        }
    }

    final class InfoPanel extends ParentFirstVisibilityActor {
        final StyledButton toggle;

        InfoPanel() {
            super(ContentLayer.this.renderer);
            // A click on the toggle also bubbles up to this panel, so one click can reach both
            // listeners unless one of them stops the event.
            toggle = new StyledButton(this, renderer);
            toggle.addListener(new CheckedToggleListener(this));
            addActor(toggle);
            // A click on the info panel sends the report (ActionClickListener).
            addListener(new ActionClickListener(this));
        }
    }
}
