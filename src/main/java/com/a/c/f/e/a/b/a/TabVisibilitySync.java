/*
 * Chooses the focused control (current) and its anchor child each time alpha changes, checking in
 * order: hidden tab panel, unchecked tab button, visible purchase panel, then the tab page's
 * store, with CODE_NONE picking id 21 or 22 for the last two. isFullyHidden reports hidden only
 * when no modal or overlay panel shows and the config check passes.
 */
package com.a.c.f.e.a.b.a;

import com.a.c.Config;
import com.a.c.GameFlags;
import com.a.c.c.j.Item;
import com.a.c.f.a.ScreenContext;
import com.a.c.f.e.a.a.a.OverlayPanel;
import com.a.c.f.e.a.a.a.Slots;
import com.a.c.f.e.a.a.a.f.FoldablePanel;
import com.a.c.f.e.a.a.a.h.TabbedPanel;
import com.a.c.f.e.a.a.a.h.a.TabPage;
import com.a.c.f.e.a.a.a.j.PurchasePanel;
import com.a.c.f.e.a.a.a.s.ModalPanel;
import com.a.c.f.e.a.b.FocusController;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public final class TabVisibilitySync
        extends FocusController {

    public TabVisibilitySync(ScreenContext owner) {
        super(owner);
    }

    @Override
    protected final void onAlphaChanged() {
        TabbedPanel defaultTab = registry.locator.find(TabbedPanel.class);
        Button tabBtn = defaultTab.buttonFor(TabPage.class);
        TabPage labelHolder = defaultTab.find(TabPage.class);
        PurchasePanel buyIndicator = registry.locator.find(PurchasePanel.class);

        // Tab panel hidden: fall back to the home root unless the game is blocking input
        if (!defaultTab.isVisible()) {
            if (!GameFlags.busy && !GameFlags.locked && !GameFlags.loading) {
                current = registry.locator.home.root;
                anchor = registry.locator.home.root;
            }
            // Returns even when a flag is set, so current and anchor keep their old values while
            // the game is busy, locked or loading.
            return;
        }
        // An unchecked tab button takes focus itself; the purchase and store branches below run
        // only when it is checked.
        if (!tabBtn.isChecked()) {
            current = tabBtn;
            anchor = tabBtn;
            return;
        }
        if (Config.constants.CODE_NONE == 0) {
            if (buyIndicator.isVisible()) {
                current = buyIndicator;
                Item purchaseItem = buyIndicator.getItem();
                // With a null item or another id, anchor keeps its old value while current still
                // moves to the purchase panel.
                if (purchaseItem != null && purchaseItem.definition.id == 21) {
                    anchor = buyIndicator.find(Slots.SLOT_KEY);
                }
                return;
            }
            current = defaultTab;
            FoldablePanel stackContainer = labelHolder.store;
            int[] indices = new int[1];
            indices[0] = 21;
            // The store is searched with a one-element index array holding the target id.
            anchor = stackContainer.find(indices);
            return;
        }
        if (buyIndicator.isVisible()) {
            current = buyIndicator;
            Item purchaseItem = buyIndicator.getItem();
            if (purchaseItem != null && purchaseItem.definition.id == 22) {
                anchor = buyIndicator.find(Slots.SLOT_KEY);
            }
            return;
        }
        current = defaultTab;
        FoldablePanel stackContainer = labelHolder.store;
        int[] indices = new int[1];
        indices[0] = 22;
        anchor = stackContainer.find(indices);
    }

    @Override
    public final boolean isFullyHidden() {
        if (registry.locator.find(ModalPanel.class).isVisible()) return false;
        if (registry.locator.find(OverlayPanel.class).isVisible()) return false;

        // CODE_B + 1 == 1 holds only for CODE_B 0, so CODE_A 2 with CODE_B 0 gives true, while
        // CODE_B 3 gives false.
        if (Config.constants.CODE_A == 2 && Config.constants.CODE_B + 1 == 1) return true;
        return false;
    }
}
