/*
 * A guide step that, on each alpha change, points visibleActor and anchor at one actor picked from
 * the menu panel state. isToggleActive gates it on the BodyActor count reaching its limit and on
 * the session mode and count.
 */
package com.a.c.f.e.a.b.a;

import com.app.core.Engine;
import com.app.core.game.state.GameContext;
import com.a.c.f.a.b.Registry;
import com.app.core.game.ui.guide.steps.ToggleVisibilityBase;
import com.app.core.game.ui.guide.widgets.actors.panel.MenuPanel;
import com.app.core.game.ui.guide.widgets.actors.panel.target.VisibilityTarget;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public final class ToggleVisibilityChain extends ToggleVisibilityBase
{
  public ToggleVisibilityChain(GameContext gameContext)
  {
    super(gameContext);
  }
  
  // Chooses the actor and anchor from the menu panel state; does nothing while the locator is not ready.
  @Override
  protected final void onAlphaChanged()
  {
    MenuPanel menuPanel = context.locator.find(MenuPanel.class);
    Button localButton = menuPanel.findActor(VisibilityTarget.class);
    VisibilityTarget localVisibilityTarget = menuPanel.find(VisibilityTarget.class);
    if (!menuPanel.isVisible())
    {
      // While the locator is not ready, both fields keep whatever values they already held.
      if (!context.locator.isReady()) {
        return;
      }
      visibleActor = context.locator.cache.visibleActor;
      anchor = context.locator.cache.visibleActor;
      return;
    }
    // An unchecked button is highlighted itself, so the user presses it before the nested target
    // is shown.
    if (!localButton.isChecked())
    {
      visibleActor = localButton;
      anchor = localButton;
      return;
    }
    visibleActor = localVisibilityTarget.anchor.anchor;
    anchor = localVisibilityTarget.anchor.anchor;
  }
  
  @Override
  public final boolean isToggleActive()
  {
    // Below the limit the step stays off whatever the session holds; for example, count 4 with
    // limit 5 returns false.
    if (Registry.BodyActor.getCount().cache.count < Registry.BodyActor.getCount().cache.limit) {
      return false;
    }
    // count + 1 == 3 holds only when count is 2, so mode 6 with count 2 returns true.
    return (Engine.session.mode == 6) && (Engine.session.count + 1 == 3);
  }
}
