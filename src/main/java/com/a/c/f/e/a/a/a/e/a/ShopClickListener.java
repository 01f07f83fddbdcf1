package com.a.c.f.e.a.a.a.e.a;

import com.game.core.GameApp;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ActionCallback;
import com.game.core.ui.scene.menu.layout.view.MenuOptions;
import com.game.core.ui.scene.menu.layout.view.dialog.OptionDialog;
import com.game.core.ui.scene.menu.layout.widget.MenuButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the shared option dialog for the shop button, offering accept and cancel.
 */
final class ShopClickListener extends ClickListener
  {
    private final MainMenu.View owner;

    ShopClickListener( MainMenu.View owner )
    {
      this.owner = owner;
    }

    @Override
    public final void clicked( InputEvent event, float x, float y )
    {
      // Fetched per click from the current game screen, so no dialog reference outlives a screen
      // change.
      final OptionDialog target = GameApp.instance.getGameScreen()
      .dialogs.get(
      OptionDialog.class );

      final MenuButton gameTextItem = owner.shopButton;
      final Item item = owner.shopButton.getItem();
      // Accept doubles as the press callback and the first option, matching the start button's
      // behaviour.
      final ActionCallback itemPressed = MenuOptions.accept;

      target.showElementsInfoAndOption(
        gameTextItem,
        item,
        itemPressed,
        new OptionDialog.OptionItem[]
              {
                MenuOptions.accept,
                MenuOptions.cancel
              }
          );
    }
  }
