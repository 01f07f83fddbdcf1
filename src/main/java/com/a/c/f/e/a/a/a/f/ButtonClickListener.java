package com.a.c.f.e.a.a.a.f;

import com.app.core.GameMain;
import com.a.c.c.j.Item;
import com.app.core.ui.screen.panel.menu.actions.ButtonActions;
import com.app.core.ui.screen.panel.menu.actions.options.ButtonOptions;
import com.app.core.ui.screen.panel.menu.text.TextSource;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * Opens item options for the owning pool's current panel state.
 */
final class ButtonClickListener extends ClickListener {
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		final Item item;
		// A click with no item does nothing; the item is read once here, but later steps call
		// getItem() again and assume it still returns a non-null item.
		if ((item = textSource.getItem()) == null)
			return;
		// the switch map is indexed by the panel's state code minus one
		switch (ItemActionPanel.StateSwitchMap.stateCases[owner.outer.stateCode - 1]) {
		case 1:
			// the first option depends on the item's kind and whether it is enabled
			ButtonOptions.OptionItem clicked;
			if (item.model.detail.enabled)
				if (item.model.detail.kind == 19) {
					clicked = ButtonActions.KIND_19_OPTION;
				} else if (item.model.detail.kind == 20) {
					clicked = ButtonActions.KIND_20_OPTION;
				} else if (item.model.detail.kind == 36) {
					clicked = ButtonActions.KIND_36_OPTION;
				} else if (item.model.detail.kind == 37) {
					clicked = ButtonActions.KIND_37_OPTION;
				} else if (item.model.detail.kind == 48) {
					clicked = ButtonActions.KIND_48_OPTION;
				} else
					clicked = ButtonActions.DEFAULT_KIND_OPTION;
			else
				clicked = ButtonActions.DISABLED_OPTION;
			// Order matters: the clicked option always comes first and the trailing option always
			// last, with the conditional entries between them.
			final Array<ButtonOptions.OptionItem> options;
			(options = new Array<ButtonOptions.OptionItem>())
					.add(clicked);
			// The level option is offered only above level 1, so a level-1 item gets one option
			// fewer.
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
			// The Array is copied into a plain array of exactly options.size, because apply takes
			// a fixed array.
			final ButtonOptions.OptionItem[] optionArray = new ButtonOptions.OptionItem[options.size];
			for (int i = 0; i < optionArray.length; i++)
				optionArray[i] = options.get(i);
			GameMain.instance.lookup().registry.get(ButtonOptions.class).apply(textSource, textSource.getItem(), clicked, optionArray);
			return;
		// Cases 2 to 6 each offer a single option that is also the clicked one.
		case 2:
			GameMain.instance.lookup().registry.get(ButtonOptions.class).apply(
					textSource, textSource.getItem(), ButtonActions.SECOND_STATE_OPTION,
					new ButtonOptions.OptionItem[] { ButtonActions.SECOND_STATE_OPTION });
			return;
		case 3:
			GameMain.instance.lookup().registry.get(ButtonOptions.class).apply(
					textSource, textSource.getItem(), ButtonActions.THIRD_STATE_OPTION,
					new ButtonOptions.OptionItem[] { ButtonActions.THIRD_STATE_OPTION });
			return;
		case 4:
			GameMain.instance.lookup().registry.get(ButtonOptions.class).apply(
					textSource, textSource.getItem(), ButtonActions.FOURTH_STATE_OPTION,
					new ButtonOptions.OptionItem[] { ButtonActions.FOURTH_STATE_OPTION });
			return;
		case 5:
			GameMain.instance.lookup().registry.get(ButtonOptions.class).apply(
					textSource, textSource.getItem(), ButtonActions.FIFTH_STATE_OPTION,
					new ButtonOptions.OptionItem[] { ButtonActions.FIFTH_STATE_OPTION });
			return;
		case 6:
			GameMain.instance.lookup().registry.get(ButtonOptions.class).apply(
					textSource, textSource.getItem(), ButtonActions.SIXTH_STATE_OPTION,
					new ButtonOptions.OptionItem[] { ButtonActions.SIXTH_STATE_OPTION });
			return;
		// Switch-map values outside 1 to 6 fall through here and the click does nothing.
		default:
			break;
		}
	}

	private ItemActionPanel.ButtonPool owner;

	private TextSource textSource;

	ButtonClickListener(ItemActionPanel.ButtonPool owner,
			TextSource textSource) {
		super();
		this.owner = owner;
		this.textSource = textSource;
	}
}
