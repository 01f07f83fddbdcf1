/*
 * Builds a fixed two-part layout of child actors, a 490-wide HiddenFrame on the left and a
 * 742-wide ItemPanel on the right, both 610 high.
 */
package com.app.ui.screen;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.app.game.ui.scene.screens.main.menu.pairing.layout.parts.HiddenFrame;
import com.a.c.f.e.a.a.a.y.a.a.ItemPanel;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class PairScreen extends ParentFirstVisibilityActor {

	public PairScreen(SpriteRenderer spriteRenderer){
		super(spriteRenderer);
		
		HiddenFrame hiddenFrame = new HiddenFrame(renderer);
		hiddenFrame.setSize(490,610);
		addActor(hiddenFrame);
		
		Actor hiddenPanel = new ItemPanel(renderer);
		hiddenPanel.setSize(742,610);
		// Starting at x 505 leaves a 15-unit gap after the frame, so the panel's right edge lands
		// at x 1247.
		hiddenPanel.setPosition(505,0);
		addActor(hiddenPanel);
	}
}
