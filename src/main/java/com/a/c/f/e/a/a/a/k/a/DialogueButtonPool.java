/*
 * Pool that builds ItemButtons drawn with the owner window's renderer. Each new button gets its
 * own DeselectClickListener and joins one ButtonGroup shared by the pool.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.a.c.f.e.a.a.a.k.a.Dialogues.DialogueWindow;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class DialogueButtonPool extends Pool {

    private DialogueWindow owner;
    private ButtonGroup<Button> group = new ButtonGroup<>();

    DialogueButtonPool (DialogueWindow owner) {
        this.owner = owner;
    }

    @Override
    protected Object newObject () {
            ItemButton button = new ItemButton(owner.getRenderer());
        button.addListener(new DeselectClickListener(this, button));
        // Buttons join the group only when first created, so a freed and reused button stays in
        // the group.
        group.add(button);
        return button;
    }
}
