package com.a.c.f.e.a.a.a.l.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.ToggleButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.IntSet;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/**
 * A list of check boxes, one per entry: checking a box adds its entry's handler to the chosen items,
 * unchecking takes it out; the clear button empties the choice, hides the list and shows the other group, whose back
 * button shows the list again.
 */
public final class Panel extends ParentFirstVisibilityActor {
    /**
     * Handlers of the checked entries; IntSet holds each handler once, so adding one that is
     * already there changes nothing.
     */
    final IntSet items = new IntSet();
    final Table group = new Table().top().left();
    final Table extraGroup = new Table();
    final ContrastTextButton clearButton;

    public Panel(SpriteRenderer renderer) {
        super(renderer);
        // The list and the other group share one 400 by 400 area starting at y 80, just above the
        // 60-high button strip; extraGroup starts hidden.
        group.setBounds(0f, 80f, 400f, 400f);
        addActor(group);
        extraGroup.setBounds(0f, 80f, 400f, 400f);
        extraGroup.setVisible(false);
        addActor(extraGroup);
        // The other group's back button (PressableButton): empties the choice, shows the list again and hides the group (ShowHideListener).
        final ContrastTextButton backButton = new PressableButton(this, "", renderer);
        extraGroup.add(backButton).size(200f, 60f);
        backButton.addListener(new ShowHideListener(this));
        clearButton = new CheckItem(this, "", renderer);
        // Bottom strip of 200-wide buttons: clear at x 0, select-all at 200, confirm at 400.
        clearButton.setBounds(0f, 0f, 200f, 60f);
        addActor(clearButton);
        clearButton.addListener(new ClearClickListener(this));
        // Beside it, the button that confirms the choice (ClickHandler).
        final ButtonFace confirmButton = new ButtonFace(this, "", renderer);
        confirmButton.setBounds(400f, 0f, 200f, 60f);
        addActor(confirmButton);
        confirmButton.addListener(new ClickHandler(this));
        addActor(new RenderingActor(this, renderer));
        addActor(new ButtonCaption(this, renderer));
        addActor(new PanelActor(this, renderer));
    }

    /** Adds a box for the entry with this handler. */
    public void addEntry(int handler) {
        final ToggleBox box = (ToggleBox) rowPool.obtain();
        box.state.handler = handler;
        // Each box takes a 400 by 60 cell on its own row of the list.
        group.add(box).size(400f, 60f).row();
    }

    /** An entry of the list: the handler it stands for. */
    static final class State {
        int handler;
        /** The entry's status (0: open) and whether it is already on; clicking an open entry that is off requests it. */
        int status;
        boolean enabled;
    }

    final class ToggleBox extends ParentFirstVisibilityActor {
        final Panel panel = Panel.this;
        final State state;
        final ToggleButton checkBox;

        ToggleBox(State state, SpriteRenderer renderer) {
            super(renderer);
            this.state = state;
            checkBox = new ToggleButton("", renderer);
            checkBox.setBounds(0f, 0f, 400f, 60f);
            addActor(checkBox);
            checkBox.addListener(new ToggleClickListener2(this));
        }
    }

    /** Rows are pooled; each row asks for its entry when clicked. */
    final RowPool rowPool = new RowPool(this);
    /** Checks or unchecks every box of the list at once. */
    final ToggleButton selectAll = new ToggleButton("", renderer);

    {
        // Field initializers and this block run after super(renderer) and before the constructor
        // body, so selectAll is the first child and draws beneath everything added later.
        selectAll.setBounds(200f, 0f, 200f, 60f);
        addActor(selectAll);
        selectAll.addListener(new SelectChildrenListener(this));
    }
}
