package com.a.c.f.e.a.a.a.d.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.text.ItemButton;

/**
 * The layer its buttons and listeners belong to: a header whose item buttons come from its pool, an entry panel
 * whose item button opens the item dialog, and an info panel whose toggle sends its state.
 */
public final class ContentLayer extends ParentFirstVisibilityActor {

    public ContentLayer(SpriteRenderer renderer) {
        super(renderer);
        addActor(new EntryPanel());
        addActor(new InfoPanel());
    }

    /** Owner of the header's button pool (TabButtonPool): the pool builds its buttons with this renderer. */
    final class Header extends ParentFirstVisibilityActor {
        Header() {
            super(ContentLayer.this.renderer);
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
            toggle = new StyledButton(this, renderer);
            toggle.addListener(new CheckedToggleListener(this));
            addActor(toggle);
            // A click on the info panel sends the report (ActionClickListener).
            addListener(new ActionClickListener(this));
        }
    }
}
