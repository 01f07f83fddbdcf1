package com.a.c.f.e.a.a.a.B.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.game.client.MainGame;
import com.game.core.screens.play.hud.buttons.ItemButton;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** An item card sends its state's request on a click; its group button opens the item dialog, whose option acts on the button's item. */
class ItemCardTest {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static final Item selected = new Item();
    private static int dialogOptions;
    private static boolean dialogOpen;
    private static ItemButton button;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        System.setProperty("server.port", String.valueOf(server.port()));
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    new MainGame().create();
                    clickCardThenItsButton();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        for (int i = 0; i < 100 && !printed.toString().contains("cmd=36 sub=4"); i++) {
            Thread.sleep(50);
        }
        new Connector().shutdown();
        server.close();
    }

    private static void clickCardThenItsButton() {
        final TextActorHolder holder = new TextActorHolder(MainGame.instance.getGameScreen().getSpriteRenderer());
        final TextActorHolder.ItemCard card = (TextActorHolder.ItemCard) holder.cards.obtain();
        final Actor face = new Actor();
        card.add(face).size(200, 40).row();
        button = (ItemButton) card.buttons.obtain();
        selected.id = 6;
        button.setItem(selected);
        card.add(button);
        holder.add(card);
        MainGame.instance.getGameScreen().getStage().addActor(holder);
        holder.pack();
        card.state = new TextActorHolder.CardState();
        card.state.code = 1;
        card.state.entry = new Item();
        card.state.entry.id = 5;
        card.state.value = 3;
        click(face);

        card.state = null;
        click(button);
        final ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        dialogOpen = menu.isVisible();
        Button option = null;
        for (Actor child : menu.getChildren()) {
            if (child instanceof Button) {
                option = (Button) child;
                dialogOptions++;
            }
        }
        click(option);
    }

    private static void click(Actor target) {
        final Vector2 at = target.localToStageCoordinates(new Vector2(target.getWidth() / 2, target.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            final InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(target.getStage());
            event.setStageX(at.x);
            event.setStageY(at.y);
            target.fire(event);
        }
    }

    @Test
    void aCardWithCodeOneSendsItsEntryIdAndValue() {
        assertNull(failure);
        assertTrue(printed.toString().contains("tcp cmd=21 sub=4 bytes=04 00 00 00 05 03"), printed.toString());
    }

    @Test
    void aGroupButtonOpensTheItemDialogWhoseOnlyOptionSendsTheButtonsItem() {
        assertNull(failure);
        assertTrue(dialogOpen);
        assertEquals(1, dialogOptions);
        assertTrue(printed.toString().contains("tcp cmd=36 sub=4 bytes=04 00 00 00 06"), printed.toString());
    }
}
