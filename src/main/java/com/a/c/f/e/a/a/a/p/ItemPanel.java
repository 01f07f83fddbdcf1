/*
 * Builds a tabbed panel that, on a row refresh finding no tabs, adds one tab per record in
 * GameContext.records, each holding a RecordList, then sends a report with the first record's key.
 */
package com.a.c.f.e.a.a.a.p;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.Screens;
import com.a.c.f.e.a.a.a.TabbedActor;
import com.a.c.f.e.a.a.a.RowLabel;
import com.a.c.f.e.a.a.a.p.a.RecordList;
import com.a.c.c.records.Record;
import com.a.c.GameContext;
import com.game.core.net.PacketSender;

/**
 * 物品窗口
 *
 */
public final class ItemPanel extends TabbedActor {

    public ItemPanel(final SpriteRenderer renderer) {
        super(renderer, Screens.screen);
        addActor(new RowLabel(renderer));
    }

    @Override
    protected final void refreshRows() {
        super.refreshRows();
        // Tabs are filled only while none exist, so later refreshes keep the tabs already built.
        if (getTabCount() == 0) {
            for(Record item:GameContext.records) {
                addItem(item.title, item.tick, new RecordList(renderer, item));
            }
            if(getTabCount() != 0) {
                PacketSender.getInstance().sendReport(GameContext.records.first().key);
            }
        }
    }
}
