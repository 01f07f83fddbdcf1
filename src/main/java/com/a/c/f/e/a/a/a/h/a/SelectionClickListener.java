package com.a.c.f.e.a.a.a.h.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Selection click listener for the item section.
 * <p>
 * When clicked, it hands the selected text and its item to the item list, together with
 * the primary action and the list of available actions.
 */
final class SelectionClickListener extends ClickListener {

	/** Section holding the selected text. */
	private MainScreen.ItemSection screen;

	/**
	 * Constructs the selection click listener.
	 *
	 * @param screen the section associated with this listener
	 */
	SelectionClickListener(MainScreen.ItemSection screen) {
		this.screen = screen;
	}

	/**
	 * Called when the selection is clicked.
	 *
	 * @param event the input event for the click
	 * @param x the x-coordinate of the click within the actor
	 * @param y the y-coordinate of the click within the actor
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The item list is fetched from the current screen on each click, so it must be registered
		// in that screen's panels or this call fails.
		ItemMenu boardPanel = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
		ItemButton selected = screen.selectedText;
		// The item is taken from the same selected text, so both arguments always describe one
		// entry.
		Item item = screen.selectedText.getItem();
		ItemMenu.Option primary = ItemActions.PRIMARY;
		// The array order sets the order of the actions shown; the primary action is passed again
		// separately as the default.
		ItemMenu.Option[] actions = new ItemMenu.Option[2];
		actions[0] = ItemActions.PRIMARY;
		actions[1] = ItemActions.SECONDARY;
		boardPanel.show(selected, item, primary, actions);
	}
}
