package com.a.c.f.a;

import com.app.client.bot.core.BotContext;
import com.app.client.gui.core.GuiContext;
import com.app.core.framework.module.Module;
import com.app.core.game.state.GameContext;
import com.app.core.gui.host.Host;
import com.game.app.view.game.GameView;

/**
 * The screen the guided steps are made with (ItemManager hands it to each): what every kind of step
 * looks at, the windows by class. The game screen is one; it makes and updates the ItemManager.
 */
public interface Updatable extends Host, ScreenContext, GuiContext, GameContext, BotContext, GameView, Module {
}
