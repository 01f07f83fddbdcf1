/*
 * Builds a fixed two-part layout of child actors, a HiddenFrame on the left and an OptionDialog on
 * the right, both 610 high.
 */
package com.app.ui.screen;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.app.game.ui.scene.screens.main.menu.pairing.layout.parts.HiddenFrame;
import com.a.c.f.e.a.a.a.y.a.a.OptionDialog;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class AltPairPanel extends ParentFirstVisibilityActor {

	public AltPairPanel(SpriteRenderer spriteRenderer){
		super(spriteRenderer);
		
		HiddenFrame hiddenFrame = new HiddenFrame(renderer);
		hiddenFrame.setSize(490,610);
		addActor(hiddenFrame);
		
		Actor hiddenPanel = new OptionDialog(renderer);
		hiddenPanel.setSize(742,610);
		// x 505 clears the 490-wide frame by 15, so the whole layout spans 505 + 742 = 1247 wide.
		hiddenPanel.setPosition(505,0);
		addActor(hiddenPanel);
	}
}
