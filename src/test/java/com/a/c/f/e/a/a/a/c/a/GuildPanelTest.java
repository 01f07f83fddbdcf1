/*
 * Shows and renders the game screen, then runs three scenarios in one GameRun: a guild tab with
 * two members, a target frame that follows GameState.selection, and a challenge panel first with
 * no challenge and then with one. The first scenario sets the BodyActor instance that
 * followTheSelection then gives stats and selects, so the calls must keep this order. Each
 * scenario stores counts and visibilities in static fields, and the three tests read them together
 * with the printed output.
 */
package com.a.c.f.e.a.a.a.c.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.a.a.b.FixtureMode;
import com.a.c.PhysicsWorld;
import com.a.c.c.d.Challenge;
import com.a.c.c.d.Guild;
import com.a.c.c.d.GuildMember;
import com.a.c.f.a.b.j.ActorStats;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.f.e.a.a.a.c.a.a.ChallengePanel;
import com.app.client.screen.game.GameScreen;
import com.app.game.GameState;
import com.app.game.data.model.Entity;
import com.app.game.ui.hud.widgets.buttons.ProgressButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The guild tab lists the guild's members and a row's menu acts on that member; the HUD's target frame follows the selection; the challenge panel draws with no challenge and enters its challenge. */
class GuildPanelTest {
    private static String printed;
    private static Throwable failure;
    private static int rows, memberEntries, frameEntries;
    private static boolean leaveShownOffTheLayer, drawnWithoutChallenge;
    private static boolean frameShownWithoutSelection, frameShownWithSelection, frameShownAfterDeselect;

    @BeforeAll
    static void run() throws Exception {
        // The condition on the printed output names sub=63, the request expected from the last
        // click in enterTheChallenge.
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            game.showGameScreen();
            game.render();
            removeASpecialMember(game.getGameScreen());
            followTheSelection(game);
            enterTheChallenge(game);
        }, printed -> printed.contains("sub=63"));
        failure = run.failure;
        printed = run.printed;
    }

    private static GuildMember member(int id, Entity.Category category) {
        final GuildMember member = new GuildMember();
        member.id = id;
        member.category = category;
        return member;
    }

    private static void removeASpecialMember(GameScreen screen) {
        // A fresh guild with member 5 as STANDARD and member 6 as SPECIAL; clicking the second row
        // below opens the menu for the second member.
        PhysicsWorld.instance.guild = new Guild();
        PhysicsWorld.instance.guild.members.add(member(5, Entity.Category.STANDARD));
        PhysicsWorld.instance.guild.members.add(member(6, Entity.Category.SPECIAL));
        // A new BodyActor becomes the shared instance in SELECTED mode; followTheSelection later
        // gives this same body stats.
        BodyActor.setInstance(new BodyActor(Stage.current, 0, 0f, 0f));
        BodyActor.getInstance().setMode(FixtureMode.SELECTED);
        final HudPanel panel = screen.hudLayer.get(HudPanel.class);
        panel.setVisible(true);
        panel.onHidden();
        final Array<Button> buttons = new Array<>();
        // find does not look inside a Button, so each row counts once, and the test expects one
        // row per member.
        find(panel, buttons);
        rows = buttons.size;
        // buttons.get(1) is the second row.
        click(buttons.get(1));
        final ContextMenu menu = screen.hudLayer.get(ContextMenu.class);
        final Array<Button> entries = new Array<>();
        find(menu, entries);
        memberEntries = entries.size;
        // open, details, remove (a SPECIAL member), share, export
        click(entries.get(2));
    }

    private static void followTheSelection(MainGame game) {
        final GameScreen screen = game.getGameScreen();
        final ProgressButton frame = screen.hudLayer.get(ProgressButton.class);
        // Each change of GameState.selection is followed by game.render() before the frame's
        // visibility is read.
        GameState.selection = null;
        game.render();
        frameShownWithoutSelection = frame.isVisible();
        final BodyActor body = BodyActor.getInstance();
        body.stats = new ActorStats();
        body.stats.progress = 3;
        body.stats.progressMax = 4;
        GameState.selection = body;
        game.render();
        frameShownWithSelection = frame.isVisible();
        // The ContextMenu's Buttons are collected after clicking the frame; the test expects three
        // entries for a body with no unlock state and no alliance.
        click(frame);
        final Array<Button> entries = new Array<>();
        find(screen.hudLayer.get(ContextMenu.class), entries);
        frameEntries = entries.size;
        GameState.selection = null;
        game.render();
        frameShownAfterDeselect = frame.isVisible();
    }

    private static void enterTheChallenge(MainGame game) {
        final GameScreen screen = game.getGameScreen();
        final ChallengePanel panel = screen.hudLayer.get(ChallengePanel.class);
        // With palette null there is no challenge; drawnWithoutChallenge is set on the next line
        // only if this render returns without throwing.
        PhysicsWorld.scene.palette = null;
        panel.setVisible(true);
        game.render();
        drawnWithoutChallenge = true;
        final Challenge challenge = new Challenge();
        // One layer above the current body's layer, so the player is off the challenge's layer.
        challenge.layer = BodyActor.current().getLayer() + 1;
        challenge.label = new Challenge.Label();
        challenge.label.frames = new String[] {"", ""};
        PhysicsWorld.scene.palette = challenge;
        panel.onHidden();
        game.render();
        final Array<Button> buttons = new Array<>();
        find(panel, buttons);
        // buttons.get(3) is the leave button, which must be hidden while the player is off the
        // layer.
        leaveShownOffTheLayer = buttons.get(3).isVisible();
        // the enter button, at the leave button's place while the player is off the challenge's layer
        click(buttons.get(4));
    }

    /**
     * Adds the actor if it is a Button, otherwise searches a Group's children in order; a Button's
     * children are never searched.
     */
    private static void find(Actor actor, Array<Button> found) {
        if (actor instanceof Button) found.add((Button) actor);
        else if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) find(child, found);
    }

    @Test
    void eachMemberGetsARowWhoseMenuRemovesASpecialMember() {
        assertNull(failure);
        assertEquals(2, rows);
        assertEquals(5, memberEntries);
        assertTrue(printed.contains("tcp cmd=27 sub=31 bytes=1f 00 00 00 06"), printed);
    }

    @Test
    void theTargetFrameShowsOnlyWhileABodyIsSelectedAndOpensItsMenu() {
        assertNull(failure);
        assertFalse(frameShownWithoutSelection);
        assertTrue(frameShownWithSelection);
        // header, stats and details: no unlock state and no alliance
        assertEquals(3, frameEntries);
        assertFalse(frameShownAfterDeselect);
    }

    @Test
    void offTheChallengesLayerTheChallengePanelOffersToEnterIt() {
        assertNull(failure);
        assertTrue(drawnWithoutChallenge);
        assertFalse(leaveShownOffTheLayer);
        assertTrue(printed.contains("tcp cmd=27 sub=63 bytes=3f"), printed);
    }
}
