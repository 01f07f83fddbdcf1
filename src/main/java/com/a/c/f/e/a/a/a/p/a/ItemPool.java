/*
 * Pool that creates RecordList rows on demand, binding each new row to the given list and its
 * rowPool.
 */
package com.a.c.f.e.a.a.a.p.a;

import com.badlogic.gdx.utils.Pool;

/**
 * 物品数据构造器
 *
 */
final class ItemPool extends Pool<RecordList.Row> {
    private RecordList panel;

    ItemPool(final RecordList panel) {
        this.panel = panel;
    }

    @Override
    protected final RecordList.Row newObject() {
        return panel.new Row(panel.rowPool);
    }
}
