package com.a.c.f.e.a.a.a.e.a;

import com.game.core.GameApp;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ActionCallback2;
import com.game.core.ui.scene.menu.layout.view.MenuOptions;
import com.game.core.ui.scene.menu.layout.view.dialog.OptionDialog;
import com.game.core.ui.scene.menu.layout.widget.MenuButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the shared option dialog for the exit button. Unlike start and shop, it offers a single
 * choice with no cancel.
 */
final class ExitClickListener
        extends ClickListener {
        
        private final MainMenu.View owner;
        
                                                                                                                                                ExitClickListener( final MainMenu.View owner ) {
                                                                                                                                                    this.owner = owner;
                                                                                                                                                }
        
        @Override
        public final void clicked( final InputEvent event, final float x, final float y ) {
        
            // Looked up on each click, so the listener holds only its owner and never a dialog
            // from an earlier screen.
            final OptionDialog target = GameApp.instance.getGameScreen()
                    .dialogs
                    .get( OptionDialog.class );
                    
            final MenuButton gameTextItem = owner.exitButton;
            final Item item = owner.exitButton.getItem();
            // This uses ActionCallback2, not ActionCallback. Dismiss is both the press callback
            // and the only listed option, so the dialog offers just the one action.
            final ActionCallback2 callback = MenuOptions.dismiss;
            target.showElementsInfoAndOption(
                gameTextItem,
                item,
                callback,
                new OptionDialog.OptionItem[]
                {
                    MenuOptions.dismiss
                }
            );
        }
    }
