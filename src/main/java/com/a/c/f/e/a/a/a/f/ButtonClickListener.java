/*
 * Opens an item action menu when an item button is clicked, choosing the menu's contents from the
 * owning panel's current mode. The item is read from the button and the panel mode from the owner
 * at click time. In the first mode a list of several options is built from the item's readiness,
 * type id, level and hidden flag. Each other handled mode shows a single fixed option. The menu is
 * fetched from the game screen's HUD layer.
 */
package com.a.c.f.e.a.a.a.f;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ButtonActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

final class ButtonClickListener extends ClickListener {
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		final Item item;
		// A button with no item opens no menu.
		if ((item = textSource.getItem()) == null)
			return;
		// the switch map is indexed by the panel's state code minus one
		switch (owner.panel.mode.ordinal() + 1) {
		case 1:
			// the first option depends on the item's kind and whether it is enabled
			ItemMenu.Option clicked;
			// A ready item of type id 36 gets KIND_36_OPTION, while an item that is not ready gets
			// DISABLED_OPTION whatever its type.
			if (item.ready)
				if (item.definition.type.id == 19) {
					clicked = ButtonActions.KIND_19_OPTION;
				} else if (item.definition.type.id == 20) {
					clicked = ButtonActions.KIND_20_OPTION;
				} else if (item.definition.type.id == 36) {
					clicked = ButtonActions.KIND_36_OPTION;
				} else if (item.definition.type.id == 37) {
					clicked = ButtonActions.KIND_37_OPTION;
				} else if (item.definition.type.id == 48) {
					clicked = ButtonActions.KIND_48_OPTION;
				} else
					clicked = ButtonActions.DEFAULT_KIND_OPTION;
			else
				clicked = ButtonActions.DISABLED_OPTION;
			// Options go in a fixed order: primary, then level (only above level 1), common,
			// visible (only when not hidden), trailing, so the list holds 3 to 5 entries. A hidden
			// level 1 item gives primary, common, trailing.
			final Array<ItemMenu.Option> options;
			(options = new Array<ItemMenu.Option>())
					.add(clicked);
			if (textSource.getItem().level > 1)
				options
						.add(ButtonActions.LEVEL_OPTION);
			options
					.add(ButtonActions.COMMON_OPTION);
			if (!item.hidden)
				options
						.add(ButtonActions.VISIBLE_OPTION);
			options
					.add(ButtonActions.TRAILING_OPTION);
			// The libGDX Array is copied into a plain array because show takes an array.
			final ItemMenu.Option[] optionArray = new ItemMenu.Option[options.size];
			for (int i = 0; i < optionArray.length; i++)
				optionArray[i] = options.get(i);
			// The primary option is passed both on its own and as the first entry of the list.
			MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).show(textSource, textSource.getItem(), clicked, optionArray);
			return;
		case 2:
			// In this mode and in modes 3 to 6, the single option is both the primary choice and
			// the whole list.
			MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).show(
					textSource, textSource.getItem(), ButtonActions.SECOND_STATE_OPTION,
					new ItemMenu.Option[] { ButtonActions.SECOND_STATE_OPTION });
			return;
		case 3:
			MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).show(
					textSource, textSource.getItem(), ButtonActions.THIRD_STATE_OPTION,
					new ItemMenu.Option[] { ButtonActions.THIRD_STATE_OPTION });
			return;
		case 4:
			MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).show(
					textSource, textSource.getItem(), ButtonActions.FOURTH_STATE_OPTION,
					new ItemMenu.Option[] { ButtonActions.FOURTH_STATE_OPTION });
			return;
		case 5:
			MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).show(
					textSource, textSource.getItem(), ButtonActions.FIFTH_STATE_OPTION,
					new ItemMenu.Option[] { ButtonActions.FIFTH_STATE_OPTION });
			return;
		case 6:
			MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).show(
					textSource, textSource.getItem(), ButtonActions.SIXTH_STATE_OPTION,
					new ItemMenu.Option[] { ButtonActions.SIXTH_STATE_OPTION });
			return;
		// Any mode whose ordinal plus one falls outside 1 to 6 opens no menu.
		default:
			break;
		}
	}

	/**
	 * Read on every click for its panel's current mode.
	 */
	private ButtonPool owner;

	/**
	 * Supplies the item and is handed to the menu as its source.
	 */
	private ItemButton textSource;

	ButtonClickListener(ButtonPool owner,
			ItemButton textSource) {
		super();
		this.owner = owner;
		this.textSource = textSource;
	}
}
