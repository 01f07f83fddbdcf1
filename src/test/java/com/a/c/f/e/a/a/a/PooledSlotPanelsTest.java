/*
 * Adds items 11 and 12 to MainGame.state's bag, each also wrapped in a choice entry, then runs
 * showAndClick on fourteen HUD panels fetched by class and on the list and page tabs found inside
 * the tabbed screen. Each panel's result becomes one string, such as 11 12 reused=true
 * dialog=true, stored under its class in results, so every test compares a single string.
 * showAndClick relies on slots, which walks the actor tree after validating layouts, and on
 * itemOf, which recognises two ItemButton classes.
 */
package com.a.c.f.e.a.a.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.game.client.GameRun;
import com.game.client.MainGame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The item-slot panels of the game screen's HUD, as GameScreen.create() registers them: shown, each lists the bag in
 * slots from its pool (shown again, it gets the same slots back from the pool), and a click on a slot opens the item dialog.
 */
class PooledSlotPanelsTest {
    /** Per panel: the item ids listed, whether the second showing reused the first slots, whether a click opened the dialog. */
    private static final Map<Class<?>, String> results = new HashMap<>();

    @BeforeAll
    static void showEachPanel() throws Exception {
        final GameRun run = GameRun.run(() -> {
            for (int id : new int[] {11, 12}) {
                final Item item = new Item();
                item.id = id;
                item.name = "";
                MainGame.state.items.add(item);
                // Each item also becomes the target of an ItemListPanel.Entry in choices, which
                // the choice-list test expects ItemListPanel to list.
                final com.a.c.f.e.a.a.a.g.a.ItemListPanel.Entry choice = new com.a.c.f.e.a.a.a.g.a.ItemListPanel.Entry();
                choice.target = item;
                MainGame.state.choices.add(choice);
            }
            for (Class<? extends Actor> type : List.of(com.a.c.f.e.a.a.a.f.ItemMenu.class, com.a.c.f.e.a.a.a.f.OptionButtons.class, com.a.c.f.e.a.a.a.g.a.InventoryScreen.ItemList.class,
                    com.a.c.f.e.a.a.a.k.a.ExpandableButtons.class, com.a.c.f.e.a.a.a.k.a.Dialogues.class, com.a.c.f.e.a.a.a.k.a.ItemPanel.class, com.a.c.f.e.a.a.a.h.a.MainScreen.class,
                    com.a.c.f.e.a.a.a.o.a.ChapterScreen.class, com.a.c.f.e.a.a.a.s.InventoryPanel.class,
                    com.a.c.f.e.a.a.a.g.a.ItemListPanel.class, com.a.c.f.e.a.a.a.d.a.Toolbar.class,
                    com.a.c.f.e.a.a.a.d.a.ContentLayer.class, com.ui.button.ButtonPanel.class, com.a.c.f.e.a.a.a.l.a.OptionsMenu.class)) {
                // An exception thrown for one panel stops this loop, so later panels get no entry
                // and their checks fail against null.
                results.put(type, showAndClick(MainGame.instance.getGameScreen().hudLayer.get(type)));
            }
            // the list and page tabs of the tabbed screen
            final Actor tabs = MainGame.instance.getGameScreen().hudLayer.get(com.a.c.f.e.a.a.a.c.TabbedScreen.class);
            // Hidden and shown again like the panels in showAndClick, so the tabs are searched for
            // after the screen has been shown.
            tabs.setVisible(false);
            tabs.setVisible(true);
            for (Class<? extends Actor> type : List.of(com.a.c.f.e.a.a.a.c.a.TabList.class, com.a.c.f.e.a.a.a.c.a.TabPage.class)) {
                results.put(type, showAndClick(find(tabs, type)));
            }
        });
        // Prints the stack trace first, because assertNull alone reports only the throwable's
        // string form.
        if (run.failure != null) run.failure.printStackTrace();
        assertNull(run.failure);
    }

    /**
     * Shows the panel twice, collecting its item slots each time, then hides the dialog and clicks
     * the last slot of the second showing, so dialog=true can only come from that click. Returns
     * the ids of the second showing in order, whether both showings found the same slot actors
     * (compared as sets, so order does not matter), and the dialog's visibility.
     */
    private static String showAndClick(Actor panel) {
        final ItemMenu dialog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        // Each hide-then-show pair gives the panel one fresh showing, whatever its visibility
        // before.
        panel.setVisible(false);
        panel.setVisible(true);
        final List<Actor> first = slots(panel);
        panel.setVisible(false);
        panel.setVisible(true);
        final List<Actor> again = slots(panel);
        dialog.setVisible(false);
        // If the panel listed no items, again.get(-1) throws IndexOutOfBoundsException and the run
        // ends with a failure.
        click(again.get(again.size() - 1));
        final StringBuilder listed = new StringBuilder();
        // A panel that lists the bag in two places yields both runs of ids, giving 11 12 11 12.
        for (Actor slot : again) listed.append(itemOf(slot).id).append(' ');
        return listed + "reused=" + new java.util.HashSet<>(first).equals(new java.util.HashSet<>(again)) + " dialog=" + dialog.isVisible();
    }

