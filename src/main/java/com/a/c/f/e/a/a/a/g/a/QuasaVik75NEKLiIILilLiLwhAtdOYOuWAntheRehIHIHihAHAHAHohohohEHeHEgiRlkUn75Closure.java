package com.a.c.f.e.a.a.a.g.a;

import com.a.c.PhysicsWorld;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.text.CardButton;

/** A click on a card of the card panel makes its card the chosen one of the deck. */
final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure extends ClickListener {
    private MenuPanel panel;
    private CardButton card;

    QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure(MenuPanel panel, CardButton card) {
        this.panel = panel;
        this.card = card;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // A slot with no card keeps the current choice.
        if (card.getCard() == null) return;
        PhysicsWorld.cardSet.selected = PhysicsWorld.cardSet.cards.indexOf(card.getCard(), true);
    }
}
