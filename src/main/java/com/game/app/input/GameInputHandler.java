/*
 * Runs one-shot touch and key capture modes driven by static flags on EncryptedPrefs. On touch
 * down, the first set flag among flagOne, flagTwo and flagThree picks a mode. The touch point is
 * converted to stage coordinates, the actor under it is checked for LayoutActor, ButtonActor or
 * PhysicsActor and acted on, the flag is reassigned, and TouchActions.PRIMARY goes to the game
 * screen's inputRouter. With keyFlag set, a key press is stored in EncryptedPrefs.sizes, the flag
 * is cleared and MessageSender.sendAll is called. Events with no flag set fall through to the
 * InputAdapter defaults.
 */
package com.game.app.input;

import com.a.c.EncryptedPrefs;
import com.game.client.MainGame;
import com.game.core.ui.action.TouchActions;
import com.game.core.ui.action.widget.actor.LayoutActor;
import com.game.core.ui.action.widget.actor.ButtonActor;
import com.game.core.ui.action.widget.actor.PhysicsActor;
import com.a.d.net.MessageSender;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class GameInputHandler extends InputAdapter {
    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // The flags are tested in this order, so when several are set, one touch serves only the
        // first of them.
        if (EncryptedPrefs.flagOne) {
            final Stage stage = MainGame.instance.getGameScreen().getStage();
            final Vector2 vec = new Vector2(screenX, screenY);
            stage.screenToStageCoordinates(vec);
            // stage.hit gives the deepest actor under the point, or null when there is none; then
            // the type check fails and only the flag update and routing run. The third argument
            // evaluates to true, which limits the search to touchable actors.
            final Actor hit = stage.hit(vec.x, vec.y, (0xc0a ^ 0xc0b) != 0);
            if (hit instanceof LayoutActor) {
                final LayoutActor r = (LayoutActor) hit;
                r.refreshLayout();
            }
            EncryptedPrefs.flagOne = (0x190f ^ (int) -7657619950793647857L) != 0;
            // Routing happens whether or not a matching actor was hit.
            MainGame.instance.getGameScreen().inputRouter.handle(TouchActions.PRIMARY);
            return (0x1ce7 ^ 0x1ce6) != 0;
        } else if (EncryptedPrefs.flagTwo) {
            final Stage stage = MainGame.instance.getGameScreen().getStage();
            final Vector2 vec = new Vector2(screenX, screenY);
            stage.screenToStageCoordinates(vec);
            final Actor hit = stage.hit(vec.x, vec.y, ((int) -5883506266625517971L ^ 0x566c) != 0);
            if (hit instanceof ButtonActor) {
                final ButtonActor buttonActor = (ButtonActor) hit;
                buttonActor.activate();
            }
            EncryptedPrefs.flagTwo = (0x156c ^ (int) -829378315369310868L) != 0;
            MainGame.instance.getGameScreen().inputRouter.handle(TouchActions.PRIMARY);
            return (0x6faf ^ 0x6fae) != 0;
        } else if (EncryptedPrefs.flagThree) {
            final Stage stage = MainGame.instance.getGameScreen().getStage();
            final Vector2 vec = new Vector2(screenX, screenY);
            stage.screenToStageCoordinates(vec);
            final Actor hit = stage.hit(vec.x, vec.y, ((int) -8511289385713374860L ^ 0x6975) != 0);
            if (hit instanceof PhysicsActor) {
                final PhysicsActor physicsActor = (PhysicsActor) hit;
                physicsActor.getBody();
            }
            // Evaluates to false, so this mode ends after a single touch.
            EncryptedPrefs.flagThree = (0x3b7d ^ 0x3b7d) != 0;
            MainGame.instance.getGameScreen().inputRouter.handle(TouchActions.PRIMARY);
            return (0x472 ^ 0x473) != 0;
        }
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public final boolean keyDown(int keycode) {
        if (EncryptedPrefs.keyFlag) {
            // keyIndex must lie within sizes, or this throws ArrayIndexOutOfBoundsException. The
            // key code is written before sendAll is called.
            EncryptedPrefs.sizes[EncryptedPrefs.keyIndex] = keycode;
            // Evaluates to false, so only one key press is captured per arming.
            EncryptedPrefs.keyFlag = (0x1c47 ^ 0x1c47) != 0;
            MessageSender.getInstance().sendAll();
            return (0x23fb ^ 0x23fa) != 0;
        }
        return super.keyDown(keycode);
    }
}
