package com.a.c.f.e.a.a.a.e.a;

import com.game.core.GameApp;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ActionCallback;
import com.game.core.ui.scene.menu.layout.view.MenuOptions;
import com.game.core.ui.scene.menu.layout.view.dialog.OptionDialog;
import com.game.core.ui.scene.menu.layout.widget.MenuButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class StartClickListener extends ClickListener
  {
    private final MainMenu.View owner;

    StartClickListener( MainMenu.View owner )
    {
      this.owner = owner;
    }
    @Override
    public final void clicked( InputEvent event, float x, float y )
    {
      // The dialog is looked up on every click rather than stored, so the listener always uses
      // whatever OptionDialog the current game screen holds.
      OptionDialog target = GameApp.instance.getGameScreen()
      .dialogs.get(
      OptionDialog.class );

      final MenuButton gameTextItem = owner.startButton;
      final Item item = owner.startButton.getItem();
      // Accept is passed both as the press callback and as the first listed option, so pressing
      // the button acts like choosing accept.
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