    /** The panel's item slots holding an item, in order, after laying the panel out. */
    private static List<Actor> slots(Actor actor) {
        // Depth-first with the parent before its children, so slots come out in tree order;
        // validate runs before the children are read, so a panel that adds slots during layout has
        // them when it is walked.
        final List<Actor> found = new ArrayList<>();
        if (actor instanceof Layout) ((Layout) actor).validate();
        // An actor holding an item counts as a slot, yet its children are still searched.
        if (itemOf(actor) != null) found.add(actor);
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) found.addAll(slots(child));
        return found;
    }

    /**
     * Depth-first search returning the first actor, the start actor included, that is an instance
     * of type, or null when none is.
     */
    private static Actor find(Actor actor, Class<?> type) {
        if (type.isInstance(actor)) return actor;
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) {
            final Actor found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Accepts either ItemButton class; any other actor gives null and is not counted as a slot.
     */
    private static Item itemOf(Actor actor) {
        if (actor instanceof com.game.text.ItemButton) return ((com.game.text.ItemButton) actor).getItem();
        if (actor instanceof com.game.core.screens.play.hud.buttons.ItemButton) return ((com.game.core.screens.play.hud.buttons.ItemButton) actor).getItem();
        return null;
    }

    /**
     * The panel's class name is the failure message, since most expected strings are identical.
     */
    private static void check(Class<?> panel, String expected) {
        assertEquals(expected, results.get(panel), panel.getName());
    }

    @Test
    void itemMenuListsTheBagInItsBarAndPanel() { check(com.a.c.f.e.a.a.a.f.ItemMenu.class, "11 12 11 12 reused=true dialog=true"); }

    @Test
    void optionButtonsListTheBag() { check(com.a.c.f.e.a.a.a.f.OptionButtons.class, "11 12 reused=true dialog=true"); }

    @Test
    void inventoryItemListListsTheBag() { check(com.a.c.f.e.a.a.a.g.a.InventoryScreen.ItemList.class, "11 12 reused=true dialog=true"); }

    @Test
    void expandableButtonsListTheBag() { check(com.a.c.f.e.a.a.a.k.a.ExpandableButtons.class, "11 12 reused=true dialog=true"); }

    @Test
    void dialoguesListTheBag() { check(com.a.c.f.e.a.a.a.k.a.Dialogues.class, "11 12 reused=true dialog=true"); }

    @Test
    void itemPanelListsTheBag() { check(com.a.c.f.e.a.a.a.k.a.ItemPanel.class, "11 12 reused=true dialog=true"); }

    @Test
    void mainScreenListsTheBag() { check(com.a.c.f.e.a.a.a.h.a.MainScreen.class, "11 12 reused=true dialog=true"); }

    @Test
    void chapterScreenListsTheBagInItsChapterAndItemLists() { check(com.a.c.f.e.a.a.a.o.a.ChapterScreen.class, "11 12 11 12 reused=true dialog=true"); }

    @Test
    void choiceListListsTheChoicesItems() { check(com.a.c.f.e.a.a.a.g.a.ItemListPanel.class, "11 12 reused=true dialog=true"); }

    @Test
    void listTabListsTheBag() { check(com.a.c.f.e.a.a.a.c.a.TabList.class, "11 12 reused=true dialog=true"); }

    /**
     * The one case expecting dialog=false: clicking the page tab's last slot leaves the item
     * dialog hidden.
     */
    @Test
    void pageTabListsTheBagInSlotsOfNoAction() { check(com.a.c.f.e.a.a.a.c.a.TabPage.class, "11 12 reused=true dialog=false"); }

    @Test
    void toolbarListsTheBag() { check(com.a.c.f.e.a.a.a.d.a.Toolbar.class, "11 12 reused=true dialog=true"); }

    @Test
    void contentLayersHeaderListsTheBag() { check(com.a.c.f.e.a.a.a.d.a.ContentLayer.class, "11 12 reused=true dialog=true"); }

    @Test
    void buttonPanelListsTheBagInItsEntries() { check(com.ui.button.ButtonPanel.class, "11 12 reused=true dialog=true"); }

    @Test
    void inventoryPanelListsTheBag() { check(com.a.c.f.e.a.a.a.s.InventoryPanel.class, "11 12 reused=true dialog=true"); }

    @Test
    void optionsMenuListsTheBag() { check(com.a.c.f.e.a.a.a.l.a.OptionsMenu.class, "11 12 reused=true dialog=true"); }
}
