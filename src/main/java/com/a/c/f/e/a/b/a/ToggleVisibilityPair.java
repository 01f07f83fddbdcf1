/*
 * A guide step that picks visibleActor and anchor by checking open UI in a fixed priority order.
 * That order is the popup, then the hidden menu, then the unchecked tab button, then tab entry 1,
 * then the tab group's drawable. isToggleActive disables it while the status or hidden actor is
 * shown, and otherwise requires session mode 5 and count 5.
 */
package com.a.c.f.e.a.b.a;

import com.app.core.Engine;
import com.app.core.game.state.GameContext;
import com.app.core.game.ui.guide.steps.ToggleVisibilityBase;
import com.app.core.game.ui.guide.widgets.actors.HiddenActor;
import com.app.core.game.ui.guide.widgets.actors.panel.MenuPanel;
import com.app.core.game.ui.guide.widgets.actors.popup.PopupPanel;
import com.app.core.game.ui.guide.widgets.actors.status.StatusActor;
import com.app.core.game.ui.guide.widgets.actors.tabs.group.TabGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public final class ToggleVisibilityPair extends ToggleVisibilityBase
{
  public ToggleVisibilityPair(GameContext gameContext)
  {
    super(gameContext);
  }
  
  // Chooses the actor and anchor from whichever panel, button or tab is currently open.
  @Override
  protected final void onAlphaChanged()
  {
    MenuPanel menuPanel = context.locator.find(MenuPanel.class);
    PopupPanel popupPanel = context.locator.find(PopupPanel.class);
    Button localButton = menuPanel.findActor(TabGroup.class);
    TabGroup tabGroup = menuPanel.find(TabGroup.class);
    // The popup is tested first, so an open popup wins even when the menu is also visible; its
    // first child becomes the anchor.
    if (popupPanel.isVisible())
    {
      visibleActor = popupPanel;
      anchor = popupPanel.getChild(0);
      return;
    }
    if (!menuPanel.isVisible())
    {
      visibleActor = context.locator.cache.visibleActor;
      anchor = context.locator.cache.visibleActor;
      return;
    }
    // The tab button must be checked before any tab entry can serve as the anchor.
    if (!localButton.isChecked())
    {
      visibleActor = localButton;
      anchor = localButton;
      return;
    }
    // Entry index 1 is fixed; while it is unchecked, the whole menu stays visible with that entry
    // as the anchor.
    TabGroup.Entry entry = tabGroup.getDecoder(1);
    if (!entry.isChecked())
    {
      visibleActor = menuPanel;
      anchor = entry;
      return;
    }
    // Once entry 1 is checked, the anchor moves to the group's drawable while the menu remains the
    // visible actor.
    visibleActor = menuPanel;
    anchor = tabGroup.getDrawable();
  }
  
  @Override
  public final boolean isToggleActive()
  {
    // Either overlay being visible returns false before the session values are read.
    if (context.locator.find(StatusActor.class).isVisible()) {
      return false;
    }
    if (context.locator.find(HiddenActor.class).isVisible()) {
      return false;
    }
    // count + 1 == 6 holds only when count is 5.
    return (Engine.session.mode == 5) && (Engine.session.count + 1 == 6);
  }
}
