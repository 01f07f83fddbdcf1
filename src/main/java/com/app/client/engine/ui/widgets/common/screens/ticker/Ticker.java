package com.app.client.engine.ui.widgets.common.screens.ticker;

import com.app.client.engine.ui.widgets.common.screens.PanelNode;
import com.app.client.engine.ui.widgets.common.screens.layout.Layout;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * The ticker window. Its stage holds two slots, the actor's and the owner's, each showing a panel or none,
 * the stage's layout and the table shown by default.
 */
public class Ticker extends Table {
	public final Track stage = new Track();

	public static final class Track {
		/**
		 * Both slots start empty: getRoot is null until setRoot is called.
		 */
		private final Slot actor = new Slot();
		private final Slot owner = new Slot();
		public final Layout layout = new Layout();
		/**
		 * Never replaced; getDefaultTable always returns this same table.
		 */
		private final Table defaultTable = new Table();

		public Slot getActor() {
			return actor;
		}

		public Slot getOwner() {
			return owner;
		}

		public Table getDefaultTable() {
			return defaultTable;
		}
	}

	/** A slot of the stage: the panel it shows, null while none. */
	public static final class Slot {
		private PanelNode root;

		public PanelNode getRoot() {
			return root;
		}

		/**
		 * Passing null empties the slot again.
		 */
		public void setRoot(final PanelNode root) {
			this.root = root;
		}
	}
}
