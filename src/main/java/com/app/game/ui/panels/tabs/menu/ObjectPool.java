package com.app.game.ui.panels.tabs.menu;

import com.app.game.GameState;
import com.app.game.story.choices.Option;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.game.core.net.PacketSender;

/** The choice panel's cards; a card, clicked, picks its option: marks it selected and sends its index (cmd 27, sub 60). */
final class ObjectPool extends Pool<MenuPanel.ChoicePanel.ChoiceCard> {
    private final MenuPanel.ChoicePanel panel;

    ObjectPool(MenuPanel.ChoicePanel panel) {
        this.panel = panel;
    }

    @Override
    protected MenuPanel.ChoicePanel.ChoiceCard newObject() {
        // The listener is attached once, at creation, and stays with the card through every reuse
        // from the pool.
        final MenuPanel.ChoicePanel.ChoiceCard card = panel.new ChoiceCard(panel.getRenderer());
        card.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The cards stand in the panel's table in the order of the choice's options.
                int index = card.getParent() == null ? -1 : card.getParent().getChildren().indexOf(card, true);
                // Ignores a click on a card outside the table, with no active choice, or past the
                // option count, such as a card left over from a larger choice.
                if (GameState.activeChoice == null || index < 0 || index >= GameState.activeChoice.options.size) {
                    return;
                }
                // Clears every option first so that at most one stays SELECTED.
                for (Option option : GameState.activeChoice.options) {
                    option.state = null;
                }
                GameState.activeChoice.options.get(index).state = Option.State.SELECTED;
                // The index sent is the card's position, which matches the option only while the
                // cards follow the options' order.
                PacketSender.getInstance().pickOption(index);
            }
        });
        return card;
    }
}
