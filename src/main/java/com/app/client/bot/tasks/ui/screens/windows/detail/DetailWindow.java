/*
 * Holds a single View table that lays out, in order, a first slot, a second slot, an item grid and
 * a confirm button. Each slot only remembers the Item handed to setItem, and nothing here moves
 * items between the grid and the slots.
 */
package com.app.client.bot.tasks.ui.screens.windows.detail;

import com.a.c.c.j.Item;
import com.app.client.bot.tasks.ui.screens.windows.grid.ItemGrid;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** Two item slots filled from a grid, then confirmed. */
public class DetailWindow extends Table {
	public final View view = new View();

	public DetailWindow() {
		add(view);
	}

	public static class View extends Table {
		public final ItemGrid grid = new ItemGrid();
		private final Slot firstSlot = new Slot();
		private final Slot secondSlot = new Slot();
		private final Button confirmButton = new Button(new Button.ButtonStyle());

		public View() {
			add(firstSlot);
			add(secondSlot);
			add(grid);
			add(confirmButton);
		}

		public Slot getFirstSlot() {
			return firstSlot;
		}

		public Slot getSecondSlot() {
			return secondSlot;
		}

		public Button getConfirmButton() {
			return confirmButton;
		}
	}

	public static class Slot extends Table {
		/**
		 * Null until setItem is called, and setItem(null) empties the slot again.
		 */
		private Item item;

		public Item getItem() {
			return item;
		}

		public void setItem(final Item item) {
			this.item = item;
		}
	}
}
