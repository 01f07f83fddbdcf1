/*
 * Field initializers run before the constructor body, so the eleven toggles are added first, one
 * per row, and the two sliders follow below them.
 */
package com.app.client.gui.tutorial.parts.view.window.options.page;

import com.app.client.gui.tutorial.parts.view.window.Controls;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The options page: eleven checkable options and two sliders. */
public class OptionsPage extends Table {
	public final Controls.Toggle firstOption = option();
	public final Controls.Toggle secondOption = option();
	public final Controls.Toggle thirdOption = option();
	public final Controls.Toggle fourthOption = option();
	public final Controls.Toggle fifthOption = option();
	public final Controls.Toggle sixthOption = option();
	public final Controls.Toggle seventhOption = option();
	public final Controls.Toggle eighthOption = option();
	public final Controls.Toggle ninthOption = option();
	public final Controls.Toggle tenthOption = option();
	public final Controls.Toggle eleventhOption = option();
	public final Controls.Slider firstSlider;
	public final Controls.Slider secondSlider;

	public OptionsPage(final float firstValue, final float secondValue) {
		// Both sliders start at the value passed in and move by 1.0 per click, so a firstValue of
		// 3 becomes 4 after one increase click.
		add(firstSlider = new Controls.Slider(firstValue, 1.0F)).row();
		add(secondSlider = new Controls.Slider(secondValue, 1.0F)).row();
	}

	/**
	 * Adds the toggle as a new row before returning it, so the fields' declaration order is their
	 * order on screen.
	 */
	private Controls.Toggle option() {
		final Controls.Toggle option = new Controls.Toggle();
		add(option).row();
		return option;
	}
}
