package com.app.client.gui.tutorial.parts.view.window;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Controls of the tutorial windows. */
public final class Controls {

	/**
	 * Only holds nested control classes; it is never instantiated.
	 */
	private Controls() {
	}

	/** A checkable control: a page tab or an option; a click checks or unchecks it. */
	public static class Toggle extends Button {
		public Toggle() {
			// An empty style: the button draws no background of its own.
			super(new ButtonStyle());
		}
	}

	/** A value with a decrease and an increase button, each moving it one step. */
	public static class Slider extends Table {
		public final Button decreaseButton = new Button(new Button.ButtonStyle());
		public final Button increaseButton = new Button(new Button.ButtonStyle());
		/**
		 * Fixed for the slider's life; each click moves the value by exactly this much.
		 */
		private final float step;
		private float value;

		public Slider(final float value, final float step) {
			this.value = value;
			this.step = step;
			add(decreaseButton);
			add(increaseButton);
			// The value is not clamped: from 2 with step 1, two decrease clicks give 0 and a third
			// gives -1.
			decreaseButton.addListener(new ClickListener() {
				@Override
				public void clicked(final InputEvent event, final float x, final float y) {
					Slider.this.value -= Slider.this.step;
				}
			});
			increaseButton.addListener(new ClickListener() {
				@Override
				public void clicked(final InputEvent event, final float x, final float y) {
					Slider.this.value += Slider.this.step;
				}
			});
		}

		public float getValue() {
			return value;
		}
	}
}
